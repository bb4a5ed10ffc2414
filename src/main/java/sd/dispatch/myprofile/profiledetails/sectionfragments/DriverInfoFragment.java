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

/**
 * Shows the driver's own details in read-only fields, filled from the driver passed in the
 * arguments.
 */
public class DriverInfoFragment extends BaseFragment {

    @BindView(R.id.fullNameEditText)
    EditText fullNameEditText;
    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;
    @BindView(R.id.driverLicenceEditText)
    EditText driverLicenceEditText;

    private Driver driver;
    private static final String EXTRA_DRIVER = "EXTRA_DRIVER";

    public DriverInfoFragment() {
        //Required emptyConstructor
    }

    /**
     * The driver goes into the arguments rather than a field, so it survives recreation through
     * the empty constructor.
     */
    public static DriverInfoFragment getInstance(Driver driver) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DRIVER, driver);
        DriverInfoFragment driverInfoFragment = new DriverInfoFragment();
        driverInfoFragment.setArguments(args);
        return driverInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The driver stays null when the argument is absent. getInstance always sets it.
        if (bundle != null && bundle.containsKey(EXTRA_DRIVER)) {
            driver = (Driver) bundle.getSerializable(EXTRA_DRIVER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_driver_info, container, false);
        // Binding happens here, before onViewCreated writes to the three fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fullNameEditText.setText(driver.getFullName());
        mobileNumberEditText.setText(driver.getMobileNumber());
        driverLicenceEditText.setText(driver.getDriverLicence());
    }
}
