/*
 * Binding class for FoodOrderDetailsActivity: the constructors look up each required view by id in
 * a source view and store it in the activity's package-private fields, and unbind releases those
 * references by nulling them. ButterKnife.bind(activity) builds it with the window's decor view as
 * source, so the content view must already be set.
 */
package sd.dispatch.orderdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

/**
 * Wires the activity's bound fields to views found in a source view.
 */
public class FoodOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as spent.
     */
    private FoodOrderDetailsActivity target;

    public FoodOrderDetailsActivity_ViewBinding(FoodOrderDetailsActivity target) {
        // The decor view is used so that every view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public FoodOrderDetailsActivity_ViewBinding(FoodOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted text names the field in that error; R and sd.dispatch.R refer to
        // the same class through the import.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.orderItemsRecyclerView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.orderItemsRecyclerView, "field 'orderItemsRecyclerView'", RecyclerView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.totalTextView, "field 'totalTextView'", TextView.class);
        target.orderTotalTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.orderTotalTextView, "field 'orderTotalTextView'", TextView.class);
        target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.deliveryPriceTextView, "field 'deliveryPriceTextView'", TextView.class);
        target.totalTextViewBeforeDiscount = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.totalTextViewBeforeDiscount, "field 'totalTextViewBeforeDiscount'", TextView.class);
        target.orderTotalTextViewBeforeDiscount = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.orderTotalTextViewBeforeDiscount, "field 'orderTotalTextViewBeforeDiscount'", TextView.class);
        target.deliveryPriceTextViewBeforeDiscount = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.deliveryPriceTextViewBeforeDiscount, "field 'deliveryPriceTextViewBeforeDiscount'", TextView.class);
        target.paidCashTextView = Utils.findRequiredViewAsType(source, R.id.paidCashTextView, "field 'paidCashTextView'", TextView.class);
        target.paidBalanceTextView = Utils.findRequiredViewAsType(source, R.id.paidBalanceTextView, "field 'paidBalanceTextView'", TextView.class);
        target.paidPromoTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.paidPromoTextView, "field 'paidPromoTextView'", TextView.class);
        target.promoCodeTextView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.promoCodeTextView, "field 'promoCodeTextView'", TextView.class);
        target.paidPromoViewGroup = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.paidPromoViewGroup, "field 'paidPromoViewGroup'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FoodOrderDetailsActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they can be
        // reclaimed along with the view tree.
        target.mToolbar = null;
        target.orderItemsRecyclerView = null;
        target.totalTextView = null;
        target.orderTotalTextView = null;
        target.deliveryPriceTextView = null;
        target.totalTextViewBeforeDiscount = null;
        target.orderTotalTextViewBeforeDiscount = null;
        target.deliveryPriceTextViewBeforeDiscount = null;
        target.paidCashTextView = null;
        target.paidBalanceTextView = null;
        target.paidPromoTextView = null;
        target.promoCodeTextView = null;
        target.paidPromoViewGroup = null;
    }
}
