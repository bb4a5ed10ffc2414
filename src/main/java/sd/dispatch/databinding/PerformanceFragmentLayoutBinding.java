/*
 * Binds the performance layout's views to typed fields: shimmer placeholders, metric text views,
 * an hourly line chart, a weekly bar chart, navigation groups and action icons. inflate builds the
 * layout and passes its root to bind, which looks up twenty-seven children by id in a fixed order.
 * It returns an immutable holder only when every one is present, and otherwise throws
 * NullPointerException naming the first id that failed. The layout's root is kept in two fields,
 * the private one returned by getRoot and a public field that refers to the same object.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import sd.dispatch.R;

public final class PerformanceFragmentLayoutBinding implements ViewBinding {
  /**
   * Value returned by getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ShimmerFrameLayout acceptanceRateShimmer;

  @NonNull
  public final TextView acceptanceRateTextView;

  @NonNull
  public final ShimmerFrameLayout activeTimeShimmer;

  @NonNull
  public final TextView activeTimeTextView;

  @NonNull
  public final TextView bonusesCountTextView;

  @NonNull
  public final TextView bonusesTotalTextView;

  @NonNull
  public final TextView canceledOrderCountTextView;

  @NonNull
  public final TextView canceledOrdersTotalTextView;

  @NonNull
  public final TextView completedOrdersCountTextView;

  @NonNull
  public final TextView completedOrdersTotalTextView;

  @NonNull
  public final TextView guaranteesCountTextView;

  @NonNull
  public final TextView guaranteesTotalTextView;

  @NonNull
  public final LineChart hourlyEarningChart;

  @NonNull
  public final TextView ignoredOrderCountTextView;

  @NonNull
  public final LinearLayout newerViewGroup;

  @NonNull
  public final LinearLayout olderViewGroup;

  @NonNull
  public final ImageView overflowMenuImageView;

  @NonNull
  public final TextView performanceBasisTextView;

  @NonNull
  public final TextView rangeTextView;

  @NonNull
  public final ShimmerFrameLayout ratingShimmer;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ImageView refreshImageView;

  /**
   * Not looked up by id: bind passes the cast root here as well, so this field and getRoot() give
   * the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as plain View, so the lookup accepts any view type under this id and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View shimmerView1;

  @NonNull
  public final View shimmerView2;

  @NonNull
  public final View shimmerView3;

  @NonNull
  public final TextView totalEarningsTextView;

  @NonNull
  public final BarChart weeklyEarningBarChart;

  /**
   * Arguments are positional and mostly of the same types, so a swap between two TextView
   * parameters would compile and silently bind the wrong view; the order here has to match the
   * call at the end of bind.
   */
  private PerformanceFragmentLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull ShimmerFrameLayout acceptanceRateShimmer,
      @NonNull TextView acceptanceRateTextView, @NonNull ShimmerFrameLayout activeTimeShimmer,
      @NonNull TextView activeTimeTextView, @NonNull TextView bonusesCountTextView,
      @NonNull TextView bonusesTotalTextView, @NonNull TextView canceledOrderCountTextView,
      @NonNull TextView canceledOrdersTotalTextView,
      @NonNull TextView completedOrdersCountTextView,
      @NonNull TextView completedOrdersTotalTextView, @NonNull TextView guaranteesCountTextView,
      @NonNull TextView guaranteesTotalTextView, @NonNull LineChart hourlyEarningChart,
      @NonNull TextView ignoredOrderCountTextView, @NonNull LinearLayout newerViewGroup,
      @NonNull LinearLayout olderViewGroup, @NonNull ImageView overflowMenuImageView,
      @NonNull TextView performanceBasisTextView, @NonNull TextView rangeTextView,
      @NonNull ShimmerFrameLayout ratingShimmer, @NonNull TextView ratingTextView,
      @NonNull ImageView refreshImageView, @NonNull LinearLayout rootView,
      @NonNull View shimmerView1, @NonNull View shimmerView2, @NonNull View shimmerView3,
      @NonNull TextView totalEarningsTextView, @NonNull BarChart weeklyEarningBarChart) {
    this.rootView_ = rootView_;
    this.acceptanceRateShimmer = acceptanceRateShimmer;
    this.acceptanceRateTextView = acceptanceRateTextView;
    this.activeTimeShimmer = activeTimeShimmer;
    this.activeTimeTextView = activeTimeTextView;
    this.bonusesCountTextView = bonusesCountTextView;
    this.bonusesTotalTextView = bonusesTotalTextView;
    this.canceledOrderCountTextView = canceledOrderCountTextView;
    this.canceledOrdersTotalTextView = canceledOrdersTotalTextView;
    this.completedOrdersCountTextView = completedOrdersCountTextView;
    this.completedOrdersTotalTextView = completedOrdersTotalTextView;
    this.guaranteesCountTextView = guaranteesCountTextView;
    this.guaranteesTotalTextView = guaranteesTotalTextView;
    this.hourlyEarningChart = hourlyEarningChart;
    this.ignoredOrderCountTextView = ignoredOrderCountTextView;
    this.newerViewGroup = newerViewGroup;
    this.olderViewGroup = olderViewGroup;
    this.overflowMenuImageView = overflowMenuImageView;
    this.performanceBasisTextView = performanceBasisTextView;
    this.rangeTextView = rangeTextView;
    this.ratingShimmer = ratingShimmer;
    this.ratingTextView = ratingTextView;
    this.refreshImageView = refreshImageView;
    this.rootView = rootView;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView3 = shimmerView3;
    this.totalEarningsTextView = totalEarningsTextView;
    this.weeklyEarningBarChart = weeklyEarningBarChart;
  }

  /**
   * Returns the private root field, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PerformanceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater's own attach is disabled; parent still supplies layout params, and the
    // manual addView below throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.performance_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFragmentLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each lookup that comes back null breaks out of this block with id still set to it, so only
    // the first missing view in this order is named. For example, if ratingTextView and
    // weeklyEarningBarChart are both absent, the message names ratingTextView and the bar chart is
    // never looked up.
    missingId: {
      id = R.id.acceptanceRateShimmer;
      ShimmerFrameLayout acceptanceRateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateShimmer == null) {
        break missingId;
      }

      id = R.id.acceptanceRateTextView;
      TextView acceptanceRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceRateTextView == null) {
        break missingId;
      }

      id = R.id.activeTimeShimmer;
      ShimmerFrameLayout activeTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeShimmer == null) {
        break missingId;
      }

      id = R.id.activeTimeTextView;
      TextView activeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeTextView == null) {
        break missingId;
      }

      id = R.id.bonusesCountTextView;
      TextView bonusesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCountTextView == null) {
        break missingId;
      }

      id = R.id.bonusesTotalTextView;
      TextView bonusesTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTotalTextView == null) {
        break missingId;
      }

      id = R.id.canceledOrderCountTextView;
      TextView canceledOrderCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrderCountTextView == null) {
        break missingId;
      }

      id = R.id.canceledOrdersTotalTextView;
      TextView canceledOrdersTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrdersTotalTextView == null) {
        break missingId;
      }

      id = R.id.completedOrdersCountTextView;
      TextView completedOrdersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersCountTextView == null) {
        break missingId;
      }

      id = R.id.completedOrdersTotalTextView;
      TextView completedOrdersTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedOrdersTotalTextView == null) {
        break missingId;
      }

      id = R.id.guaranteesCountTextView;
      TextView guaranteesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (guaranteesCountTextView == null) {
        break missingId;
      }

      id = R.id.guaranteesTotalTextView;
      TextView guaranteesTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (guaranteesTotalTextView == null) {
        break missingId;
      }

      id = R.id.hourlyEarningChart;
      LineChart hourlyEarningChart = ViewBindings.findChildViewById(rootView, id);
      if (hourlyEarningChart == null) {
        break missingId;
      }

      id = R.id.ignoredOrderCountTextView;
      TextView ignoredOrderCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ignoredOrderCountTextView == null) {
        break missingId;
      }

      id = R.id.newerViewGroup;
      LinearLayout newerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (newerViewGroup == null) {
        break missingId;
      }

      id = R.id.olderViewGroup;
      LinearLayout olderViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (olderViewGroup == null) {
        break missingId;
      }

      id = R.id.overflowMenuImageView;
      ImageView overflowMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuImageView == null) {
        break missingId;
      }

      id = R.id.performanceBasisTextView;
      TextView performanceBasisTextView = ViewBindings.findChildViewById(rootView, id);
      if (performanceBasisTextView == null) {
        break missingId;
      }

      id = R.id.rangeTextView;
      TextView rangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeTextView == null) {
        break missingId;
      }

      id = R.id.ratingShimmer;
      ShimmerFrameLayout ratingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ratingShimmer == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException after refreshImageView was found but before the shimmer views are
      // checked; a missing view earlier in the order is still reported first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The three shimmer views are looked up as generic View, so any view type with these ids
      // satisfies the check; only absence fails it.
      id = R.id.shimmerView1;
      View shimmerView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView1 == null) {
        break missingId;
      }

      id = R.id.shimmerView2;
      View shimmerView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView2 == null) {
        break missingId;
      }

      id = R.id.shimmerView3;
      View shimmerView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView3 == null) {
        break missingId;
      }

      id = R.id.totalEarningsTextView;
      TextView totalEarningsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTextView == null) {
        break missingId;
      }

      id = R.id.weeklyEarningBarChart;
      BarChart weeklyEarningBarChart = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEarningBarChart == null) {
        break missingId;
      }

      // rootView_ is passed twice, once for the private root behind getRoot and once for the
      // public rootView field.
      return new PerformanceFragmentLayoutBinding(rootView_, acceptanceRateShimmer,
          acceptanceRateTextView, activeTimeShimmer, activeTimeTextView, bonusesCountTextView,
          bonusesTotalTextView, canceledOrderCountTextView, canceledOrdersTotalTextView,
          completedOrdersCountTextView, completedOrdersTotalTextView, guaranteesCountTextView,
          guaranteesTotalTextView, hourlyEarningChart, ignoredOrderCountTextView, newerViewGroup,
          olderViewGroup, overflowMenuImageView, performanceBasisTextView, rangeTextView,
          ratingShimmer, ratingTextView, refreshImageView, rootView_, shimmerView1, shimmerView2,
          shimmerView3, totalEarningsTextView, weeklyEarningBarChart);
    }
    // Reached only through a break, so id names the lookup that failed; getResourceName turns it
    // into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
