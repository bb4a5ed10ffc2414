/*
 * Connects FoodLiveOrderActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires the pickup and ignore buttons to onPickupClicked
 * and onIgnoreClicked. unbind reverses all of this and may run only once.
 */
package sd.dispatch.liveorder.food;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class FoodLiveOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private FoodLiveOrderActivity target;

  /**
   * Keeps the pickup button so unbind can detach its listener; view7f0a0180 does the same for the
   * ignore button.
   */
  private View view7f0a0243;

  private View view7f0a0180;

  public FoodLiveOrderActivity_ViewBinding(FoodLiveOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FoodLiveOrderActivity_ViewBinding(final FoodLiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.toAddressTextView = Utils.findRequiredViewAsType(source, R.id.toAddressTextView, "field 'toAddressTextView'", TextView.class);
      
    target.toDistanceTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.toDistanceTextView, "field 'toDistanceTextView'", TextView.class);
      
    target.fromAddressTextView = Utils.findRequiredViewAsType(source, R.id.fromAddressTextView, "field 'fromAddressTextView'", TextView.class);
      
    target.fromDistanceTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.fromDistanceTextView, "field 'fromDistanceTextView'", TextView.class);
      
    target.counterTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.counterTextView, "field 'counterTextView'", TextView.class);
      
    target.restaurantNameTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.restaurantNameTextView, "field 'restaurantNameTextView'", TextView.class);
      
    target.restaurantLogoImageView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.restaurantLogoImageView, "field 'restaurantLogoImageView'", ImageView.class);
      
    // Looked up as a plain View first because the same object is both stored and given a listener.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.pickupButton, "field 'pickupButton' and method 'onPickupClicked'");
    target.pickupButton = Utils.castView(view, sd.dispatch.R.id.pickupButton, "field 'pickupButton'", Button.class);
    view7f0a0243 = view;
    // Drops clicks that arrive too soon after an earlier one, so a quick double tap does not call
    // onPickupClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onPickupClicked();
      }
    });
      
    view = Utils.findRequiredView(source, sd.dispatch.R.id.ignoreButton, "field 'ignoreButton' and method 'onIgnoreClicked'");
    target.ignoreButton = Utils.castView(view, sd.dispatch.R.id.ignoreButton, "field 'ignoreButton'", Button.class);
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onIgnoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoodLiveOrderActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toAddressTextView = null;
      
    target.toDistanceTextView = null;
      
    target.fromAddressTextView = null;
      
    target.fromDistanceTextView = null;
      
    target.counterTextView = null;
      
    target.restaurantNameTextView = null;
      
    target.restaurantLogoImageView = null;
      
    target.pickupButton = null;
      
    target.ignoreButton = null;
      
    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    view7f0a0243.setOnClickListener(null);
    view7f0a0243 = null;
    
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    }
}
