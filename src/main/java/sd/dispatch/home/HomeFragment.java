/*
 * Runs a driver's map screen. It binds views with ButterKnife, fills the presenter field with
 * Dagger, and passes lifecycle calls, permission events, location fixes and clicks to
 * HomePresenter, which calls back through the HomeView methods to draw on the map and update
 * widgets. Setup order matters: onViewCreated injects and attaches the view, onActivityCreated
 * builds the location client and asks for the map, and onStart connects. The map arrives later
 * through onMapReady, so drawing depends on mMap being set. Nearby drivers are kept as markers
 * keyed by driver id and diffed on each batch into fade-ins, moves and fade-outs.
 */
package sd.dispatch.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.ui.IconGenerator;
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
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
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
 * Acts both as the presenter's view and as the map callback: getMapAsync(this) in initMapFragment
 * routes the ready map back to onMapReady here.
 */
public class HomeFragment extends BaseFragment implements HomeView, OnMapReadyCallback {

    private static final String TAG = "PickupFragment";
    /**
     * Tags the startActivityForResult call for the dispatch details screen, so its result can be
     * told apart from other requests.
     */
    private static final int DETAILS_REQUEST_CODE = 1234;
    /**
     * Fused updates are asked for every 6000 ms, and the fastest interval is half of that (6000 /
     * 2 = 3000 ms), the quickest rate at which this listener takes fixes.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 6000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    @BindView(R.id.content_container)
    ViewGroup rootView;
    @BindView(R.id.rangeTextView)
    TextView rangeTextView;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.targetDestinationViewGroup)
    ViewGroup targetDestinationViewGroup;
    @BindView(R.id.addTargetDestinationButton)
    ViewGroup addTargetDestinationButton;
    @BindView(R.id.targetDestinationsRemainingDurationTextView)
    TextView targetDestinationsRemainingDurationTextView;

    /**
     * The last driver batch keyed by driver id, in insertion order; displayDrivers rebuilds it
     * from each batch.
     */
    private HashMap<String, DriverLocation> lastDriversLocationMap = new LinkedHashMap<>();
    /**
     * Null until onMapReady. zoomTo and displayTargetDestinations check for that; the other
     * drawing methods expect the presenter to call them only after the map is ready.
     */
    private GoogleMap mMap;
    private MaterialDialog dialog;
    /**
     * Built in onActivityCreated, which runs before onStart, so the connect call in onStart finds
     * it set.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Non-null means updates have been requested. requestLocationUpdate uses it to avoid
     * registering twice, and onStop resets it.
     */
    private LocationListener mLocationListener;
    /**
     * Created on the first range update and then moved and resized in place, so only one range
     * circle is ever on the map.
     */
    private Circle autoDispatchRangeCircle;
    /**
     * Set by initDaggerComponent in onViewCreated; any call that reaches it earlier would find it
     * null.
     */
    @Inject
    HomePresenter mPresenter;
    /**
     * Maps driver id to the marker on the map. Membership here decides whether displayDrivers
     * adds, moves or fades out a driver.
     */
    private HashMap<String, Marker> driversIdMarkerMap = new LinkedHashMap<>();
    /** The markers of the shown target destination's points. */
    private final List<Marker> targetDestinationMarkers = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        // Binds the @BindView fields and the @OnClick handlers to this view before any presenter
        // callback touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The sticky subscription hands over the latest posted event of this type as soon as onStart
     * registers, so a permission result posted before the fragment started still reaches the
     * presenter. MAIN runs it on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPermissionGranted(OnLocationPermissionGranted onLocationPermissionGranted) {
        Log.v(TAG, "onLocationPermissionGranted");
        mPresenter.onLocationPermissionGranted();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPermissionDenied(OnLocationPermissionDenied onLocationPermissionDenied) {
        Log.v(TAG, "onLocationPermissionDenied");
        mPresenter.onLocationPermissionDenied();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.v(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come first because attachView and initDialog's callers use mPresenter,
        // which is null until inject runs.
        initDaggerComponent();
        initDialog();
        mPresenter.attachView(this);
    }

    private void initDialog() {
        // Neither back nor an outside touch closes this wait dialog, so only hideLoadProgress
        // takes it down.
        dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait, null, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.v(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The client is built before the map is asked for and before presenter init, so an early
        // requestLocationUpdate finds it existing, even if it is not yet connected.
        initGoogleApiClient();
        initMapFragment();
        mPresenter.init();
    }

    @Override
    public void onStart() {
        Log.v(TAG, "onQueryStart");
        super.onStart();
        // Pairs with unregister in onStop. Registering also replays the sticky permission events.
        EventBus.getDefault().register(this);
        // Connects asynchronously; onConnected later tells the presenter, which is when
        // requestLocationUpdate can get past its connection check.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        Log.v(TAG, "onStop");
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Updates can only be removed while connected. The listener is cleared so that
        // requestLocationUpdate creates a new one after a reconnect.
        if (mGoogleApiClient.isConnected()) {
            if (mLocationListener != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener);
            }
            mGoogleApiClient.disconnect();
        }
        mLocationListener = null;
        if (mPresenter != null) {
            // The presenter's onDestroy is also called from onPause, onDestroy and stopPulling, so
            // it can run several times in one lifecycle.
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        Log.v(TAG, "onResume");
        super.onResume();
        // onPause tears the presenter's work down, so each resume reloads dispatches and restarts
        // the nearby-driver polling.
        mPresenter.loadDispatches();
        mPresenter.startNearbyDriverPulling();
    }

    @Override
    public void onPause() {
        Log.v(TAG, "onPause");
        super.onPause();
        mPresenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Lets the host stop the presenter's polling outside the lifecycle callbacks; the null check
     * covers calls before injection.
     */
    public void stopPulling() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    private void initDaggerComponent() {
        // The component takes the app component from BaseFragment, and inject fills the @Inject
        // fields of this fragment.
        DaggerHomeComponent.builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule())
                .build()
                .inject(this);
    }

    private void initMapFragment() {
        Log.v(TAG, "initMapFragment");
        // The map is a child fragment declared in the layout; the cast expects that id to resolve
        // to a SupportMapFragment, and getMapAsync later calls onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(this);
    }

    private void initGoogleApiClient() {
        Log.v(TAG, "buildGoogleApiClient");
        // Only onConnected does real work; suspension and failure are just logged, and no retry is
        // made here.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Log.v(TAG, "-------------- onConnected");
                        mPresenter.onGoogleServiceConnected();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Log.v(TAG, "-------------- onConnectionSuspended");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                        Log.v(TAG, "-------------- onConnectionFailed");
                    }
                })
                .build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.v(TAG, "onMapReady");
        // mMap is stored before the presenter hears of the map, so any drawing the presenter
        // starts from onMapReady finds it set.
        mMap = googleMap;
        mPresenter.onMapReady();
        mMap.getUiSettings().setCompassEnabled(true);
        moveGpsButton();
    }

