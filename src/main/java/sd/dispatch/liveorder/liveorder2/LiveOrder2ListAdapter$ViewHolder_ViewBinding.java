/*
 * Fills each view field of the adapter's ViewHolder with the child view that has the matching id
 * under a root view, and clears those fields again on unbind. ButterKnife.bind, called from the
 * holder's constructor, creates this binding, and the constructor does every lookup at once.
 * unbind must come after construction and works only once: it drops its reference to the holder
 * before nulling the fields, so a second call throws.
 */
package sd.dispatch.liveorder.liveorder2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.ncorti.slidetoact.SlideToActView;

import sd.dispatch.R;

public class LiveOrder2ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set by the constructor and cleared by unbind, which uses null here to
   * detect a repeated unbind.
   */
  private LiveOrder2ListAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id or the view is not
   * of the given class, and the quoted field name appears in that error. So the layout must
   * contain every id listed here.
   */
  public LiveOrder2ListAdapter$ViewHolder_ViewBinding(LiveOrder2ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.priceViewGroup = Utils.findRequiredViewAsType(source, R.id.priceViewGroup, "field 'priceViewGroup'", ViewGroup.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counterTextView, "field 'counterTextView'", TextView.class);
    target.counterLabelTextView = Utils.findRequiredViewAsType(source, R.id.counterLabelTextView, "field 'counterLabelTextView'", TextView.class);
    target.orderTypeTextView = Utils.findRequiredViewAsType(source, R.id.orderTypeTextView, "field 'orderTypeTextView'", TextView.class);
    target.carTypeContainer = Utils.findRequiredViewAsType(source, R.id.carTypeContainer, "field 'carTypeContainer'", MaterialCardView.class);
    // The field name and the view id differ here (carTypeDesc against carTypeDescTextView), as
    // declared by the holder's BindView annotation.
    target.carTypeDesc = Utils.findRequiredViewAsType(source, R.id.carTypeDescTextView, "field 'carTypeDesc'", TextView.class);
    target.pickupButton = Utils.findRequiredViewAsType(source, R.id.pickupButton, "field 'pickupButton'", SlideToActView.class);
    target.ignoreButton = Utils.findRequiredViewAsType(source, R.id.ignoreButton, "field 'ignoreButton'", Button.class);
    target.orderActionViewGroup = Utils.findRequiredViewAsType(source, R.id.orderActionViewGroup, "field 'orderActionViewGroup'", ViewGroup.class);
    target.noteViewGroup = Utils.findRequiredViewAsType(source, R.id.noteViewGroup, "field 'noteViewGroup'", ViewGroup.class);
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.noteTextView, "field 'noteTextView'", TextView.class);
    target.openTripTextView = Utils.findRequiredViewAsType(source, R.id.openTripTextView, "field 'openTripTextView'", TextView.class);
    target.sdgLabelTextView = Utils.findRequiredViewAsType(source, R.id.sdgLabelTextView, "field 'sdgLabelTextView'", TextView.class);
    target.peakRateTextView = Utils.findRequiredViewAsType(source, R.id.peakRateTextView, "field 'peakRateTextView'", TextView.class);
    target.storeViewGroup = Utils.findRequiredViewAsType(source, R.id.storeViewGroup, "field 'storeViewGroup'", ViewGroup.class);
    target.storeImageView = Utils.findRequiredViewAsType(source, R.id.storeImageView, "field 'storeImageView'", ImageView.class);
    target.carTypeImageView = Utils.findRequiredViewAsType(source, R.id.carTypeImageView, "field 'carTypeImageView'", ImageView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.storeNameTextView, "field 'storeNameTextView'", TextView.class);
    target.startDurationTextView = Utils.findRequiredViewAsType(source, R.id.startDurationTextView, "field 'startDurationTextView'", TextView.class);
    target.startAddressTextView = Utils.findRequiredViewAsType(source, R.id.startAddressTextView, "field 'startAddressTextView'", TextView.class);
    target.endDurationTextView = Utils.findRequiredViewAsType(source, R.id.endDurationTextView, "field 'endDurationTextView'", TextView.class);
    target.endAddressTextView = Utils.findRequiredViewAsType(source, R.id.endAddressTextView, "field 'endAddressTextView'", TextView.class);
    // This one is bound as a CardView, not a plain ViewGroup, because the adapter attaches a click
    // listener to the whole card.
    target.dispatchViewGroup = Utils.findRequiredViewAsType(source, R.id.dispatchViewGroup, "field 'dispatchViewGroup'", CardView.class);
    target.dispatchProgressBar = Utils.findRequiredViewAsType(source, R.id.dispatchProgressBar, "field 'dispatchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so the field can be cleared before the views are released.
    LiveOrder2ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer refers to the views of the layout it was bound
    // to.
    target.priceTextView = null;
    target.priceViewGroup = null;
    target.counterTextView = null;
    target.counterLabelTextView = null;
    target.orderTypeTextView = null;
    target.carTypeContainer = null;
    target.carTypeDesc = null;
    target.pickupButton = null;
    target.ignoreButton = null;
    target.orderActionViewGroup = null;
    target.noteViewGroup = null;
    target.noteTextView = null;
    target.openTripTextView = null;
    target.sdgLabelTextView = null;
    target.peakRateTextView = null;
    target.storeViewGroup = null;
    target.storeImageView = null;
    target.carTypeImageView = null;
    target.storeNameTextView = null;
    target.startDurationTextView = null;
    target.startAddressTextView = null;
    target.endDurationTextView = null;
    target.endAddressTextView = null;
    target.dispatchViewGroup = null;
    target.dispatchProgressBar = null;
  }
}
