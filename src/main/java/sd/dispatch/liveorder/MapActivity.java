package sd.dispatch.liveorder;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import sd.dispatch.commons.BaseActivity;

/**
 * Screen that shows the pickup point, plus the destination and driver when known, on a Google Map,
 * with the title and Up button set on the toolbar.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    private static final String TAG = "MapActivity";

    // Intent extras
    public static final String EXTRA_PICKUP_LATITUDE    = "EXTRA_PICKUP_LATITUDE";
    /**
     * Coordinates travel as pairs of double extras. A missing extra reads as 0.0, and
     * displayMarker treats 0.0 as "not given" for the destination and driver.
     */
    public static final String EXTRA_PICKUP_LONGITUDE   = "EXTRA_PICKUP_LONGITUDE";
    public static final String EXTRA_DEST_LATITUDE      = "EXTRA_DEST_LATITUDE";
    public static final String EXTRA_DEST_LONGITUDE     = "EXTRA_DEST_LONGITUDE";
    public static final String EXTRA_DRIVER_LATITUDE    = "EXTRA_DRIVER_LATITUDE";
    public static final String EXTRA_DRIVER_LONGITUDE   = "EXTRA_DRIVER_LONGITUDE";

    private GoogleMap mMap;

    @BindView(sa.taxa.captain.R.id.toolbar) Toolbar mToolbar;


    /**
     * The map is not usable after onCreate returns. It is only handed over later in onMapReady.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sd.dispatch.R.layout.activity_map);

        ButterKnife.bind(this);
        this.initToolbar();

        // The layout must hold a SupportMapFragment with this id. Otherwise the cast or the
        // getMapAsync call fails at start-up.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(sd.dispatch.R.id.mapFragment);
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
        // This must be set before displayMarker runs, because displayMarker dereferences mMap.
        // Calling displayMarker before the map is ready would hit a null map.
        this.mMap = googleMap;

        // setMyLocationEnabled throws a SecurityException without fine location permission, so the
        // blue dot is only turned on when it has been granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override public void onMyLocationChange(Location location) {
                }
            });
        }

        // Every value falls back to 0.0 when absent, so a pickup without extras is still placed at
        // latitude 0, longitude 0.
        displayMarker(
                getIntent().getDoubleExtra(EXTRA_PICKUP_LATITUDE,  0.0),
                getIntent().getDoubleExtra(EXTRA_PICKUP_LONGITUDE, 0.0),
                getIntent().getDoubleExtra(EXTRA_DEST_LATITUDE,    0.0),
                getIntent().getDoubleExtra(EXTRA_DEST_LONGITUDE,   0.0),
                getIntent().getDoubleExtra(EXTRA_DRIVER_LATITUDE,  0.0),
                getIntent().getDoubleExtra(EXTRA_DRIVER_LONGITUDE, 0.0));
    }

    /**
     * Shows markers on a map
     */
    public void displayMarker(Double pickupLatitude, Double pickupLongitude,
                              Double destLatitude, Double destLongitude,
                              Double driverLatitude, Double driverLongitude) {

        // Drops markers from any earlier call so repeated calls replace the pins instead of
        // stacking them.
        this.mMap.clear();

        LatLng pickupLatLng = new LatLng(pickupLatitude, pickupLongitude);
        Log.v(TAG, "pickup: " + pickupLatLng.toString());
        // latLngBounds is built at this point, so it holds only the pickup point. Later include
        // calls change the builder, not this value.
        LatLngBounds.Builder latLngBuilder = LatLngBounds.builder().include(pickupLatLng);
        LatLngBounds latLngBounds = latLngBuilder.build();

        // The pickup marker is always added, with no zero or null check.
        MarkerOptions pickupMarkerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(sd.dispatch.R.drawable.ic_pickup_pin))
                .position(pickupLatLng)
                .title(getString(sd.dispatch.R.string.start_location));
        // The order of addMarker calls decides draw order when pins overlap: pickup first, then
        // destination, then driver.
        this.mMap.addMarker(pickupMarkerOptions);

        // Add destination location to marker (if this exists)
        if ((destLatitude != null && destLatitude != 0.0) && (destLongitude != null && destLongitude != 0.0)) {
            // Only reached when both values are non-null and non-zero. A real coordinate of
            // exactly 0.0 on either axis is treated as absent.
            LatLng destLatLng = new LatLng(destLatitude, destLongitude);
            Log.v(TAG, "destination: " + destLatLng.toString());
            latLngBuilder.include(destLatLng);

            MarkerOptions destMarkerOpts = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(sd.dispatch.R.drawable.ic_dropoff_pin))
                    .position(destLatLng)
                    .title(getString(sd.dispatch.R.string.end_location));
            this.mMap.addMarker(destMarkerOpts);
        }

        if ((driverLatitude != null && driverLatitude != 0.0) && (driverLongitude != null && driverLongitude != 0.0)) {
            // Same rule as the destination: both driver values must be non-null and non-zero.
            LatLng driverLatLng = new LatLng(driverLatitude, driverLongitude);
            Log.v(TAG, "Driver: " + driverLatLng.toString());
            latLngBuilder.include(driverLatLng);

            MarkerOptions driverMarkerOpts = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(sd.dispatch.R.drawable.ic_lemon_go))
                    .position(driverLatLng)
                    .title(getString(sd.dispatch.R.string.captain_location));
            this.mMap.addMarker(driverMarkerOpts);
        }

        // Frames the camera on latLngBounds, which is the pickup-only bounds built above.
        moveCamera(latLngBounds);
        // Zooms out three levels from the framed view, so a framed zoom of 15 ends at 12. It must
        // run after moveCamera, because it reads the zoom that call produced.
        this.mMap.moveCamera(CameraUpdateFactory.zoomTo(this.mMap.getCameraPosition().zoom - 3));
    }


    /**
     * Moves the camera to the given bounds
     */
    private void moveCamera(LatLngBounds latLngBounds) {
        // Uses the full display size rather than the map view's size. Passing an explicit size
        // lets newLatLngBounds work even before the map has been laid out.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 35% of the screen width, e.g. 1080 px gives 378 px. The padding applies on
        // each side, so it must stay well under half the smaller dimension or the bounds update
        // cannot fit.
        int zoom = (int) (width * 0.35);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, zoom);
        this.mMap.moveCamera(cameraUpdate);
    }
}
