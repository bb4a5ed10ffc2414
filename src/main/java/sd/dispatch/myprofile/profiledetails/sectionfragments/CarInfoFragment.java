/*
 * Fills five text fields with a driver's car details. getInstance(Driver) stores the driver as a
 * serializable argument, and onCreate reads it back. onCreateView inflates the layout and binds
 * the fields with ButterKnife. onViewCreated then copies each value in, turning the numeric status
 * id into a label from the car_statuses array.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.domain.user.model.Driver;

public class CarInfoFragment extends BaseFragment {

    @BindView(R.id.carDescEditText)
    EditText carDescEditText;
    @BindView(R.id.carPlateEditText)
    EditText carPlateEditText;
    @BindView(R.id.carColorEditText)
    EditText carColorEditText;
    @BindView(R.id.carStatusEditText)
    EditText carStatusEditText;
    @BindView(R.id.carModelYearEditText)
    EditText carModelYearEditText;

    /**
     * Null until onCreate finds it in the arguments; onViewCreated reads it without a check, so
     * the fragment needs a driver argument.
     */
    private Driver driver;
    private static final String EXTRA_DRIVER = "EXTRA_DRIVER";

    public CarInfoFragment() {
        //Required emptyConstructor
    }

    public static CarInfoFragment getInstance(Driver driver) {
        Bundle args = new Bundle();
        // Arguments are kept by the framework when the fragment is recreated, so onCreate can
        // restore the driver again after a restart.
        args.putSerializable(EXTRA_DRIVER, driver);
        CarInfoFragment carInfoFragment = new CarInfoFragment();
        carInfoFragment.setArguments(args);
        return carInfoFragment;
    }

    /**
     * Sets no arguments, so driver stays null here.
     */
    public static CarInfoFragment getInstance() {
        return new CarInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle;
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_DRIVER)) {
                driver = (Driver) bundle.getSerializable(EXTRA_DRIVER);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_car_info, container, false);
        // Binding before returning the view means the fields are set by the time onViewCreated
        // runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        carDescEditText.setText(driver.getCarDesc());
        carPlateEditText.setText(driver.getCarPlate());
        carColorEditText.setText(driver.getCarColor());
        String[] carStatuses;
        carStatuses = this.getResources().getStringArray(R.array.car_statuses);

        // The status id is a decimal string used as an index into car_statuses: with 3 entries,
        // "2" shows the third label, while "3" or "-1" leaves the field as it was. A non-numeric
        // id makes parseInt throw NumberFormatException.
        if ((driver.getCarStatusId() != null) && (Integer.parseInt(driver.getCarStatusId()) >= 0) && (Integer.parseInt(driver.getCarStatusId()) < carStatuses.length))
            carStatusEditText.setText(carStatuses[Integer.parseInt(driver.getCarStatusId())]);

        carModelYearEditText.setText(driver.getCarModelYear());
    }
}
