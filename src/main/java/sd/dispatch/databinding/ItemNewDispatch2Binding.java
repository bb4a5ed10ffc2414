/*
 * Binds the item_new_dispatch2 layout, whose LinearLayout root holds thirty required child views:
 * text, images, buttons, a progress bar, a slide control and ConstraintLayout pieces. inflate
 * builds the view tree and passes its root to bind. bind resolves the children one id at a time
 * and either returns a holder whose public final fields point at them or throws an exception
 * naming the first absent id. bind also accepts a root inflated elsewhere, as long as it is a
 * LinearLayout that carries all thirty ids with matching view classes. The holder keeps no other
 * state and changes nothing in the views it finds.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ncorti.slidetoact.SlideToActView;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ItemNewDispatch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. It is still a View in the
   * hierarchy, so it is found and required just like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView carTypeContainer;

  @NonNull
  public final TextView carTypeDescTextView;

  @NonNull
  public final ImageView carTypeImageView;

  @NonNull
  public final TextView counterLabelTextView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ProgressBar dispatchProgressBar;

  @NonNull
  public final CardView dispatchViewGroup;

  @NonNull
  public final TextView endAddressTextView;

  @NonNull
  public final TextView endDurationTextView;

  @NonNull
  public final AppCompatImageView fromStationImageView;

  @NonNull
  public final MaterialButton ignoreButton;

  @NonNull
  public final AppCompatImageView lastStationImageView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final LinearLayout noteViewGroup;

  @NonNull
  public final TextView openTripTextView;

  @NonNull
  public final LinearLayout orderActionViewGroup;

  @NonNull
  public final TextView orderTypeTextView;

  /**
   * This ConstraintLayout lies below the LinearLayout root and is a different object from it.
   * getRoot returns the LinearLayout, not this view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView peakRateTextView;

  @NonNull
  public final SlideToActView pickupButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout priceViewGroup;

  @NonNull
  public final TextView sdgLabelTextView;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLineView;

  @NonNull
  public final TextView startAddressTextView;

  @NonNull
  public final TextView startDurationTextView;

  @NonNull
  public final CircleImageView storeImageView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final LinearLayout storeViewGroup;

  /**
   * Takes thirty-one views: the root first, then the thirty children in the alphabetical order of
   * their ids, which is also the order bind resolves them. Many parameters share a type, so
   * swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private ItemNewDispatch2Binding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialCardView carTypeContainer, @NonNull TextView carTypeDescTextView,
      @NonNull ImageView carTypeImageView, @NonNull TextView counterLabelTextView,
      @NonNull TextView counterTextView, @NonNull ProgressBar dispatchProgressBar,
      @NonNull CardView dispatchViewGroup, @NonNull TextView endAddressTextView,
      @NonNull TextView endDurationTextView, @NonNull AppCompatImageView fromStationImageView,
      @NonNull MaterialButton ignoreButton, @NonNull AppCompatImageView lastStationImageView,
      @NonNull TextView noteTextView, @NonNull LinearLayout noteViewGroup,
      @NonNull TextView openTripTextView, @NonNull LinearLayout orderActionViewGroup,
      @NonNull TextView orderTypeTextView, @NonNull ConstraintLayout parentView,
      @NonNull TextView peakRateTextView, @NonNull SlideToActView pickupButton,
      @NonNull TextView priceTextView, @NonNull LinearLayout priceViewGroup,
      @NonNull TextView sdgLabelTextView, @NonNull View separatorLineView,
      @NonNull TextView startAddressTextView, @NonNull TextView startDurationTextView,
      @NonNull CircleImageView storeImageView, @NonNull TextView storeNameTextView,
      @NonNull LinearLayout storeViewGroup) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.carTypeContainer = carTypeContainer;
    this.carTypeDescTextView = carTypeDescTextView;
    this.carTypeImageView = carTypeImageView;
    this.counterLabelTextView = counterLabelTextView;
    this.counterTextView = counterTextView;
    this.dispatchProgressBar = dispatchProgressBar;
    this.dispatchViewGroup = dispatchViewGroup;
    this.endAddressTextView = endAddressTextView;
    this.endDurationTextView = endDurationTextView;
    this.fromStationImageView = fromStationImageView;
    this.ignoreButton = ignoreButton;
    this.lastStationImageView = lastStationImageView;
    this.noteTextView = noteTextView;
    this.noteViewGroup = noteViewGroup;
    this.openTripTextView = openTripTextView;
    this.orderActionViewGroup = orderActionViewGroup;
    this.orderTypeTextView = orderTypeTextView;
    this.parentView = parentView;
    this.peakRateTextView = peakRateTextView;
    this.pickupButton = pickupButton;
    this.priceTextView = priceTextView;
    this.priceViewGroup = priceViewGroup;
    this.sdgLabelTextView = sdgLabelTextView;
    this.separatorLineView = separatorLineView;
    this.startAddressTextView = startAddressTextView;
    this.startDurationTextView = startDurationTextView;
    this.storeImageView = storeImageView;
    this.storeNameTextView = storeNameTextView;
    this.storeViewGroup = storeViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDispatch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDispatch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params. attachToRoot stays false so that
    // the addView below is the only place the root can be attached.
    View root = inflater.inflate(R.layout.item_new_dispatch2, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the thirty ids in the constructor's order, from barrier to storeViewGroup. Each lookup
   * stores its id first and breaks out on null, so only the earliest absent view is reported. For
   * example, if noteViewGroup and storeNameTextView were both absent, the exception would name
   * noteViewGroup and storeNameTextView would never be searched.
   */
  @NonNull
  public static ItemNewDispatch2Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      // The result is cast to the local's declared type at this assignment. If the layout puts a
      // different view class under one of these ids, bind throws a ClassCastException at that step
      // instead of the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.carTypeContainer;
      MaterialCardView carTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypeContainer == null) {
        break missingId;
      }

      id = R.id.carTypeDescTextView;
      TextView carTypeDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeDescTextView == null) {
        break missingId;
      }

      id = R.id.carTypeImageView;
      ImageView carTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeImageView == null) {
        break missingId;
      }

      id = R.id.counterLabelTextView;
      TextView counterLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterLabelTextView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.dispatchProgressBar;
      ProgressBar dispatchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dispatchProgressBar == null) {
        break missingId;
      }

      id = R.id.dispatchViewGroup;
      CardView dispatchViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dispatchViewGroup == null) {
        break missingId;
      }

      id = R.id.endAddressTextView;
      TextView endAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (endAddressTextView == null) {
        break missingId;
      }

      id = R.id.endDurationTextView;
      TextView endDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDurationTextView == null) {
        break missingId;
      }

      id = R.id.fromStationImageView;
      AppCompatImageView fromStationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fromStationImageView == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      MaterialButton ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.lastStationImageView;
      AppCompatImageView lastStationImageView = ViewBindings.findChildViewById(rootView, id);
      if (lastStationImageView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.noteViewGroup;
      LinearLayout noteViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteViewGroup == null) {
        break missingId;
      }

      id = R.id.openTripTextView;
      TextView openTripTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTripTextView == null) {
        break missingId;
      }

      id = R.id.orderActionViewGroup;
      LinearLayout orderActionViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderActionViewGroup == null) {
        break missingId;
      }

      id = R.id.orderTypeTextView;
      TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      id = R.id.parentView;
      // This ConstraintLayout is found among rootView's descendants, so rootView itself must still
      // be the LinearLayout that is cast below.
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.peakRateTextView;
      TextView peakRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (peakRateTextView == null) {
        break missingId;
      }

      id = R.id.pickupButton;
      // SlideToActView comes from an outside widget library, but it is found and required exactly
      // like the platform views.
      SlideToActView pickupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.priceViewGroup;
      LinearLayout priceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceViewGroup == null) {
        break missingId;
      }

      id = R.id.sdgLabelTextView;
      TextView sdgLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (sdgLabelTextView == null) {
        break missingId;
      }

      id = R.id.separatorLineView;
      // Any View subclass fits this local type, so this step can fail only when the id is absent.
      View separatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineView == null) {
        break missingId;
      }

      id = R.id.startAddressTextView;
      TextView startAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (startAddressTextView == null) {
        break missingId;
      }

      id = R.id.startDurationTextView;
      TextView startDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDurationTextView == null) {
        break missingId;
      }

      id = R.id.storeImageView;
      CircleImageView storeImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeImageView == null) {
        break missingId;
      }

      id = R.id.storeNameTextView;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = R.id.storeViewGroup;
      LinearLayout storeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeViewGroup == null) {
        break missingId;
      }

      // The root cast needs the top view of the layout to be a LinearLayout. Any other root throws
      // a ClassCastException here, after all thirty children were found.
      return new ItemNewDispatch2Binding((LinearLayout) rootView, barrier, carTypeContainer,
          carTypeDescTextView, carTypeImageView, counterLabelTextView, counterTextView,
          dispatchProgressBar, dispatchViewGroup, endAddressTextView, endDurationTextView,
          fromStationImageView, ignoreButton, lastStationImageView, noteTextView, noteViewGroup,
          openTripTextView, orderActionViewGroup, orderTypeTextView, parentView, peakRateTextView,
          pickupButton, priceTextView, priceViewGroup, sdgLabelTextView, separatorLineView,
          startAddressTextView, startDurationTextView, storeImageView, storeNameTextView,
          storeViewGroup);
    }
    // This is reached only by a break. getResourceName turns the held id into a full name such as
    // sd.dispatch:id/storeViewGroup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
