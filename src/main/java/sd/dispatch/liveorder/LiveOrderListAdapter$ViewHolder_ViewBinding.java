/*
 * Looks up each view of a live-order row by id in the inflated item view with Butter Knife's Utils
 * and stores it in the matching ViewHolder field. The constructor must run before the holder
 * touches any of those fields. unbind reverses the work by clearing every field. Because unbind
 * also clears its reference to the holder, it can run successfully only once.
 */
package sd.dispatch.liveorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import sd.dispatch.R;

public class LiveOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private LiveOrderListAdapter.ViewHolder target;

  @UiThread
  public LiveOrderListAdapter$ViewHolder_ViewBinding(LiveOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at once when the id is missing or the view has the wrong class. The
    // quoted field description goes into that error message, so the failure names the holder field
    // concerned.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.fromViewGroup = Utils.findRequiredViewAsType(source, R.id.fromViewGroup, "field 'fromViewGroup'", ViewGroup.class);
    target.toViewGroup = Utils.findRequiredViewAsType(source, R.id.toViewGroup, "field 'toViewGroup'", ViewGroup.class);
    target.priceViewGroup = Utils.findRequiredViewAsType(source, R.id.priceViewGroup, "field 'priceViewGroup'", ViewGroup.class);
    // The fully qualified sd.dispatch.R is the same class as the imported R, so these ids resolve
    // exactly like the others.
    target.fromAddressTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.fromAddressTextView, "field 'fromAddressTextView'", TextView.class);
    target.toAddressTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.toAddressTextView, "field 'toAddressTextView'", TextView.class);
    target.fromDistanceTextView = Utils.findRequiredViewAsType(source, R.id.fromDistanceTextView, "field 'fromDistanceTextView'", TextView.class);
    target.toDistanceTextView = Utils.findRequiredViewAsType(source, R.id.toDistanceTextView, "field 'toDistanceTextView'", TextView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counterTextView, "field 'counterTextView'", TextView.class);
    target.orderTypeTextView = Utils.findRequiredViewAsType(source, R.id.orderTypeTextView, "field 'orderTypeTextView'", TextView.class);
    target.pickupButton = Utils.findRequiredViewAsType(source, R.id.pickupButton, "field 'pickupButton'", Button.class);
    target.ignoreButton = Utils.findRequiredViewAsType(source, R.id.ignoreButton, "field 'ignoreButton'", Button.class);
    target.orderActionViewGroup = Utils.findRequiredViewAsType(source, R.id.orderActionViewGroup, "field 'orderActionViewGroup'", ViewGroup.class);
    target.orderIdViewGroup = Utils.findRequiredViewAsType(source, R.id.orderIdViewGroup, "field 'orderIdViewGroup'", ViewGroup.class);
    target.noteViewGroup = Utils.findRequiredViewAsType(source, R.id.noteViewGroup, "field 'noteViewGroup'", ViewGroup.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.noteTextView, "field 'noteTextView'", TextView.class);
    target.openTripTextView = Utils.findRequiredViewAsType(source, R.id.openTripTextView, "field 'openTripTextView'", TextView.class);
    target.toDestLabelTextView = Utils.findRequiredViewAsType(source, R.id.toDestLabelTextView, "field 'toDestLabelTextView'", TextView.class);
    target.sdgLabelTextView = Utils.findRequiredViewAsType(source, R.id.sdgLabelTextView, "field 'sdgLabelTextView'", TextView.class);
    // The map view is bound like any other view here; its lifecycle calls are made by the
    // ViewHolder constructor and its onMapReady callback.
    target.mapContentView = Utils.findRequiredViewAsType(source, R.id.mapContentView, "field 'mapContentView'", MapView.class);
    target.mapTextView = Utils.findRequiredViewAsType(source, R.id.mapTextView, "field 'mapTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared. A
    // second unbind then finds null and throws, rather than silently clearing the fields again.
    LiveOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set to null so that the holder stops holding the row's views once the
    // binding is released.
    target.priceTextView = null;
    target.fromViewGroup = null;
    target.toViewGroup = null;
    target.priceViewGroup = null;
    target.fromAddressTextView = null;
    target.toAddressTextView = null;
    target.fromDistanceTextView = null;
    target.toDistanceTextView = null;
    target.counterTextView = null;
    target.orderTypeTextView = null;
    target.pickupButton = null;
    target.ignoreButton = null;
    target.orderActionViewGroup = null;
    target.orderIdViewGroup = null;
    target.noteViewGroup = null;
    target.noteTextView = null;
    target.openTripTextView = null;
    target.toDestLabelTextView = null;
    target.sdgLabelTextView = null;
    target.mapContentView = null;
    target.mapTextView = null;
  }
}
