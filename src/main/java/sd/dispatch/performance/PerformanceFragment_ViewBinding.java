/*
 * Connects a PerformanceFragment to its inflated layout. The constructor finds each view by id and
 * stores it in the fragment's fields. It also attaches debounced click listeners that send taps on
 * the older, newer, refresh and overflow views to the fragment's handler methods. Those four
 * clicked views are also kept in this binding's own fields so unbind can detach their listeners.
 * unbind may run only once after construction. It clears the fragment's view fields and the
 * listeners so the fragment no longer holds the views.
 */
package sd.dispatch.performance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import sd.dispatch.R;

public final class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is also the marker that the bindings were already
   * cleared.
   */
  private PerformanceFragment target;

  /**
   * Holds the view that calls onOlderViewGroupClicked so unbind can remove its listener. The next
   * three view fields do the same for the newer, refresh and overflow views.
   */
  private View view7f0a0208;

  private View view7f0a01f8;

  private View view7f0a0274;

  private View view7f0a0222;

  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    View view;
    // Every id here must resolve to an id present in the inflated layout.
    target.rootViewGroup = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootViewGroup'", ViewGroup.class);
    // findRequiredView throws if the id is absent, and this description string, naming both the
    // field and the handler, is used in that error.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.olderViewGroup, "field 'olderViewGroup' and method 'onOlderViewGroupClicked'");
    // The view is looked up once and then cast, so the same instance serves as the field value and
    // as the click source. castView throws if the view is not a ViewGroup.
    target.olderViewGroup = Utils.castView(view, sd.dispatch.R.id.olderViewGroup, "field 'olderViewGroup'", ViewGroup.class);
    view7f0a0208 = view;
    // DebouncingOnClickListener drops clicks that follow another one too closely, so a burst of
    // taps runs the handler once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter rather than the field,
        // which is why unbind must also remove the listeners.
        target.onOlderViewGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, sd.dispatch.R.id.newerViewGroup, "field 'newerViewGroup' and method 'onNewerViewGroupClicked'");
    target.newerViewGroup = Utils.castView(view, sd.dispatch.R.id.newerViewGroup, "field 'newerViewGroup'", ViewGroup.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewerViewGroupClicked();
      }
    });
    target.performanceBasisTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.performanceBasisTextView, "field 'performanceBasisTextView'", TextView.class);
    target.rangeTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.rangeTextView, "field 'rangeTextView'", TextView.class);
    target.activeTimeTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.activeTimeTextView, "field 'activeTimeTextView'", TextView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.acceptanceRateTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.acceptanceRateTextView, "field 'acceptanceRateTextView'", TextView.class);
    // The refresh icon is both stored as an ImageView field and wired to onRefreshClicked.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.refreshImageView, "field 'refreshImageView' and method 'onRefreshClicked'");
    target.refreshImageView = Utils.castView(view, sd.dispatch.R.id.refreshImageView, "field 'refreshImageView'", ImageView.class);
    view7f0a0274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    // The layout must hold a BarChart for the weekly earnings and a LineChart for the hourly
    // earnings here, or the cast fails while binding.
    target.weeklyEarningBarChart = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.weeklyEarningBarChart, "field 'weeklyEarningBarChart'", BarChart.class);
    target.hourlyEarningChart = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.hourlyEarningChart, "field 'hourlyEarningChart'", LineChart.class);
    target.acceptanceRateShimmer = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.acceptanceRateShimmer, "field 'acceptanceRateShimmer'", ShimmerFrameLayout.class);
    target.ratingShimmer = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.ratingShimmer, "field 'ratingShimmer'", ShimmerFrameLayout.class);
    target.activeTimeShimmer = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.activeTimeShimmer, "field 'activeTimeShimmer'", ShimmerFrameLayout.class);
    // These three views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.shimmerView1 = Utils.findRequiredView(source, sd.dispatch.R.id.shimmerView1, "field 'shimmerView1'");
    target.shimmerView2 = Utils.findRequiredView(source, sd.dispatch.R.id.shimmerView2, "field 'shimmerView2'");
    target.shimmerView3 = Utils.findRequiredView(source, sd.dispatch.R.id.shimmerView3, "field 'shimmerView3'");
    target.completedOrdersCountTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.completedOrdersCountTextView, "field 'completedOrdersCountTextView'", TextView.class);
    target.canceledOrderCountTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.canceledOrderCountTextView, "field 'canceledOrderCountTextView'", TextView.class);
    target.bonusesCountTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.bonusesCountTextView, "field 'bonusesCountTextView'", TextView.class);
    target.guaranteesCountTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.guaranteesCountTextView, "field 'guaranteesCountTextView'", TextView.class);
    target.completedOrdersTotalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.completedOrdersTotalTextView, "field 'completedOrdersTotalTextView'", TextView.class);
    target.canceledOrdersTotalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.canceledOrdersTotalTextView, "field 'canceledOrdersTotalTextView'", TextView.class);
    target.bonusesTotalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.bonusesTotalTextView, "field 'bonusesTotalTextView'", TextView.class);
    target.guaranteesTotalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.guaranteesTotalTextView, "field 'guaranteesTotalTextView'", TextView.class);
    target.ignoredOrderCountTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.ignoredOrderCountTextView, "field 'ignoredOrderCountTextView'", TextView.class);
    target.totalEarningsTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.totalEarningsTextView, "field 'totalEarningsTextView'", TextView.class);
    // The overflow icon has no field on the fragment. It is looked up only to attach
    // onOverflowIconClicked, and view7f0a0222 is the only reference kept to it.
    view = Utils.findRequiredView(source, sd.dispatch.R.id.overflowMenuImageView, "method 'onOverflowIconClicked'");
    view7f0a0222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverflowIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind call throw
    // instead of clearing again.
    PerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these view fields gets null, so it must not touch
    // them once unbind has run.
    target.rootViewGroup = null;
    target.olderViewGroup = null;
    target.newerViewGroup = null;
    target.performanceBasisTextView = null;
    target.rangeTextView = null;
    target.activeTimeTextView = null;
    target.ratingTextView = null;
    target.acceptanceRateTextView = null;
    target.refreshImageView = null;
    target.weeklyEarningBarChart = null;
    target.hourlyEarningChart = null;
    target.acceptanceRateShimmer = null;
    target.ratingShimmer = null;
    target.activeTimeShimmer = null;
    target.shimmerView1 = null;
    target.shimmerView2 = null;
    target.shimmerView3 = null;
    target.completedOrdersCountTextView = null;
    target.canceledOrderCountTextView = null;
    target.bonusesCountTextView = null;
    target.guaranteesCountTextView = null;
    target.completedOrdersTotalTextView = null;
    target.canceledOrdersTotalTextView = null;
    target.bonusesTotalTextView = null;
    target.guaranteesTotalTextView = null;
    target.ignoredOrderCountTextView = null;
    target.totalEarningsTextView = null;

    // Each listener captured the fragment directly, so removing the listeners keeps the views from
    // holding the fragment. Nulling the fields then drops this binding's own references.
    view7f0a0208.setOnClickListener(null);
    view7f0a0208 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a0274.setOnClickListener(null);
    view7f0a0274 = null;
    view7f0a0222.setOnClickListener(null);
    view7f0a0222 = null;
  }
}