    /**
     * Looks up a view inside the map fragment's hierarchy by numeric ids, then re-anchors it with
     * RelativeLayout rules to the bottom right. Any exception, such as a missing view or other
     * layout params, is caught and dropped, so the map works with its default layout.
     */
    private void moveGpsButton() {
        try {
            // Get the button view
            View locationButton = ((View) getChildFragmentManager().findFragmentById(R.id.mapFragment).getView().
                    findViewById(Integer.parseInt("1")).
                    getParent()).
                    findViewById(Integer.parseInt("2"));

            // and next place it, on bottom right
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on right bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            // In RelativeLayout, a rule value of 0 removes a rule and -1 (TRUE) sets it. The old
            // top, left, start and end anchors are cleared so they can't conflict with bottom and
            // right.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams.setMarginStart(ViewUtil.dpToPx(16));
            // setMargins takes left, top, right, bottom in pixels, so each dp value is converted
            // first, here 25 dp at the top and 16 dp on the right.
            layoutParams.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(25), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0));
        } catch (Exception e) {
        }
    }

    @Override
    public void displayAreas(List<Area> areas) {
        for (Area area : areas) {
            displayArea(area);
        }
    }

    private void displayArea(Area area) {
        // Reads the cell box as [lat1, lng1, lat2, lng2], two opposite corners, so it needs at
        // least four entries. For example [10, 20, 11, 21] gives corners (10, 20) and (11, 21).
        Polygon polygon = createPolygon(new LatLng(area.getCellBbox().get(0), area.getCellBbox().get(1)),
                new LatLng(area.getCellBbox().get(2), area.getCellBbox().get(3)),
                area.getFactor());
        polygon.setClickable(true);
        // The area is tagged onto the clickable polygon so a polygon click can get its Area back.
        polygon.setTag(area);
    }

    /**
     * Builds a rectangle from two opposite corners by adding the two mixed corners. For corners
     * (10, 20) and (11, 21) it adds (10, 21) and (11, 20), and the ring corner1, (10, 21),
     * corner2, (11, 20) walks the edge in order. It also places a text-only marker at the center
     * and returns the filled polygon.
     */
    private Polygon createPolygon(LatLng corner1, LatLng corner2, double factor) {
        double lat1 = corner1.latitude;
        double lng1 = corner1.longitude;
        double lat2 = corner2.latitude;
        double lng2 = corner2.longitude;
        LatLng latLng2 = new LatLng(lat1, lng2);
        LatLng latLng3 = new LatLng(lat2, lng1);

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        boundsBuilder.include(corner1);
        boundsBuilder.include(latLng2);
        boundsBuilder.include(corner2);
        boundsBuilder.include(latLng3);
        LatLngBounds area = boundsBuilder.build();

        // The bounds of the four corners give the midpoint as center, here (10.5, 20.5).
        LatLng center = area.getCenter();
        IconGenerator iconFactory = new IconGenerator(requireContext());
        // With no background, the generated icon is the text alone.
        iconFactory.setBackground(null);
        iconFactory.setTextAppearance(R.style.TextAppearance_AppCompat_Medium);
        // Only areas with factor above 1 get a label: 1.5 shows "x1.5", while 1.0 or less gives an
        // empty icon.
        Bitmap iconBitmap = iconFactory.makeIcon(factor > 1 ? ("x" + factor) : "");
        mMap.addMarker(new MarkerOptions().
                position(center)
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)));

        return mMap.addPolygon(new PolygonOptions()
                .add(corner1, latLng2, corner2, latLng3)
                .strokeWidth(2)
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.white))
                .fillColor(ContextCompat.getColor(requireContext(), factor > 1 ? R.color.peak_area : R.color.demand_area)));
    }

    /**
     * Same lookup as moveGpsButton, but anchors the view to the top right with a 120 dp top
     * margin, and swallows any failure the same way.
     */
    private void moveCompassLocation() {
        try {
            // Get the compass view
            View locationButton = ((View) getChildFragmentManager().findFragmentById(R.id.mapFragment).getView().
                    findViewById(Integer.parseInt("1")).
                    getParent()).
                    findViewById(Integer.parseInt("5"));

            // and next place it, on top right
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on right top
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams.setMarginStart(ViewUtil.dpToPx(16));
            layoutParams.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(120), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0));
        } catch (Exception e) {
        }
    }

    /**
     * Turns on the map's own location layer only when fine location is granted; without the grant,
     * or with no activity, nothing changes. Needs mMap to be set.
     */
    @Override
    public void showMapLocationButton() {
        if (getActivity() != null) {
            boolean result = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (result) {
                // The permission check is needed because setMyLocationEnabled throws
                // SecurityException when the permission is missing.
                mMap.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void showLoadProgress() {
        // The dialog is built in onViewCreated, so this may only be called after the view exists.
        dialog.show();
    }

    @Override
    public void hideLoadProgress() {
        dialog.dismiss();
    }

    @Override
    public void showTimeoutMessage() {
        Toast.makeText(requireContext(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(int strId) {
        // Resolves the string resource first, then shows the same short toast as the String
        // overload.
        Toast.makeText(requireContext(), getString(strId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks, in order, that the client is connected, the fragment is attached, fine location is
     * granted, and no listener exists yet. Each failed check returns quietly, so the presenter can
     * call again later, for example after onGoogleServiceConnected. Then it reports the cached
     * last location and registers a listener that forwards every fix.
     */
    @Override
    public void requestLocationUpdate() {
        Log.v(TAG, "requestLocationUpdate");
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            Log.v(TAG, "Google API client is not connected");
            return;
        }

        if (getActivity() == null) {
            return;
        }

        boolean result = PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        if (!result) {
            Log.v(TAG, "Permission is not granted");
            return;
        }

        // Makes repeated calls harmless: one listener per connection. onStop clears it so a
        // reconnect registers again.
        if (mLocationListener != null) {
            Log.v(TAG, "Already location listener is created");
            return;
        }

        // Returns null when the provider has no cached fix, for example right after boot, so the
        // presenter only gets a head start when one exists.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);

        if (lastLocation != null) {
            mPresenter.updateLastKnownLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
        }

        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.v(TAG, "onLocationChangedFix: " + location.getLatitude() + "," + location.getLongitude());
                mPresenter.onLocationChangedFix(location.getLatitude(), location.getLongitude());
            }
        };

        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // A smallest displacement of 0 means fixes arrive even when the device hasn't moved; only
        // the two intervals limit them.
        mLocationRequest.setSmallestDisplacement(0);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mLocationListener);
    }

    /**
     * Does nothing before the map is ready. moveCamera jumps without animating, and null
     * coordinates would throw when the Doubles are unboxed.
     */
    @Override
    public void zoomTo(float zoom, Double latitude, Double longitude) {
        if (mMap != null) {
            // Build camera position
            LatLng latLng = new LatLng(latitude, longitude);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            mMap.moveCamera(update);
        }
    }

    @Override
    public void stopLocationRequest() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, mLocationListener);
    }

    /**
     * Diffs the new batch against the markers on the map. For example, with markers for A and B
     * and a batch of B and C: A fades out over 300 ms and is removed, C gets a new marker through
     * showDriver, and B slides to its new spot through animateMarker.
     */
    @Override
    public void displayDrivers(List<DriverLocation> driversLocation) {
        // The id set gives quick lookups when finding markers whose driver is missing from this
        // batch.
        Set<String> list = new LinkedHashSet<>();
        for (DriverLocation driverLocation : driversLocation) {
            list.add(driverLocation.getDriverId());
            lastDriversLocationMap.put(driverLocation.getDriverId(), driverLocation);
        }

        List<DriverLocation> addList = new ArrayList<>();
        List<DriverLocation> updateList = new ArrayList<>();
        List<String> deleteList = new ArrayList<>();
        // Each driver is sorted against the marker map before any change, so add and update
        // reflect the state before this batch.
        for (DriverLocation driverLocation : driversLocation) {
            if (!driversIdMarkerMap.containsKey(driverLocation.getDriverId())) {
                addList.add(driverLocation);
            } else {
                updateList.add(driverLocation);
            }
        }
        // Deletions are collected first because removing from the map while walking its keySet
        // would throw ConcurrentModificationException.
        for (String key : driversIdMarkerMap.keySet()) {
            if (!list.contains(key)) {
                deleteList.add(key);
            }
        }

        for (String key : deleteList) {
            Marker marker = driversIdMarkerMap.get(key);
            // The id leaves the map at once, so a later batch that brings the driver back creates
            // a fresh marker while the old one is still fading.
            driversIdMarkerMap.remove(key);
            // ObjectAnimator drives the marker's setAlpha by property name from 1 to 0, and the
            // end callback removes the faded marker from the map.
            ObjectAnimator animation = ObjectAnimator.ofFloat(marker, "alpha", 1f, 0f);
            animation.addListener(new Animator.AnimatorListener() {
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
            animation.setDuration(300).start();
        }

        for (DriverLocation driverLocation : addList) {
            showDriver(driverLocation.getDriverId(), new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), R.drawable.ic_lemon_go, driverLocation.getBearing());
        }

        for (DriverLocation driverLocation : updateList) {
            // Never null here: updateList holds only ids already in the map, and the delete step
            // removed only ids that are not in this batch.
            Marker marker = driversIdMarkerMap.get(driverLocation.getDriverId());
            animateMarker(marker, new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), driverLocation.getBearing(), false);
        }

        // Cleared and refilled, so the map ends up holding exactly this batch.
        lastDriversLocationMap.clear();

        for (DriverLocation driverLocation : driversLocation) {
            lastDriversLocationMap.put(driverLocation.getDriverId(), driverLocation);
        }
    }

    /**
     * Slides a marker in a straight line from where it is now to toPosition over 500 ms, one frame
     * every 16 ms, setting the bearing on each frame. At the end, hideMarker decides whether the
     * marker stays visible. The start is found by projecting the marker to the screen and back; if
     * that gives null, nothing moves.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final Float bearing, final boolean hideMarker) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        if (startLatLng == null) {
            return;
        }
        final double toPositionLat = toPosition.latitude;
        final double toPositionLong = toPosition.longitude;
        final double startPointLat = startLatLng.latitude;
        final double startPointLong = startLatLng.longitude;

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t counts from 0 toward 1 over the 500 ms. LinearInterpolator returns t
                // unchanged, so at 250 ms, v = 0.5 and the marker sits halfway.
                float t = (float) (elapsed) / duration;
                float v = interpolator.getInterpolation(t);
                double currentPositionLong = v * toPositionLong + (1 - v) * startPointLong;
                double currentPositionLat = v * toPositionLat + (1 - v) * startPointLat;
                LatLng currentPosition = new LatLng(currentPositionLat, currentPositionLong);
                marker.setPosition(currentPosition);
                marker.setRotation(bearing);

                // Reposts every 16 ms, about 60 frames per second, until v reaches 1.
                if (v < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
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
     * Drops a marker onto its spot: it starts 50 px higher on screen and falls back with
     * BounceInterpolator over 400 ms.
     */
    private void bounceMarker(Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        LatLng markerLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatLng);
        // Screen y grows downward, so an offset of -50 moves the start point 50 px up before it is
        // turned back into a LatLng.
        startPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 400;

        final Interpolator interpolator = new BounceInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = (float) (elapsed) / duration;
                float v = interpolator.getInterpolation(t);
                double currentPositionLong = v * markerLatLng.longitude + (1 - v) * startLatLng.longitude;
                double currentPositionLat = v * markerLatLng.latitude + (1 - v) * startLatLng.latitude;
                LatLng currentPosition = new LatLng(currentPositionLat, currentPositionLong);
                marker.setPosition(currentPosition);

                if (v < 1.0) {
                    handler.postDelayed(this, 16);
                }

            }
        });
    }

    /**
     * Blends from the old to the new coordinates over 3000 ms with ease-in and ease-out. On each
     * frame it looks the marker up again by id, so the id must stay in driversIdMarkerMap for the
     * whole animation.
     */
    private void animateMarker(String id, final Double oldLat, final Double oldLng,
                               final Float oldBearing, final Double newLat,
                               final Double newLng, final Float newBearing) {

        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(3000);

        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fractionAnim = animation.getAnimatedFraction();

                // At fraction 0.25 the marker sits a quarter of the way: 0.25 of the new value
                // plus 0.75 of the old one.
                double lng = (newLng * fractionAnim) + (oldLng * (1 - fractionAnim));
                double lat = (newLat * fractionAnim) + (oldLat * (1 - fractionAnim));
                LatLng pos = new LatLng(lat, lng);

                Marker marker = driversIdMarkerMap.get(id);

                marker.setPosition(pos);
                marker.setRotation(newBearing);
            }
        });

        anim.start();

    }

    /**
     * Logs out only when the host is a DispatchActivity; any other host gets no redirect.
     */
    @Override
    public void redirectToLoginPage() {
        if (getActivity() instanceof DispatchActivity) {
            ((DispatchActivity) getActivity()).logout();
        }
    }

    /**
     * Adds a driver marker rotated to its bearing, fades it in over 400 ms, and grows its icon
     * from 0.2 to full size at the same time. It records the marker right away, so the next batch
     * treats this driver as an update.
     */
    private void showDriver(String id, LatLng pickupLatLng, int icon, Float bearing) {
        Log.v(TAG, "showDriver: " + pickupLatLng.toString());
        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), icon);

        // rotation takes a float, so a null bearing would throw while unboxing.
        MarkerOptions markerOptions = new MarkerOptions().position(pickupLatLng).rotation(bearing).icon(BitmapDescriptorFactory.fromBitmap(bitMap));
        final Marker marker = mMap.addMarker(markerOptions);

        ObjectAnimator
                .ofFloat(marker, "alpha", 0f, 1f)
                .setDuration(400)
                .start();

        // This is ValueAnimator's static ofFloat with no target. It only yields values; the update
        // listener applies them. Anticipate-overshoot dips below 0.2 at first and overshoots 1
        // before settling.
        ValueAnimator vAnimator = ObjectAnimator.ofFloat(new float[]{0.2f, 1f}).setDuration(400);
        vAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                // Rebuilds the bitmap each frame from the 18 × 35 dp base. At 480 dpi that base is
                // 54 × 105 px, so at value 0.5 it becomes 27 × 52 px, since the int cast truncates
                // 52.5.
                Bitmap resized = Bitmap.createScaledBitmap(bitMap, (int) (convertDpToPixel(18) * value), (int) (convertDpToPixel(35) * value), false);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(resized));
            }
        });
        vAnimator.start();

        driversIdMarkerMap.put(id, marker);
    }

    /**
     * Uses the system display metrics rather than a context: px = dp × densityDpi / 160, rounded.
     * At 480 dpi, 16 dp gives 48.0.
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Scales both sides by the same factor and rounds, with no filtering: a 100 × 200 bitmap at
     * 0.5 becomes 50 × 100.
     */
    public Bitmap resizeMapIcons(Bitmap bitmap, float scale) {
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), false);
    }

    /**
     * Works out a heading in degrees from the signs of the latitude and longitude changes, picking
     * one of four quadrants. From (0, 0) to (1, 1) it gives atan(1/1) = 45; from (1, 0) to (0, 1)
     * it gives 90 − 45 + 90 = 135. Identical points give 0/0, which is NaN, and -1 comes back only
     * when a coordinate is NaN, since then every comparison fails.
     */
    private float getBearing(LatLng begin, LatLng end) {
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);

        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)));
        } else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        } else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        }
        return -1;
    }

    /**
     * ButterKnife wires these click handlers during bind in onCreateView, and each one only
     * forwards to the presenter.
     */
    @OnClick(R.id.increaseRangeButton)
    public void onIncreaseRangeButtonClicked() {
        mPresenter.increaseAutoDispatchRange();
    }

    @OnClick(R.id.decreaseRangeButton)
    public void onDecreaseRangeButtonClicked() {
        mPresenter.decreaseAutoDispatchRange();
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
     * Asks for confirmation, and only Yes calls cancelTargetDestinationConfirmed. The dialog
     * callbacks are Kotlin functions returning Unit, so the Java lambdas return null.
     */
    @Override
    public void displayConfirmCancelTargetDestination() {
        new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .message(R.string.confirm_cancel_target_destination, null, null)
                .positiveButton(R.string.yes, null, dialog -> {
                    // This dialog is the lambda's own confirm dialog, which hides the progress
                    // dialog field of the same name.
                    dialog.dismiss();
                    mPresenter.cancelTargetDestinationConfirmed();
                    return null;
                })
                .negativeButton(R.string.no, null, dialog -> {
                    dialog.dismiss();
                    return null;
                })
                .show();
    }

    @Override
    public void updateAutoDispatchRangeSucceed(int range) {
    }

    @Override
    public void updateAutoDispatchRangeFailed() {
    }

    /**
     * Locale.US makes the decimal separator a dot whatever the device locale. A detached fragment
     * skips the update, and range must not be null, since floatValue is called on it.
     */
    @Override
    public void displayAutoDispatchRange(Integer range) {
        Context context = getContext();
        if (context != null) {
            rangeTextView.setText(String.format(Locale.US, context.getString(R.string.distance_km), range.floatValue()));
        }
    }


    /**
     * Not sticky and with the default POSTING mode, so it runs on whichever thread posted the
     * event, and only between onStart and onStop.
     */
    @Subscribe
    public void handleDriverLocationChange(NewDriverLocationEvent event) {
        mPresenter.onDriverNewLocation(event.getLatitude(), event.getLongitude());
    }

    /**
     * Creates the circle on the first call and then only moves and resizes it; the radius is in
     * meters. It needs mMap to be set.
     */
    @Override
    public void displayAutoDispatchRangeRadiusMeters(double latitude, double longitude, int totalRangeMeters) {
        CircleOptions options = new CircleOptions();
        if (autoDispatchRangeCircle == null) {
            options.radius(totalRangeMeters);
            options.center(new LatLng(latitude, longitude));
            options.strokeWidth(2f);
            options.strokeColor(Color.WHITE);
            options.fillColor(ContextCompat.getColor(requireContext(), R.color.auto_dispatch_range_area));
            autoDispatchRangeCircle = mMap.addCircle(options);
        } else {
            autoDispatchRangeCircle.setCenter(new LatLng(latitude, longitude));
            autoDispatchRangeCircle.setRadius(totalRangeMeters);
        }
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment. When a
     * destination is added, it closes itself and the presenter fetches target destinations again.
     */
    @Override
    public void openTargetDestinationsPicker(int remainingTargetDestinations, int maxTargetDestinationPoints) {
        AddDestinationDialog instance = AddDestinationDialog.Companion.getInstance(remainingTargetDestinations, maxTargetDestinationPoints);
        instance.setOnTargetDestinationAddedListener(() -> {
            instance.dismiss();
            mPresenter.getTargetDestination();
            return null;
        });
        instance.show(getChildFragmentManager(), "AddDestinationDialog");
    }

    /**
     * The progress maximum is in minutes. With a maximum of 60 and 15 minutes left, the ring shows
     * a quarter and the label reads 15 through x_min.
     */
    @Override
    public void setTargetDestinationDuration(long targetDestinationTotalDurationMinutes) {
        circularProgressBar.setProgressMax(targetDestinationTotalDurationMinutes);
    }

    @Override
    public void setTargetDestinationDurationLeft(long durationLeft) {
        circularProgressBar.setProgress(durationLeft);
        targetDestinationsRemainingDurationTextView.setText(String.format(Locale.US, getString(R.string.x_min), durationLeft));
    }

    @Override
    public void displayTargetDestinations(List<TargetDestinationPoint> targetDestinationPoints) {
        // The earlier markers go first, so each call leaves only the shown destination's points.
        removeTargetDestinationMarkers();
        // The first load may come before the map is ready; the next tick draws them then.
        if (mMap == null) return;
        for (TargetDestinationPoint targetDestinationPoint : targetDestinationPoints) {
            targetDestinationMarkers.add(mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(targetDestinationPoint.getLatitude(), targetDestinationPoint.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_target_destination))));
        }
    }

    /**
     * Takes each marker off the map, then empties the list, so the list never keeps a removed
     * marker.
     */
    private void removeTargetDestinationMarkers() {
        for (Marker marker : targetDestinationMarkers) {
            marker.remove();
        }
        targetDestinationMarkers.clear();
    }

    /**
     * Hides the panel and also clears its markers from the map, so no points stay drawn while
     * inactive.
     */
    @Override
    public void targetDestinationNotActive() {
        targetDestinationViewGroup.setVisibility(View.GONE);
        removeTargetDestinationMarkers();
    }

    @Override
    public void targetDestinationActive() {
        targetDestinationViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTargetDestinationButton() {
        addTargetDestinationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTargetDestinationButton() {
        addTargetDestinationButton.setVisibility(View.GONE);
    }

    /**
     * Uses BaseFragment's dismissable dialog to explain the peak color used by createPolygon.
     */
    @OnClick(R.id.peakAreaViewGroup)
    public void onPeakAreaClicked() {
        super.showDismissableDialog(getString(R.string.peak_area), getString(R.string.peak_area_desc));
    }

    @OnClick(R.id.demandAreaViewGroup)
    public void onDemandAreaClicked() {
        super.showDismissableDialog(getString(R.string.demand_area), getString(R.string.demand_are_desc));
    }

    /**
     * putExtra needs Dispatch to be Serializable or Parcelable. The result comes back tagged with
     * DETAILS_REQUEST_CODE.
     */
    @Override
    public void startDispatchDetailsActivity(Dispatch dispatch) {
        Intent intent = new Intent(getActivity(), DispatchDetailsActivity.class);
        intent.putExtra("EXTRA_DISPATCH", dispatch);
        startActivityForResult(intent, DETAILS_REQUEST_CODE);
    }
}
