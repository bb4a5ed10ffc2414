/*
 * Shows one car type as a card and lets the user turn it on or off, acting as the passive view for
 * CarTypePresenter. onCreate injects the presenter, attaches this fragment and hands it the
 * CarType read from the arguments. onCreateView binds the layout's views, and onViewCreated then
 * wires the button and asks the presenter to draw, so every presenter call that touches a view
 * must come after binding. Turning a car type on goes through CarTypeTermsActivity, and only an
 * accepted result reaches the presenter; turning it off goes straight to the presenter.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import javax.inject.Inject;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.domain.cartypes.model.CarType;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di.CarTypeModule;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di.DaggerCarTypeComponent;

public class CarTypeFragment extends BaseFragment implements CarTypeView {

    private static final String EXTRA_CAR_TYPE = "EXTRA_CAR_TYPE";
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and stay null before it
     * runs.
     */
    @BindView(R.id.carTypeNameTextView) TextView carTypeNameTextView;
    @BindView(R.id.carTypeDescTextView) TextView carTypeDescTextView;
    @BindView(R.id.carTypeImageView) ImageView carTypeImageView;
    /**
     * A TextView used as the toggle; its text and color show the action a tap will take.
     */
    @BindView(R.id.enableTextView)
    TextView enableButton;
    @BindView(R.id.carTypeViewGroup) ViewGroup carTypeViewGroup;
    @BindView(R.id.primaryCarTypeImageView)
    ImageView primaryCarTypeImageView;
    @BindView(R.id.carTypeContainer)
    MaterialCardView carTypeContainer;
    @BindView(R.id.carTypeProgressBar)
    ProgressBar carTypeProgressBar;


    /**
     * Set by the Dagger component in initDaggerComponent, so it is null until onCreate has run.
     */
    @Inject CarTypePresenter presenter;

    // Enables the car type once the terms screen returns RESULT_OK
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() { //Callback 'onActivityResult'
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The launcher is registered as a field initializer, during construction,
                    // because the Activity Result API requires registration before the fragment
                    // starts; any result other than RESULT_OK, such as backing out, leaves the car
                    // type unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.enableCarType();
                    }
                }
            });


    /**
     * The CarType goes into the arguments Bundle as a Serializable, so the fragment framework can
     * recreate this fragment with the same car type after a configuration change or a process
     * restore.
     */
    public static CarTypeFragment getInstance(CarType carType) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CAR_TYPE, carType);

        CarTypeFragment fragment = new CarTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and init, which both use the presenter field.
        initDaggerComponent();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        // Without the argument the presenter keeps no car type, and its displayCarType then draws
        // nothing.
        if (arguments != null && arguments.containsKey(EXTRA_CAR_TYPE)) {
            CarType carType = (CarType) arguments.getSerializable(EXTRA_CAR_TYPE);
            presenter.init(carType);
        }


    }

    private void initDaggerComponent() {
        // Builds a component from the app-wide component plus CarTypeModule and injects this
        // fragment; a new component is built each time onCreate runs.
        DaggerCarTypeComponent.builder()
                .appComponent(getAppComponent())
                .carTypeModule(new CarTypeModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_car_type_item, container, false);
        ButterKnife.bind(this, view);
        return view;


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener and the first draw come after super and after binding, since both reach the
        // bound views through the presenter.
        enableButton.setOnClickListener(v -> presenter.onEnableClicked());
        presenter.onViewCreated();

    }

    @Override
    public void setCarTypeName(String name) {
        carTypeNameTextView.setText(name);
    }

    @Override
    public void setCarTypeDescription(String description) {
        carTypeDescTextView.setText(description);
    }

    @Override
    public void applyCarTypeColors(Integer carTypeId) {

        // The four resource arrays are parallel: the position of carTypeId in car_types_id selects
        // the fill color, stroke color and icon at that same position. For example, with ids {3,
        // 5, 7} and carTypeId 5 the index is 1, so the second entry of each array is used. An
        // unknown id falls back to index 0, an entry without a color falls back to
        // colorPrimaryText, and a null carTypeId throws NullPointerException when unboxed for
        // getCarTypeIndexFromId.
        int[] carTypeIds = requireContext().getResources().getIntArray(R.array.car_types_id);
        TypedArray carTypeColors = requireContext().getResources().obtainTypedArray(R.array.car_types_colors);
        TypedArray carTypeStrokeColors = requireContext().getResources().obtainTypedArray(R.array.car_types_stroke_colors);
        TypedArray carTypeImages = requireContext().getResources().obtainTypedArray(R.array.car_types_icons);
        int carTypeIndex = getCarTypeIndexFromId(carTypeIds, carTypeId);
        int fillColor = carTypeColors.getColor(carTypeIndex, ContextCompat.getColor(requireContext(), R.color.colorPrimaryText));
        int strokeColor = carTypeStrokeColors.getColor(carTypeIndex, ContextCompat.getColor(requireContext(), R.color.colorPrimaryText));
        Drawable carTypeDrawable = carTypeImages.getDrawable(carTypeIndex);

        carTypeContainer.setCardBackgroundColor(fillColor);
        carTypeContainer.setStrokeColor(strokeColor);
        carTypeImageView.setImageDrawable(carTypeDrawable);

    }

    @Override
    public void showPrimaryIcon() {
        primaryCarTypeImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrimaryIcon() {
        primaryCarTypeImageView.setVisibility(View.GONE);
    }

    @Override
    public void showCarTypeTermsDialog(CarType carType) {

        // The outcome of the terms screen comes back through activityResultLauncher, not through
        // this method.
        Intent intent = CarTypeTermsActivity.Companion.createIntent(requireContext(), carType);
        activityResultLauncher.launch(intent);

    }



    // Falls back to the first entry when the id is not listed
    private int getCarTypeIndexFromId(int[] carTypeIds, int carTypeId) {
        // Linear scan; if an id appears twice, the first match wins.
        for (int i = 0; i < carTypeIds.length; i++) {
            if (carTypeIds[i] == carTypeId) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public void disableSwitch() {
        // Sets the same visibility as hideSwitch; the presenter uses this pair for the primary
        // marker and hideSwitch/showSwitch around a request.
        enableButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSwitch() {
        enableButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSwitchSelected() {
        // A selected car type offers the opposite action, so its button reads disable in red,
        // while an unselected one reads enable in green.
        enableButton.setText(R.string.disable);
        enableButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_700));
    }

    @Override
    public void setSwitchUnSelected() {
        enableButton.setText(R.string.enable);
        enableButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
    }

    @Override
    public void onDestroy() {
        // The presenter unsubscribes its pending requests and drops this view, so no request
        // callback reaches the fragment once it is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showTimeoutMessage() {

        Toast.makeText(getContext(), R.string.error_timeout, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showErrorMessage(String message) {

        // The message comes from the presenter and may be the server's text or an exception's own
        // message.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {

        // Shown while an enable or disable request runs; the presenter pairs it with hideSwitch so
        // the button can't be tapped again meanwhile.
        carTypeProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {

        carTypeProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void hideSwitch() {

        enableButton.setVisibility(View.GONE);

    }

    @Override
    public void showSwitch() {

        enableButton.setVisibility(View.VISIBLE);

    }

}
