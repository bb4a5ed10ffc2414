/*
 * Connects HomeFragment to its inflated layout. The constructor looks up views by resource id,
 * stores six of them in the fragment's fields, and attaches click listeners to six others that
 * forward to the fragment's handler methods. unbind reverses this by clearing those fields and
 * listeners, and it may succeed only once per binding. Every lookup is required, so a missing id
 * makes construction throw instead of leaving a null field.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Clicked views are kept here rather than in the fragment so that unbind can detach their
   * listeners later.
   */
  private View increaseRangeButton;

  private View decreaseRangeButton;

  private View targetDestinationsButton;

  private View cancelTargetDestinationButton;

  private View peakAreaViewGroup;

  private View demandAreaViewGroup;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the id is absent or the
    // view is not of the requested class.
    target.rangeTextView = Utils.findRequiredViewAsType(source, R.id.rangeTextView, "field 'rangeTextView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'rootView'", ViewGroup.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.targetDestinationsRemainingDurationTextView = Utils.findRequiredViewAsType(source, R.id.targetDestinationsRemainingDurationTextView, "field 'targetDestinationsRemainingDurationTextView'", TextView.class);
    target.targetDestinationViewGroup = Utils.findRequiredViewAsType(source, R.id.targetDestinationViewGroup, "field 'targetDestinationViewGroup'", ViewGroup.class);
    target.addTargetDestinationButton = Utils.findRequiredViewAsType(source, R.id.addTargetDestinationButton, "field 'addTargetDestinationButton'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.increaseRangeButton, "method 'onIncreaseRangeButtonClicked'");
    increaseRangeButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap fires the handler once; every listener below uses the
    // same wrapper.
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
    view = Utils.findRequiredView(source, R.id.peakAreaViewGroup, "method 'onPeakAreaClicked'");
    peakAreaViewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPeakAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.demandAreaViewGroup, "method 'onDemandAreaClicked'");
    demandAreaViewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDemandAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field so the rest of the method can still
    // clear the fragment's views; a second call throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeTextView = null;
    target.rootView = null;
    target.circularProgressBar = null;
    target.targetDestinationsRemainingDurationTextView = null;
    target.targetDestinationViewGroup = null;
    target.addTargetDestinationButton = null;

    // Removing each listener drops its anonymous class's captured reference to the fragment, so
    // these views no longer keep the fragment reachable.
    increaseRangeButton.setOnClickListener(null);
    increaseRangeButton = null;
    decreaseRangeButton.setOnClickListener(null);
    decreaseRangeButton = null;
    targetDestinationsButton.setOnClickListener(null);
    targetDestinationsButton = null;
    cancelTargetDestinationButton.setOnClickListener(null);
    cancelTargetDestinationButton = null;
    peakAreaViewGroup.setOnClickListener(null);
    peakAreaViewGroup = null;
    demandAreaViewGroup.setOnClickListener(null);
    demandAreaViewGroup = null;
  }
}
