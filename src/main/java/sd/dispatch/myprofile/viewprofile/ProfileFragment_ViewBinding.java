/*
 * Wires six views of the fragment's layout to its click handlers. The avatar button and the avatar
 * image both call the profile image handler, and the driver profile, car information, order
 * channels and payment methods groups each call their own handler. Each view is kept in a field so
 * unbind can detach its listener, and target is nulled so a second unbind throws.
 */
package sd.dispatch.myprofile.viewprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Each of these fields holds one looked-up view, kept only so unbind can remove its listener.
     */
    private View view7f0a034a;

    private View view7f0a034d;

    private View view7f0a012d;

    private View view7f0a009c;

    private View view7f0a0212;

    private View view7f0a012b;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at binding time if the id is absent, and the quoted text names
        // the handler in that failure message.
        view = Utils.findRequiredView(source, R.id.updateAvatarFab, "method 'onProfileImageFabClicked'");
        view7f0a034a = view;
        // Debouncing listeners drop taps that arrive before the previous tap has been handled, so
        // a rapid double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileImageFabClicked();
            }
        });
        // A second view uses the same handler, so tapping the avatar picture acts like tapping the
        // update button.
        view = Utils.findRequiredView(source, sd.dispatch.R.id.userAvatarCircleImageView, "method 'onProfileImageFabClicked'");
        view7f0a034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileImageFabClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.driverProfileViewGroup, "method 'onDriverProfileViewGroupClicked'");
        view7f0a012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriverProfileViewGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.carInformationViewGroup, "method 'onCarInfoViewGroupClicked'");
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCarInfoViewGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.orderChannelsViewGroup, "method 'onOrderChannelsViewGroupClicked'");
        view7f0a0212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderChannelsViewGroupClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.driverPaymentMethodsViewGroup, "method 'onDriverPaymentMethodsViewGroupClicked'");
        view7f0a012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriverPaymentMethodsViewGroupClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw, even though the view fields are
        // only cleared afterwards.
        target = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer hold a reference to it.
        view7f0a034a.setOnClickListener(null);
        view7f0a034a = null;
        view7f0a034d.setOnClickListener(null);
        view7f0a034d = null;
        view7f0a012d.setOnClickListener(null);
        view7f0a012d = null;
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a0212.setOnClickListener(null);
        view7f0a0212 = null;
        view7f0a012b.setOnClickListener(null);
        view7f0a012b = null;
    }
}
