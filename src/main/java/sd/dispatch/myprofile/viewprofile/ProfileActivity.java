/*
 * Hosts the profile screen: it inflates the layout, binds and configures the toolbar with a title
 * and an up button, and shows the fragment obtained at construction in the container. Up presses
 * go through normal back handling, and activity results are passed on to that same fragment.
 */
package sd.dispatch.myprofile.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.dispatch.commons.BaseActivity;

public class ProfileActivity extends BaseActivity {

    @BindView(sd.dispatch.R.id.toolbar)
    Toolbar toolbar;

    private ProfileFragment profileFragment;

    /**
     * The fragment is fetched once for each activity object, before onCreate, so the transaction
     * and the result forwarding both use the same reference.
     */
    public ProfileActivity() {
        profileFragment = ProfileFragment.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sd.dispatch.R.layout.profile_activity);
        ButterKnife.bind(this);
        initToolbar();

        // replace removes whatever fragment already sits in the container, so after each onCreate
        // only the constructor's fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(sd.dispatch.R.id.fragmentContainer, profileFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Other items are reported as unhandled so they can be processed elsewhere.
        return false;
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(sd.dispatch.R.string.myprofile);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (profileFragment != null) {
            profileFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
