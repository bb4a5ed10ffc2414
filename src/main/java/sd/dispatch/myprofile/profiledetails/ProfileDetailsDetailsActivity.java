/*
 * Hosts one profile section on a screen with a toolbar. getIntent puts a
 * ProfileDetailsPresenter.ProfileSections value in the intent, and onCreate reads it back, picks
 * the matching fragment and title string, sets the toolbar as the action bar and places the
 * fragment in the content view. The driver and car sections build their fragments from the
 * session's driver.
 */
package sd.dispatch.myprofile.profiledetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import sd.dispatch.R;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.databinding.ActivityUpdateProfileBinding;
import sd.dispatch.myprofile.profiledetails.sectionfragments.CarInfoFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.DriverInfoFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsFragment;

/**
 * Shows one section of the driver's profile, chosen by the section passed in getIntent.
 */
public class ProfileDetailsDetailsActivity extends BaseActivity {

    private static final String EXTRA_SECTION = "EXTRA_SECTION";

    public static Intent getIntent(Context context, ProfileDetailsPresenter.ProfileSections section) {
        Intent intent = new Intent(context, ProfileDetailsDetailsActivity.class);
        // The section travels as a Serializable extra, which onCreate reads back with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_SECTION, section);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpdateProfileBinding binding = ActivityUpdateProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ProfileDetailsPresenter.ProfileSections section =
                (ProfileDetailsPresenter.ProfileSections) getIntent().getSerializableExtra(EXTRA_SECTION);
        Fragment fragment;
        int title;
        // An intent without the extra gives a null section, and a switch on a null enum throws
        // NullPointerException, so the activity must be started with an intent from getIntent.
        switch (section) {
            case DRIVER_INFORMATION:
                fragment = DriverInfoFragment.getInstance(mSession.getDriver());
                title = R.string.driver_information;
                break;
            case CAR_INFORMATION:
                fragment = CarInfoFragment.getInstance(mSession.getDriver());
                title = R.string.car_information;
                break;
            case ORDER_CHANNELS:
                fragment = OrdersChannelsFragment.getInstance();
                title = R.string.order_channels;
                break;
            // Every section not named above, not only the payment one, lands on the payment
            // methods fragment.
            default:
                fragment = DriverPaymentMethodsFragment.Companion.getInstance();
                title = R.string.payment_methods;
                break;
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs on every onCreate, including recreation after a configuration change, so a fragment
        // restored into the container is replaced by a fresh one.
        getSupportFragmentManager().beginTransaction().replace(binding.contentView.getId(), fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow is handled as back, so it returns to whatever screen started
            // this one rather than to a fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
