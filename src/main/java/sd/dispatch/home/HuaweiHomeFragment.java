/*
 * Shows a Huawei map with driver markers, demand and peak areas, an auto-dispatch range circle and
 * target destination pins, acting as the HomeView that HomePresenter drives. Setup follows the
 * lifecycle: onViewCreated injects the presenter and attaches the view. onActivityCreated then
 * starts the location settings check, requests the map asynchronously and calls the presenter's
 * init, and onMapReady stores the HuaweiMap that the drawing methods use. Presenter callbacks add,
 * move or remove markers and shapes, while button clicks and EventBus events go back to the
 * presenter. Nearby-driver polling starts in onResume and is stopped through the presenter's
 * onDestroy on pause, stop and destroy.
 */
package sd.dispatch.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.maps.android.ui.IconGenerator;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.SettingsClient;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.Projection;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Circle;
import com.huawei.hms.maps.model.CircleOptions;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.Polygon;
import com.huawei.hms.maps.model.PolygonOptions;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sd.dispatch.R;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.commons.ViewUtil;
import sd.dispatch.dispatches.details.NewDriverLocationEvent;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.domain.areas.model.Area;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.drivers.model.DriverLocation;
import sd.dispatch.domain.targetdestinations.model.TargetDestinationPoint;
import sd.dispatch.home.di.DaggerHomeComponent;
import sd.dispatch.home.di.HomeModule;
import sd.dispatch.home.events.OnLocationPermissionDenied;
import sd.dispatch.home.events.OnLocationPermissionGranted;
import sd.dispatch.home.targetdestinations.AddDestinationDialog;

/**
 * Methods that draw on mMap dereference it directly, so they must run only after onMapReady.
 * zoomTo is the one method that checks for null and does nothing before then.
 */
public class HuaweiHomeFragment extends BaseFragment implements HomeView, OnMapReadyCallback {

    private static final String TAG = "PickupFragment";
    /**
     * Interval in milliseconds for the location request built in initHuaweiFusedLocation: 6000 ms
     * means one high-accuracy fix every six seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 6000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 3000;

    @BindView(R.id.content_container) ViewGroup rootView;
    @BindView(R.id.rangeTextView) TextView rangeTextView;
    @BindView(R.id.targetDestinationViewGroup) ViewGroup targetDestinationViewGroup;
    @BindView(R.id.addTargetDestinationButton) ViewGroup addTargetDestinationButton;
    @BindView(R.id.circularProgressBar) CircularProgressBar circularProgressBar;
    @BindView(R.id.targetDestinationsRemainingDurationTextView) TextView targetDestinationsRemainingDurationTextView;

    @Inject HomePresenter mPresenter;

    private LocationListener mLocationListener;
    private HuaweiMap mMap;


    /**
     * Latest DriverLocation per driver id from the most recent displayDrivers call. It is rebuilt
     * on every call, so it holds only the drivers of that last list.
     */
    private HashMap<String, DriverLocation> lastDriversLocationMap = new LinkedHashMap<>();
    /**
     * One marker per driver currently on the map, keyed by driver id. displayDrivers compares each
     * incoming list against these keys to decide which markers to add, move or fade out.
     */
    private HashMap<String, Marker> driversIdMarkerMap = new LinkedHashMap<>();

    private MaterialDialog dialog;
    /**
     * Null until the first displayAutoDispatchRangeRadiusMeters call creates it; later calls move
     * and resize this same circle.
     */
    private Circle autoDispatchRangeCircle;
    /**
     * Markers placed by the latest displayTargetDestinations call. They are kept so they can be
     * removed before the next set is drawn, or when target destination becomes inactive.
     */
    private final List<Marker> targetDestinationMarkers = new ArrayList<>();

    private FusedLocationProviderClient mHuaweiFusedLocationProviderClient;
    /**
     * Only logs results and availability. stopLocationRequest passes it to removeLocationUpdates.
     */
    LocationCallback huaweiLocationCallback;

