/*
 * ButterKnife binding that fills the four TextView fields of a StationViewHolder from its item
 * view and later clears them. The constructor looks up each id in the given view and stores the
 * result in the holder. unbind nulls those fields and this binding's own target reference, and it
 * can succeed only once per binding.
 */
package sd.dispatch.dispatches.details.multipointdispatch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

// Name must stay as is: ButterKnife finds this class by name.
public final class DispatchPointOrdersRecyclerAdapter$StationViewHolder_ViewBinding implements Unbinder {

    private DispatchPointOrdersRecyclerAdapter.StationViewHolder target;

    public DispatchPointOrdersRecyclerAdapter$StationViewHolder_ViewBinding(
            DispatchPointOrdersRecyclerAdapter.StationViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the view or the view found is
        // not a TextView; the quoted field name appears in that error message.
        target.userFullNameTextView = Utils.findRequiredViewAsType(
                view, R.id.userFullNameTextView, "field 'userFullNameTextView'", TextView.class);
        target.clientRemainderButton = Utils.findRequiredViewAsType(
                view, R.id.clientRemainderButton, "field 'clientRemainderButton'", TextView.class);
        target.userMobileTextView = Utils.findRequiredViewAsType(
                view, R.id.userMobileTextView, "field 'userMobileTextView'", TextView.class);
        target.statusTextView = Utils.findRequiredViewAsType(
                view, sd.dispatch.R.id.statusTextView, "field 'statusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchPointOrdersRecyclerAdapter.StationViewHolder target = this.target;
        // On a second unbind, target is already null, so the call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userFullNameTextView = null;
        target.clientRemainderButton = null;
        target.userMobileTextView = null;
        target.statusTextView = null;
    }
}
