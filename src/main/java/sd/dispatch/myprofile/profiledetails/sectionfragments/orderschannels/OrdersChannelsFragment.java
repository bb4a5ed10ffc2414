/*
 * Shows the driver's car types as child fragments, with one container for the primary type and
 * another for the optional types. In onCreate the fragment builds its Dagger component and
 * attaches itself to OrdersChannelsPresenter. It asks the presenter for car types once its views
 * are bound, and again whenever the try-again button is clicked. The presenter then drives
 * progress, errors and list display through the OrdersChannelsView callbacks, and onDestroy passes
 * cleanup to the presenter before the fragment goes away.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypeFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di.DaggerOrdersChannelsComponent;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di.OrdersChannelsModule;

public class OrdersChannelsFragment extends BaseFragment implements OrdersChannelsView {


    public static OrdersChannelsFragment getInstance() {
        return new OrdersChannelsFragment();
    }

    @Inject
    OrdersChannelsPresenter presenter;

    @BindView(sd.dispatch.R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tryAgainViewGroup)
    ViewGroup tryAgainViewGroup;

    @BindView(R.id.carTypesContainerViewGroup)
    ViewGroup carTypesContainerViewGroup;

    @BindView(R.id.primaryCarTypeContainerViewGroup)
    ViewGroup primaryCarTypeContainerViewGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because presenter stays null until the component
        // has injected it.
        initDaggerComponent();
        presenter.attachView(this);
    }

    private void initDaggerComponent() {
        DaggerOrdersChannelsComponent.builder()
                .appComponent(getAppComponent())
                .ordersChannelsModule(new OrdersChannelsModule())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.orders_channels_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views are bound, so showProgress and the display methods
        // can safely touch the bound views.
        presenter.getCarTypes();
    }

    @Override
    public void onDestroy() {
        // The presenter first clears its subscriptions and drops its view reference, so pending
        // loads are cancelled before the fragment is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Hiding the retry group here means a retry click removes the previous timeout prompt
        // while the new load runs.
        tryAgainViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showTimeoutMessage() {
        // Only the retry group is shown here, because the presenter's onError has already called
        // hideProgress.
        tryAgainViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tryAgainButton)
    public void onTryAgainButtonClicked() {
        presenter.getCarTypes();
    }


    @Override
    public void displayOptionalCarTypes(List<CarType> carTypes) {
        // Old views and fragments are cleared, then one CarTypeFragment is added per entry in a single
        // transaction. An empty list leaves the container empty.
        carTypesContainerViewGroup.removeAllViews();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A child fragment added to a container reports that container's id. This match therefore
        // picks out the fragments from the previous call and leaves the primary container's
        // fragment alone.
        for (Fragment old : getChildFragmentManager().getFragments()) {
            if (old.getId() == carTypesContainerViewGroup.getId()) {
                transaction.remove(old);
            }
        }
        for (CarType carType : carTypes) {
            CarTypeFragment fragment = CarTypeFragment.getInstance(carType);
            transaction.add(carTypesContainerViewGroup.getId(), fragment);
        }
        transaction.commit();
    }

    @Override
    public void displayPrimaryCarType(CarType primaryCarType) {
        // replace removes whatever fragment was in the primary container before. If the presenter
        // finds no primary type, this method is not called and the old content stays.
        primaryCarTypeContainerViewGroup.removeAllViews();
        CarTypeFragment fragment = CarTypeFragment.getInstance(primaryCarType);
        getChildFragmentManager().beginTransaction()
                .replace(primaryCarTypeContainerViewGroup.getId(), fragment)
                .commit();
    }
}
