/*
 * Binds a HuaweiHomeFragment to its view tree. The constructor stores six looked-up views in the
 * fragment's fields, then finds six clickable views and attaches click listeners that call the
 * matching fragment handlers. It keeps its own references to those clickable views so unbind() can
 * detach the listeners. The constructor needs the inflated layout, and unbind() may run only once.
 */
package sd.dispatch.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import sd.dispatch.R;

/**
 * Butter Knife binding: looks up the Huawei map fragment's views and routes button clicks to its
 * handler methods until unbind().
 */
public class HuaweiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null to mark the bindings as
   * cleared.
   */
  private HuaweiHomeFragment target;

  /**
   * This and the five view fields below exist only so unbind() can remove their listeners; the
   * fragment has no fields for these views.
   */
  private View increaseRangeButton;

  private View decreaseRangeButton;

  private View targetDestinationsButton;

  private View cancelTargetDestinationButton;

  private View peakAreaGroupView;

  private View demandAreaGroupView;

  public HuaweiHomeFragment_ViewBinding(final HuaweiHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'rootView'", ViewGroup.class);
    target.rangeTextView = Utils.findRequiredViewAsType(source, R.id.rangeTextView, "field 'rangeTextView'", TextView.class);
    target.targetDestinationViewGroup = Utils.findRequiredViewAsType(source, R.id.targetDestinationViewGroup, "field 'targetDestinationViewGroup'", ViewGroup.class);
    target.addTargetDestinationButton = Utils.findRequiredViewAsType(source, R.id.addTargetDestinationButton, "field 'addTargetDestinationButton'", ViewGroup.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.targetDestinationsRemainingDurationTextView = Utils.findRequiredViewAsType(source, R.id.targetDestinationsRemainingDurationTextView, "field 'targetDestinationsRemainingDurationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.increaseRangeButton, "method 'onIncreaseRangeButtonClicked'");
    increaseRangeButton = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run. That flag is shared by all such listeners, so a double tap on any bound button
    // reaches a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIncreaseRangeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.decreaseRangeButton, "method 'onDecreaseRangeButtonClicked'");
    decreaseRangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDecreaseRangeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.targetDestinationsButton, "method 'onTargetDestinationsButtonClicked'");
    targetDestinationsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTargetDestinationsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTargetDestinationButton, "method 'onCancelTargetDestinationButtonClicked'");
    cancelTargetDestinationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelTargetDestinationButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.peakAreaGroupView, "method 'onPeakAreaClicked'");
    peakAreaGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeakAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.demandAreaGroupView, "method 'onDemandAreaClicked'");
    demandAreaGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDemandAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuaweiHomeFragment target = this.target;
    // A second unbind() fails here instead of silently passing over an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets a destroyed view hierarchy be collected while the
    // fragment instance lives on. Handlers must not use these fields after unbind().
    target.rootView = null;
    target.rangeTextView = null;
    target.targetDestinationViewGroup = null;
    target.addTargetDestinationButton = null;
    target.circularProgressBar = null;
    target.targetDestinationsRemainingDurationTextView = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the fragment reachable from the view.
    increaseRangeButton.setOnClickListener(null);
    increaseRangeButton = null;
    decreaseRangeButton.setOnClickListener(null);
    decreaseRangeButton = null;
    targetDestinationsButton.setOnClickListener(null);
    targetDestinationsButton = null;
    cancelTargetDestinationButton.setOnClickListener(null);
    cancelTargetDestinationButton = null;
    peakAreaGroupView.setOnClickListener(null);
    peakAreaGroupView = null;
    demandAreaGroupView.setOnClickListener(null);
    demandAreaGroupView = null;
  }
}
