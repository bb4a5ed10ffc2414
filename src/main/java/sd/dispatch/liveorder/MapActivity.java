/*
 * Shows a map with pickup, destination and driver points taken from the launching intent, under a
 * toolbar whose up arrow closes the screen. onCreate inflates the layout, binds the toolbar
 * through ButterKnife, then asks the map fragment for its map asynchronously. onMapReady receives
 * that map, stores it, and turns on the device location layer if fine location is granted. It then
 * hands the six coordinates to MapUtilKt.displayMarker. The map can only be used from onMapReady
 * onward.
 */
package sd.dispatch.liveorder;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import sd.dispatch.commons.BaseActivity;

public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    private static final String TAG = "MapActivity";

    // Intent extras
    public static final String EXTRA_PICKUP_LATITUDE    = "EXTRA_PICKUP_LATITUDE";
    public static final String EXTRA_PICKUP_LONGITUDE   = "EXTRA_PICKUP_LONGITUDE";
    public static final String EXTRA_DEST_LATITUDE      = "EXTRA_DEST_LATITUDE";
    public static final String EXTRA_DEST_LONGITUDE     = "EXTRA_DEST_LONGITUDE";
    public static final String EXTRA_DRIVER_LATITUDE    = "EXTRA_DRIVER_LATITUDE";
    public static final String EXTRA_DRIVER_LONGITUDE   = "EXTRA_DRIVER_LONGITUDE";

    /**
     * Null until onMapReady runs, and nothing in this class reads it before then.
     */
    private GoogleMap mMap;

    @BindView(sd.dispatch.R.id.toolbar) Toolbar mToolbar;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sd.dispatch.R.layout.activity_map);

        // Must come after setContentView, because binding looks up the toolbar in the inflated
        // layout; initToolbar then relies on mToolbar being set.
        ButterKnife.bind(this);
        this.initToolbar();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(sd.dispatch.R.id.mapFragment);
        // The map arrives later through onMapReady, so all map setup lives there rather than here.
        mapFragment.getMapAsync(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(sd.dispatch.R.string.dispatch_location);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in initToolbar. Treating it as back leaves this
        // screen, and returning true stops the menu item from being handled further.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
    ****************************************************************************
    *                                                   Map
    ****************************************************************************
    */
    @Override public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        // The location layer needs fine location granted at runtime. Without it, the markers below
        // are still drawn, just without the device's own position.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override public void onMyLocationChange(Location location) {
                }
            });
        }

        // Each coordinate falls back to 0.0 when its extra is missing, so an omitted point is
        // passed on as latitude or longitude zero.
        MapUtilKt.displayMarker(mMap, this,
                getIntent().getDoubleExtra(EXTRA_PICKUP_LATITUDE,  0.0),
                getIntent().getDoubleExtra(EXTRA_PICKUP_LONGITUDE, 0.0),
                getIntent().getDoubleExtra(EXTRA_DEST_LATITUDE,    0.0),
                getIntent().getDoubleExtra(EXTRA_DEST_LONGITUDE,   0.0),
                getIntent().getDoubleExtra(EXTRA_DRIVER_LATITUDE,  0.0),
                getIntent().getDoubleExtra(EXTRA_DRIVER_LONGITUDE, 0.0));
    }
}