    public static HuaweiHomeFragment newInstance() {
        return new HuaweiHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.huawei_home_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sticky subscription, so a permission event posted before onStart registers this fragment is
     * still delivered at registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPermissionGranted(OnLocationPermissionGranted event) {
        Log.v(TAG, "onLocationPermissionGranted");
        mPresenter.onLocationPermissionGranted();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPermissionDenied(OnLocationPermissionDenied event) {
        Log.v(TAG, "onLocationPermissionDenied");
        mPresenter.onLocationPermissionDenied();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.v(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        initDaggerComponent();
        initDialog();
        mPresenter.attachView(this);
    }

    /**
     * Builds the shared please-wait dialog once per view. Back press and outside touches cannot
     * dismiss it, so only hideLoadProgress closes it.
     */
    private void initDialog() {
        dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait, null, null);
    }

    /**
     * Runs after onViewCreated, so mPresenter is already injected and attached when init is called
     * here.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        Log.v(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        initHuaweiFusedLocation();
        initMapFragment();
        mPresenter.init();
    }


    @Override public void onStart() {
        Log.v(TAG, "onQueryStart");
        super.onStart();
        // Registered only between onStart and onStop, so the sticky permission events and
        // NewDriverLocationEvent reach this fragment only in that window.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        Log.v(TAG, "onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override public void onResume() {
        Log.v(TAG, "onResume");
        super.onResume();
        mPresenter.startNearbyDriverPulling();
    }

    @Override public void onPause() {
        Log.v(TAG, "onPause");
        super.onPause();
        // Pausing stops polling through the presenter's onDestroy, and onResume starts it again.
        mPresenter.onDestroy();
    }

    @Override public void onDestroy() {
        Log.v(TAG, "onDestroy");
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Lets the host stop nearby-driver polling outside the lifecycle, using the same presenter
     * call that runs on pause.
     */
    public void stopPulling() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Must run before attachView in onViewCreated, because this is what fills mPresenter.
     */
    private void initDaggerComponent() {
        DaggerHomeComponent.builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule())
                .build()
                .inject(this);
    }

    private void initMapFragment() {
        Log.v(TAG, "initMapFragment");
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapFragment));
        // The map arrives later in onMapReady; until then mMap stays null.
        mapFragment.getMapAsync(this);
    }

    private void initHuaweiFusedLocation() {
        Log.v(TAG, "initHuaweiFusedLocation");
        mHuaweiFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());
        SettingsClient settingsClient = LocationServices.getSettingsClient(requireContext());
        // This request serves only the settings check below. If the device settings satisfy it,
        // the last known position is sent to the presenter.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        // The callback only logs each fix and each availability change; no location from it
        // reaches the presenter.
        huaweiLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    List<Location> locations = locationResult.getLocations();
                    if (!locations.isEmpty()) {
                        for (Location location : locations) {
                            Log.d(TAG, "onLocationResult(HUAWEI)"
                                    + " location[Longitude,Latitude,Accuracy]:" + location.getLongitude()
                                    + "," + location.getLatitude()
                                    + "," + location.getAccuracy());
                        }
                    }
                }
            }

            @Override public void onLocationAvailability(LocationAvailability locationAvailability) {
                if (locationAvailability != null) {
                    Log.d(TAG, "onLocationAvailability(HUAWEI)"
                            + " isLocationAvailable:" + locationAvailability.isLocationAvailable());
                }
            }
        };
        try {
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(locationSettingsResponse -> {
                                // Runs only when the settings check succeeds. The last known
                                // latitude and longitude go to updateLastKnownLocation, and a
                                // failure in either step is only logged.
                                mHuaweiFusedLocationProviderClient.getLastLocation()
                                        .addOnSuccessListener(location -> mPresenter.updateLastKnownLocation(
                                                location.getLatitude(),
                                                location.getLongitude()
                                        ))
                                        .addOnFailureListener(e -> Log.e(TAG, "getLastLocation(HUAWEI) onFailure:" + e.getMessage()));
                            }
                    )
                    .addOnFailureListener(e -> Log.e(TAG, "checkLocationSetting(HUAWEI) onFailure:" + e.getMessage()));

        } catch (Exception e) {
            // Exceptions thrown while starting the check are printed, and setup continues with
            // initMapFragment.
            e.printStackTrace();
        }

    }

    @Override public void onMapReady(HuaweiMap googleMap) {
        Log.v(TAG, "onMapReady");
        mMap = googleMap;
        // The presenter is told first; then the compass is enabled and the map's own controls are
        // repositioned.
        mPresenter.onMapReady();
        mMap.getUiSettings().setCompassEnabled(true);
        moveGpsButton();
        moveCompassLocation();
    }

    /**
     * Finds a built-in map control by fixed view ids, looking inside the parent of the first
     * control found. Any missing view or any exception leaves the layout as it was.
     */
    private void moveGpsButton() {
        try {
            View mapView = getChildFragmentManager().findFragmentById(R.id.mapFragment).getView();
            if (mapView != null) {
                // Nullptr check for btnMyLocation
                View btnMyLocation = mapView.findViewById(Integer.parseInt("1"));
                if (btnMyLocation != null) {
                    // Nullptr check for MapFragment(parent layout for btnMyLocation)
                    View mapControlsContainer = (View) btnMyLocation.getParent();
                    if (mapControlsContainer != null) {
                        // Nullptr check for the second child of the map layout
                        View secondChild = mapControlsContainer.findViewById(Integer.parseInt("2"));
                        if (secondChild != null) {
                            // Clears left, bottom, start and end alignment and pins the view to
                            // the parent's top right, 25 dp below the top and 16 dp from the right
                            // edge.
                            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) secondChild.getLayoutParams();
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                            rlp.setMarginStart(ViewUtil.dpToPx(16));
                            rlp.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(25), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Draws each area as a polygon plus a label marker; an empty list draws nothing.
     */
    @Override public void displayAreas(List<Area> areas) {
        for (Area area : areas) {
            displayArea(area);
        }
    }

    /**
     * The bounding box is read as four numbers: indices 0 and 1 become the south-west latitude and
     * longitude, and 2 and 3 the north-east ones.
     */
    private void displayArea(Area area) {
        Polygon polygon = createPolygon(
                new LatLng(area.getCellBbox().get(0), area.getCellBbox().get(1)),
                new LatLng(area.getCellBbox().get(2), area.getCellBbox().get(3)),
                area.getFactor()
        );
        // The Area is attached as the polygon's tag so it can be read back from the Polygon
        // object.
        polygon.setClickable(true);
        polygon.setTag(area);
    }

    /**
     * Builds the other two corners from the given pair, so the polygon is an axis-aligned
     * rectangle. For example, south-west (1, 2) and north-east (3, 4) give south-east (1, 4) and
     * north-west (3, 2).
     */
    private Polygon createPolygon(LatLng southWest, LatLng northEast, double factor) {

        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(southWest);
        builder.include(southEast);
        builder.include(northEast);
        builder.include(northWest);
        // The label marker goes at the centre of the rectangle's bounds.
        LatLng areaCenter = builder.build().getCenter();

        IconGenerator iconFactory = new IconGenerator(requireContext());
        iconFactory.setBackground(null);
        iconFactory.setTextAppearance(R.style.TextAppearance_AppCompat_Medium);

        // The label shows "x" plus the factor only when the factor exceeds 1: 1.5 gives "x1.5",
        // while 1.0 gives an empty label. The same test picks the peak or demand fill colour
        // below.
        mMap.addMarker(new MarkerOptions().
                position(areaCenter).
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(factor > 1 ? "x" + factor : ""))));

        return mMap.addPolygon(new PolygonOptions()
                .add(southWest, southEast, northEast, northWest)
                .strokeWidth(2)
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.white))
                .fillColor(ContextCompat.getColor(requireContext(), (factor > 1 ? R.color.peak_area : R.color.demand_area))));
    }


    /**
     * Same lookup as moveGpsButton but for another control id. This control is pinned top right
     * with a 120 dp top margin instead of 25 dp, so the two sit at different heights.
     */
    private void moveCompassLocation() {
        try {
            View mapView = getChildFragmentManager().findFragmentById(R.id.mapFragment).getView();
            if (mapView != null) {
                // Nullptr check for btnMyLocation
                View btnMyLocation = mapView.findViewById(Integer.parseInt("1"));
                if (btnMyLocation != null) {
                    // Nullptr check for MapFragment(parent layout for btnMyLocation)
                    View mapControlsContainer = (View) btnMyLocation.getParent();
                    if (mapControlsContainer != null) {
                        // Nullptr check for the compass view (fifth child of the map layout)
                        View fifthChild = mapControlsContainer.findViewById(Integer.parseInt("5"));
                        if (fifthChild != null) {
                            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) fifthChild.getLayoutParams();
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                            rlp.setMarginStart(ViewUtil.dpToPx(16));
                            rlp.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(120), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Turns on the map's my-location layer only when the fragment is attached and fine location
     * permission is granted; otherwise nothing changes.
     */
    @Override public void showMapLocationButton() {
        boolean canAccessLocationProvider = (getActivity() != null && ActivityCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (canAccessLocationProvider) {
            mMap.setMyLocationEnabled(true);
        }
    }


    @Override public void showLoadProgress() {
        dialog.show();
    }


    @Override public void hideLoadProgress() {
        dialog.dismiss();
    }

    @Override
    public void requestLocationUpdate() {

    }

    @Override public void showTimeoutMessage() {
        Toast.makeText(requireContext(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override public void showErrorMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showErrorMessage(int message) {
        Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Jumps the camera without animation; before onMapReady the call is ignored.
     */
    @Override public void zoomTo(float zoom, Double latitude, Double longitude) {
        if (mMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
            mMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Unregisters huaweiLocationCallback. The result is reported only through log lines, and
     * exceptions thrown by the call are printed.
     */
    @Override public void stopLocationRequest() {
        if (mHuaweiFusedLocationProviderClient != null) {
            try {
                mHuaweiFusedLocationProviderClient.removeLocationUpdates(huaweiLocationCallback)
                        .addOnSuccessListener(aVoid -> Log.d(TAG, "removeLocationUpdatesWithCallback onSuccess"))
                        .addOnFailureListener(e -> Log.e(TAG, "removeLocationUpdatesWithCallback onFailure:" + e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the incoming list against driversIdMarkerMap. Unknown ids get a new marker through
     * showDriver, known ids glide to their new position, and ids missing from the list fade out.
     * For example, with markers for A and B and a list of B and C, B is animated, C is added and A
     * fades out.
     */
    @Override public void displayDrivers(List<DriverLocation> locations) {
        Set<String> newDriversIds = new LinkedHashSet<>();
        for (DriverLocation location : locations) {
            newDriversIds.add(location.getDriverId());
            lastDriversLocationMap.put(location.getDriverId(), location);
        }

        List<DriverLocation> driversToAdd = new ArrayList<>();
        List<DriverLocation> driversToAnimate = new ArrayList<>();
        List<String> driversIdToRemove = new ArrayList<>();

        for (DriverLocation location : locations) {
            if (!driversIdMarkerMap.containsKey(location.getDriverId())) {
                driversToAdd.add(location);
            } else {
                driversToAnimate.add(location);
            }
        }

        for (String driverId : driversIdMarkerMap.keySet()) {
            if (!newDriversIds.contains(driverId)) {
                driversIdToRemove.add(driverId);
            }
        }

        for (String driverId : driversIdToRemove) {
            final Marker marker = driversIdMarkerMap.get(driverId);
            // The id is dropped from the map before the fade starts, so a driver who reappears in
            // the next list during the 300 ms fade gets a new marker.
            driversIdMarkerMap.remove(driverId);
            // ObjectAnimator sets the marker's alpha through its setter, and the marker is removed
            // from the map only once the fade ends.
            Animator fadeOut = ObjectAnimator.ofFloat(marker, "alpha", 1f, 0f);
            fadeOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    marker.remove();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeOut.setDuration(300).start();
        }

        for (DriverLocation driverLocation : driversToAdd) {
            showDriver(driverLocation.getDriverId(), new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), R.drawable.ic_lemon_go, driverLocation.getBearing());
        }
        for (DriverLocation driverLocation : driversToAnimate) {
            animateMarker(driversIdMarkerMap.get(driverLocation.getDriverId()), new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), driverLocation.getBearing(), false);
        }

        // Rebuilt from scratch so that drivers no longer in the list drop out of the last-known
        // map.
        lastDriversLocationMap.clear();
        for (DriverLocation location : locations) {
            lastDriversLocationMap.put(location.getDriverId(), location);
        }
    }

    /**
     * Moves a marker in a straight line of latitude and longitude over 500 ms, re-posting itself
     * every 16 ms. The Handler is bound to the calling thread's looper, so this must be called
     * from a looper thread such as the main thread.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final Float toBearing, final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        // The start is the marker's position projected to screen and back, which snaps it to the
        // current projection. If that gives null, the marker stays where it is.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;
        final Interpolator interpolator = new LinearInterpolator();

        if (startLatLng == null) {
            return;
        }


        final double toPosLon = toPosition.longitude;
        final double toPosLat = toPosition.latitude;
        final double startLon = startLatLng.longitude;
        final double startLat = startLatLng.latitude;
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);

                // Linear blend: at 250 ms t is 0.5, so the marker sits halfway between start and
                // target.
                double lngRel = t * toPosLon + (1 - t) * startLon;
                double latRel = t * toPosLat + (1 - t) * startLat;

                marker.setPosition(new LatLng(latRel, lngRel));
                // Rotation jumps to the target bearing on the first frame rather than turning
                // gradually.
                marker.setRotation(toBearing);
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // Visibility is set only after the final frame, so hideMarker hides the marker
                    // once it reaches the target.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Drops the marker from 50 screen pixels above its position back onto it over 400 ms with a
     * bounce, re-posting every 16 ms until the interpolation reaches 1.
     */
    private void bounceMarker(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        final LatLng markerLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatLng);
        // Screen y grows downward, so -50 lifts the start point above the marker.
        startPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 400;
        final Interpolator interpolator = new BounceInterpolator();


        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lngRel = t * markerLatLng.longitude
                        + (1 - t) * startLatLng.longitude;
                double latRel = t * markerLatLng.latitude
                        + (1 - t) * startLatLng.latitude;

                marker.setPosition(new LatLng(latRel, lngRel));
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Value-animator variant: blends from the start to the end coordinates over 3 seconds with
     * ease-in and ease-out. It reads the marker from driversIdMarkerMap on each frame, so it moves
     * whichever marker is stored for that id at the time, and it sets rotation to the end bearing.
     */
    private void animateMarker(String driverId, final Double startLatitude, final Double startLongitude, final Float startBearing, Double endLatitude, Double endLongitude, Float endBearing) {


        ValueAnimator markerAnimator = ValueAnimator.ofFloat(0, 1);
        markerAnimator.setDuration(3000); // duration 3 second
        markerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        markerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                double lngRel = v * endLongitude + (1 - v) * startLongitude;
                double latRel = v * endLatitude + (1 - v) * startLatitude;

                LatLng moveLatLng = new LatLng(latRel, lngRel);
                Marker marker = driversIdMarkerMap.get(driverId);
                marker.setPosition(moveLatLng);

                marker.setRotation(endBearing);

            }
        });
        markerAnimator.start();
    }

    @Override public void redirectToLoginPage() {
        // Logs out only when hosted by DispatchActivity; any other host makes this a no-op.
        if (getActivity() instanceof DispatchActivity) {
            ((DispatchActivity) getActivity()).logout();
        }
    }

    /**
     * Adds the marker with the full-size bitmap, then fades it in and scales it from 0.2 to 1 of
     * an 18 by 35 dp icon over 400 ms. The anticipate-overshoot interpolator makes the size dip,
     * then overshoot, before settling. The marker is registered in driversIdMarkerMap at once.
     */
    private void showDriver(String driverId, LatLng position, @DrawableRes int drawable, Float bearing) {
        Log.v(TAG, "showDriver: " + position.toString());
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawable);
        MarkerOptions options = new MarkerOptions()
                .position(position)
                .rotation(bearing)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        final Marker marker = mMap.addMarker(options);
        ObjectAnimator.ofFloat(marker, "alpha", 0.0f, 1.0f).setDuration(400).start();

        ValueAnimator vAnimator = ObjectAnimator.ofFloat(0.2f, 1f).setDuration(400);
        vAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                Float scale = (Float) animator.getAnimatedValue();
                final int markerWidth = (int) (convertDpToPixel(18) * scale);
                final int markerHeight = (int) (convertDpToPixel(35) * scale);

                // Each frame rescales the original decoded bitmap rather than the previous frame's
                // icon, so quality does not degrade from frame to frame.
                final Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, markerWidth, markerHeight, false);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(smallMarker));
            }
        });
        vAnimator.start();

        driversIdMarkerMap.put(driverId, marker);
    }

    /**
     * Converts using the system display metrics: pixels = dp × densityDpi / 160, rounded. At 480
     * dpi, 18 dp gives 54 px and 35 dp gives 105 px.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Scales both sides by the same factor and rounds; for example, 40 by 80 with a factor of 1.5
     * gives 60 by 120.
     */
    public Bitmap resizeMapIcons(Bitmap bitmap, float times) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * times), Math.round(bitmap.getHeight() * times), false);
    }

    /**
     * Returns the compass bearing in degrees from the first point to the second. It takes the
     * arctangent of the absolute longitude and latitude differences and uses one branch per
     * quadrant. For example, (0, 0) to (1, 1) gives 45, and (1, 0) to (0, 1) gives 135. With equal
     * latitudes b/a is infinite and atan gives 90, so due east yields 90 and due west 270.
     */
    private float getBearing(LatLng latLng1, LatLng latLng2) {

        double a = Math.abs(latLng1.latitude - latLng2.latitude);
        double b = Math.abs(latLng1.longitude - latLng2.longitude);
        double angle = -1;
        if (latLng1.latitude < latLng2.latitude && latLng1.longitude < latLng2.longitude) {
            angle = Math.toDegrees(Math.atan(b / a));
        } else if (latLng1.latitude >= latLng2.latitude && latLng1.longitude < latLng2.longitude) {
            angle = 90 + (90 - Math.toDegrees(Math.atan(b / a)));
        } else if (latLng1.latitude >= latLng2.latitude && latLng1.longitude >= latLng2.longitude) {
            angle = Math.toDegrees(Math.atan(b / a)) + 180;
        } else if (latLng1.latitude < latLng2.latitude && latLng1.longitude >= latLng2.longitude) {
            angle = (90 - Math.toDegrees(Math.atan(b / a))) + 270;
        }
        return (float) angle;
    }

    /**
     * The range buttons only call the presenter; rangeTextView is set only in
     * displayAutoDispatchRange.
     */
    @OnClick(R.id.increaseRangeButton) public void onIncreaseRangeButtonClicked() {
        mPresenter.increaseAutoDispatchRange();
    }

    @OnClick(R.id.decreaseRangeButton) public void onDecreaseRangeButtonClicked() {
        mPresenter.decreaseAutoDispatchRange();
    }

    @Override public void updateAutoDispatchRangeFailed() {

    }

    @Override public void updateAutoDispatchRangeSucceed(int rangeKm) {

    }


    @OnClick(R.id.targetDestinationsButton)
    public void onTargetDestinationsButtonClicked() {
        mPresenter.onTargetDestinationsClicked();
    }

    @OnClick(R.id.cancelTargetDestinationButton)
    public void onCancelTargetDestinationButtonClicked() {
        mPresenter.onCancelTargetDestinationButtonClicked();
    }

    /**
     * Uses a local dialog, separate from the please-wait field. Each button closes the dialog
     * first, and only the yes button then calls cancelTargetDestinationConfirmed. The null returns
     * satisfy the callbacks' Unit result type.
     */
    @Override public void displayConfirmCancelTargetDestination() {
        MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog
                .message(R.string.confirm_cancel_target_destination, null, null)
                .positiveButton(R.string.yes, null, dialog1 -> {
                    dialog1.dismiss();
                    mPresenter.cancelTargetDestinationConfirmed();
                    return null;
                })
                .negativeButton(R.string.no, null, dialog1 -> {
                    dialog1.dismiss();
                    return null;
                })
                .show();
    }

    /**
     * The integer is passed as a float, and the US locale keeps a dot as the decimal separator
     * whatever the device language.
     */
    @Override public void displayAutoDispatchRange(Integer rangeKms) {
        Context context = getContext();
        // Skipped when the fragment is detached.
        if (context != null) {
            rangeTextView.setText(String.format(
                    Locale.US,
                    context.getString(R.string.distance_km),
                    rangeKms.floatValue()
            ));
        }
    }

    /**
     * Has no sticky flag or thread mode, so the event is delivered on the posting thread and only
     * while the fragment is registered.
     */
    @Subscribe
    public void handleDriverLocationChange(NewDriverLocationEvent event) {
        mPresenter.onDriverNewLocation(event.getLatitude(), event.getLongitude());
    }

    @Override
    public void displayAutoDispatchRangeRadiusMeters(double centerLat, double centerLng, int radiusMeters) {
        // The first call creates the circle with a white 2-pixel stroke. Later calls only update
        // its centre and radius, so one circle stays on the map.
        CircleOptions circleOptions = new CircleOptions();
        if (autoDispatchRangeCircle == null) {
            circleOptions.radius(radiusMeters);
            circleOptions.center(new LatLng(centerLat, centerLng));
            circleOptions.strokeWidth(2);
            circleOptions.strokeColor(Color.WHITE);
            circleOptions.fillColor(ContextCompat.getColor(requireContext(), R.color.auto_dispatch_range_area));
            autoDispatchRangeCircle = mMap.addCircle(circleOptions);
        } else {
            autoDispatchRangeCircle.setCenter(new LatLng(centerLat, centerLng));
            autoDispatchRangeCircle.setRadius(radiusMeters);
        }
    }

    /**
     * After a destination is added, the dialog closes and the presenter reloads target
     * destinations. Null is returned for the listener's Unit result.
     */
    @Override public void openTargetDestinationsPicker(int remainingTargetDestinations, int maxTargetDestinationPoints) {

        AddDestinationDialog addDestinationDialog = AddDestinationDialog.Companion.getInstance(remainingTargetDestinations, maxTargetDestinationPoints);
        addDestinationDialog.setOnTargetDestinationAddedListener(() -> {
            addDestinationDialog.dismiss();
            mPresenter.getTargetDestination();

            return null;
        });
        addDestinationDialog.show(getChildFragmentManager(), "AddDestinationDialog");
    }

    /**
     * Sets the ring's maximum. With a maximum of 60 and 15 minutes left from
     * setTargetDestinationDurationLeft, the ring is a quarter full.
     */
    @Override public void setTargetDestinationDuration(long minutes) {
        circularProgressBar.setProgressMax(minutes);
    }

    @Override public void setTargetDestinationDurationLeft(long minutes) {
        circularProgressBar.setProgress(minutes);
        targetDestinationsRemainingDurationTextView.setText(String.format(Locale.US, getString(R.string.x_min), minutes));
    }

    @Override public void startDispatchDetailsActivity(Dispatch dispatch) {
    }

    /**
     * Each call removes the earlier target destination markers and adds new ones.
     */
    @Override public void displayTargetDestinations(List<TargetDestinationPoint> targetDestinationPoints) {
        removeTargetDestinationMarkers();
        for (TargetDestinationPoint targetDestinationPoint : targetDestinationPoints) {
            targetDestinationMarkers.add(mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(targetDestinationPoint.getLatitude(), targetDestinationPoint.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_target_destination))));
        }
    }

    private void removeTargetDestinationMarkers() {
        for (Marker oldMarker : targetDestinationMarkers) {
            oldMarker.remove();
        }
        targetDestinationMarkers.clear();
    }

    /**
     * Hides the panel and clears the destination pins from the map.
     */
    @Override public void targetDestinationNotActive() {
        targetDestinationViewGroup.setVisibility(View.GONE);
        removeTargetDestinationMarkers();
    }

    @Override public void targetDestinationActive() {
        targetDestinationViewGroup.setVisibility(View.VISIBLE);
    }

    @Override public void showTargetDestinationButton() {
        addTargetDestinationButton.setVisibility(View.VISIBLE);
    }

    @Override public void hideTargetDestinationButton() {
        addTargetDestinationButton.setVisibility(View.GONE);
    }

    /**
     * Shows an explanation dialog for the peak area colour; the demand area handler below does the
     * same for its colour.
     */
    @OnClick(R.id.peakAreaGroupView)
    public void onPeakAreaClicked() {
        super.showDismissableDialog(getString(R.string.peak_area), getString(R.string.peak_area_desc));
    }

    @OnClick(R.id.demandAreaGroupView)
    public void onDemandAreaClicked() {
        super.showDismissableDialog(getString(R.string.demand_area), getString(R.string.demand_are_desc));
    }
}
