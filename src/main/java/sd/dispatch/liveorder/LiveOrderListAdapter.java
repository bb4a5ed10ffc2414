/*
 * Shows live dispatch offers as RecyclerView rows; each row shows price, addresses, distances,
 * note and car type, plus a countdown to the offer's expiry. Buttons and the map label forward the
 * row's dispatch to a LiveDispatchActionListener. Expiry and ignore remove the row by dispatch id,
 * then report the remaining count. The adapter edits the list it was given in place, and every
 * change is followed by a notify call so RecyclerView positions stay in step. Every timer started
 * is kept so that cancelCountDownTimers can stop them. Each ViewHolder draws markers on its own
 * MapView once the map is ready and a dispatch is tagged.
 */
package sd.dispatch.liveorder;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.domain.dispatch.model.Dispatch;

public class LiveOrderListAdapter extends RecyclerView.Adapter<LiveOrderListAdapter.ViewHolder> {

  private final Context mContext;
  /**
   * The car type names and ids are parallel arrays from resources: the id at index i belongs to
   * the name at index i. getCarTypeIndexFromId relies on that order.
   */
  private String[] mCarTypes;
  private int[] mCarTypesIds;

  /**
   * This is the caller's list, not a copy, so addItem and removeItem change it directly. Row
   * positions index into it.
   */
  private List<Dispatch> mDispatchesList;
  private Session mSession;


  public interface LiveDispatchActionListener {
    void onAccept(Dispatch dispatch);

    /**
     * remainingListSize is counted after the row has already been removed.
     */
    void onReject(String dispatchId, int remainingListSize);

    void onItemRemoved(int remainingListSize);

    /**
     * Called when the user asks to see the dispatch on the map.
     */
    void onShowMapClicked(Double pickUpLatitude, Double pickUpLongitude, Double dropOffLatitude,
                          Double dropOffLongitude, Double driverLatitude, Double driverLongitude);
  }

  private LiveDispatchActionListener liveDispatchActionListener;


  /**
   * These hold the last values passed to onDriverLocationUpdated, or 0 before any update. They are
   * read only by calculateToClientDistance.
   */
  private double mDriverLocationLat;
  private double mDriverLocationLng;
  private int mDriverCarTypeId;

  /**
   * Every timer started in onBindViewHolder is appended here and never taken out, so the list also
   * holds finished and replaced timers.
   */
  private ArrayList<CountDownTimer> mCountDownTimers;


  public LiveOrderListAdapter(Context context, List<Dispatch> dispatches, Session session, LiveDispatchActionListener listener) {
    mContext = context;
    mDispatchesList = dispatches;
    mSession = session;
    liveDispatchActionListener = listener;
    mCarTypes = mContext.getResources().getStringArray(R.array.car_types);
    mCarTypesIds = mContext.getResources().getIntArray(R.array.car_types_id);

    // Compared with each dispatch's car type in onBindViewHolder to decide whether the type label
    // is shown.
    mDriverCarTypeId = Integer.valueOf(mSession.getDriver().getCarTypeId());
    mCountDownTimers = new ArrayList<CountDownTimer>();

  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // attachToRoot is false because RecyclerView adds the row view itself.
    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_dispatch, parent, false);
    // The adapter's context is passed, not the parent's; the holder later hands it to the marker
    // drawing call.
    return new ViewHolder(itemView, mContext);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    final Dispatch dispatch = mDispatchesList.get(position);
    // A null entry leaves the holder showing whatever an earlier bind put in it.
    if (dispatch == null) {
      return;
    }

    // The map is tagged with this dispatch before anything else, so markers match this row even if
    // the map becomes ready later.
    holder.bindMapView(dispatch);


    // Without this, a recycled holder would keep ticking for its previous dispatch: it would write
    // that dispatch's seconds into this row and remove that dispatch when time runs out.
    if (holder.countDownTimer != null) {
      holder.countDownTimer.cancel();
      holder.countDownTimer = null;
    }

    // With no expiration date, or one already past, no countdown is started; the price,
    // addresses, note, car type and click listeners below are still set for that row.
    // Remaining time in milliseconds; for example, an expiry 30500 ms away starts a timer whose
    // first tick shows 30.
    long countdown = dispatch.getExpirationDate() == null ? 0 : dispatch.getExpirationDate() - new Date().getTime();
    if (countdown > 0) {
      // A new timer is started on every bind; any earlier timer of this holder is cancelled first,
      // and cancelCountDownTimers stops all of them.
      CountDownTimer timer = new CountDownTimer(countdown, 1000) {
        public void onTick(long millis) {
          // Integer division truncates, so a tick with 999 ms left shows 0.
          holder.counterTextView.setText(String.valueOf(millis / 1000));
        }

        public void onFinish() {
          // The row is removed by id rather than position, because earlier removals may have
          // shifted positions since this bind.
          removeItem(dispatch.getDispatchId());
          liveDispatchActionListener.onItemRemoved(mDispatchesList.size());
        }
      }.start();

      mCountDownTimers.add(timer);
      holder.countDownTimer = timer;
    } else if (dispatch.getExpirationDate() != null) {
      // Its timer may have been cancelled when its holder was rebound, so it is removed here.
      holder.itemView.post(() -> {
        removeItem(dispatch.getDispatchId());
        liveDispatchActionListener.onItemRemoved(mDispatchesList.size());
      });
    }


    // US symbols keep '.' as the decimal separator. The "##.##" pattern keeps at most two decimals
    // and drops trailing zeros, so 12.0 shows "12" and 7.5 shows "7.5".
    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
    DecimalFormat decimalFormat = new DecimalFormat("##.##", otherSymbols);

    holder.fromDistanceTextView.setText(mContext.getResources().getString(R.string.distance_km, dispatch.getDistanceToClient()));
    holder.priceTextView.setText(dispatch.getPrice() == null ? "" : decimalFormat.format(dispatch.getPrice()));
    holder.fromAddressTextView.setText(dispatch.getFromAddress());


    // A drop-off counts as present only when both coordinates are non-null and non-zero. Otherwise
    // the order is shown as an open trip, with the destination and price groups hidden.
    if (dispatch.getDropOffLatitude() != null && dispatch.getDropOffLongitude() != null
        && (dispatch.getDropOffLatitude() != 0 && dispatch.getDropOffLongitude() != 0)) {
      holder.toViewGroup.setVisibility(View.VISIBLE);
      holder.priceViewGroup.setVisibility(View.VISIBLE);
      holder.toAddressTextView.setText(dispatch.getToAddress());
      holder.openTripTextView.setVisibility(View.GONE);

    } else {
      holder.toViewGroup.setVisibility(View.GONE);
      holder.priceViewGroup.setVisibility(View.GONE);
      holder.openTripTextView.setVisibility(View.VISIBLE);
    }

    holder.toDistanceTextView.setText(mContext.getResources().getString(R.string.distance_km, dispatch.getDistanceKm()));

    // TextUtils.isEmpty is true for both null and "", so either hides the note group.
    if (TextUtils.isEmpty(dispatch.getDriverNote())) {
      holder.noteViewGroup.setVisibility(View.GONE);
    } else {
      holder.noteViewGroup.setVisibility(View.VISIBLE);
      holder.noteTextView.setText(dispatch.getDriverNote());
    }


    // The car-type label is shown only when the order's type differs from the driver's; otherwise
    // it is hidden.
    if (mDriverCarTypeId != dispatch.getCarTypeId()) {
      // An id missing from the id array falls back to index 0. For example, with ids {1, 2, 3}, id
      // 2 gives index 1 and the second name, while id 9 gives the first name.
      int index = getCarTypeIndexFromId(dispatch.getCarTypeId());
      String carType = mCarTypes[index];
      holder.orderTypeTextView.setText(carType);
      holder.orderTypeTextView.setVisibility(View.VISIBLE);
    } else {
      holder.orderTypeTextView.setVisibility(View.GONE);
    }

    // The listeners are replaced on each bind, so a click always acts on the dispatch most
    // recently bound to this holder.
    holder.pickupButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        liveDispatchActionListener.onAccept(dispatch);
      }
    });

    holder.ignoreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The row is removed before onReject is called, so with three rows the listener receives a
        // remaining size of 2.
        removeItem(dispatch.getDispatchId());
        liveDispatchActionListener.onReject(dispatch.getDispatchId(), mDispatchesList.size());
      }
    });

    holder.mapTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The coordinates are passed as boxed Doubles exactly as the dispatch holds them, nulls
        // included.
        Double pickUpLatLng = dispatch.getPickUpLatitude();
        Double pickUpLongLng = dispatch.getPickUpLongitude();
        Double dropOffLatLng = dispatch.getDropOffLatitude();
        Double dropOffLongLng = dispatch.getDropOffLongitude();

        Double driverLatLng = dispatch.getDriverLatitude();
        Double driverLongLng = dispatch.getDriverLongitude();

        liveDispatchActionListener.onShowMapClicked(pickUpLatLng, pickUpLongLng, dropOffLatLng, dropOffLongLng, driverLatLng, driverLongLng);
      }
    });

  }

  /**
   * Linear search through the ids; it returns 0 both for the first entry and for an id that is not
   * found.
   */
  private int getCarTypeIndexFromId(int id) {
    for (int i = 0; i < mCarTypesIds.length; i++) {
      if (mCarTypesIds[i] == id)
        return i;
    }
    return 0;
  }

  /**
   * The map may become ready before or after a dispatch is bound. Both onMapReady and bindMapView
   * therefore call setMapLocation, which draws only once both the map and the dispatch tag are
   * present.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.ignoreButton)
    Button ignoreButton;

    @BindView(R.id.pickupButton)
    Button pickupButton;

    @BindView(R.id.orderActionViewGroup)
    ViewGroup orderActionViewGroup;

    @BindView(R.id.counterTextView)
    TextView counterTextView;

    @BindView(R.id.orderTypeTextView)
    TextView orderTypeTextView;


    @BindView(R.id.toViewGroup)
    ViewGroup toViewGroup;

    @BindView(R.id.fromViewGroup)
    ViewGroup fromViewGroup;

    @BindView(R.id.priceViewGroup)
    ViewGroup priceViewGroup;


    @BindView(sd.dispatch.R.id.toAddressTextView)
    TextView toAddressTextView;

    @BindView(sd.dispatch.R.id.fromAddressTextView)
    TextView fromAddressTextView;

    @BindView(R.id.toDistanceTextView)
    TextView toDistanceTextView;

    @BindView(R.id.fromDistanceTextView)
    TextView fromDistanceTextView;

    @BindView(R.id.orderIdViewGroup)
    ViewGroup orderIdViewGroup;

    @BindView(R.id.noteViewGroup)
    ViewGroup noteViewGroup;


    @BindView(R.id.noteTextView)
    TextView noteTextView;

    @BindView(R.id.openTripTextView)
    TextView openTripTextView;


    @BindView(R.id.toDestLabelTextView)
    TextView toDestLabelTextView;

    @BindView(R.id.sdgLabelTextView)
    TextView sdgLabelTextView;


    @BindView(R.id.mapContentView)
    MapView mapContentView;

    @BindView(R.id.mapTextView)
    TextView mapTextView;


    private View mainView;
    private Context mContext;
    private GoogleMap mGoogleMap;
    /**
     * The timer counting down for the dispatch currently bound. onBindViewHolder cancels it before
     * starting the next one.
     */
    private CountDownTimer countDownTimer;


    public ViewHolder(View itemView, Context context) {
      super(itemView);
      // Binding must happen first; until then mapContentView is null and the map would never be
      // set up.
      ButterKnife.bind(this, itemView);
      mainView = itemView;
      mContext = context;


      if (mapContentView != null) {
        // Initialize the MapView
        mapContentView.onCreate(null);
        // Set this class as the callback for when the Map is ready to be used.
        mapContentView.getMapAsync(this);
      }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
      mGoogleMap = googleMap;
      mGoogleMap.getUiSettings().setZoomControlsEnabled(true);

      // Once the map is ready, the VIEW object can start so a map update
      // request can be sent
      mapContentView.onStart();
      // Draws the markers now if bindMapView has already tagged a dispatch; otherwise the next
      // bind draws them.
      setMapLocation();

    }


    private void setMapLocation() {
      // If the map is not ready, or does not have a location set, don't do anything
      if (mGoogleMap == null) {
        return;
      }

      // Reads the dispatch stored by bindMapView; the tag holds only the most recent dispatch
      // bound to this holder.
      Dispatch dispatch = (Dispatch) mapContentView.getTag();
      if (dispatch == null) {
        return;
      }


      MapUtilKt.displayMarker(mGoogleMap, mContext, dispatch.getPickUpLatitude(), dispatch.getPickUpLongitude(), dispatch.getDropOffLatitude(),
          dispatch.getDropOffLongitude(), dispatch.getDriverLatitude(), dispatch.getDriverLongitude());

    }

    private void bindMapView(final Dispatch dispatch) {
      // The row view is tagged with its holder, and the map view with the dispatch that
      // setMapLocation reads back.
      mainView.setTag(this);
      mapContentView.setTag(dispatch);
      setMapLocation();
    }
  }


  @Override
  public int getItemCount() {
    return mDispatchesList.size();
  }


  /**
   * A dispatch whose id is already in the list is ignored. A new one is appended, so with two rows
   * it is inserted and notified at position 2.
   */
  public void addItem(Dispatch dispatch) {
    for (Dispatch item : mDispatchesList) {
      if (item.getDispatchId().equals(dispatch.getDispatchId()))
        return;
    }

    mDispatchesList.add(dispatch);
    notifyItemInserted((mDispatchesList.size() - 1));
  }

  /**
   * Only the first entry with a matching id is removed, and null entries are skipped. An unknown
   * id changes nothing and sends no notification.
   */
  public void removeItem(String dispatchId) {
    if (mDispatchesList.size() > 0) {
      int index = -1;
      for (int i = 0; i < mDispatchesList.size(); i++) {
        Dispatch dispatch = mDispatchesList.get(i);
        if (dispatch != null && dispatch.getDispatchId().equals(dispatchId)) {
          index = i;
          break;
        }
      }
      if (index >= 0) {
        mDispatchesList.remove(index);
        notifyItemRemoved(index);
      }
    }
  }

  /**
   * Only stores the location; rows already on screen are not rebound.
   */
  public void onDriverLocationUpdated(double lat, double lng) {
    mDriverLocationLat = lat;
    mDriverLocationLng = lng;
  }


  /**
   * Builds two Location objects and returns the straight-line distance between them in metres, as
   * Location.distanceTo returns.
   */
  private float calculateToClientDistance(double toLat, double toLng) {
    Location driverLocation = new Location("origin");
    driverLocation.setLatitude(mDriverLocationLat);
    driverLocation.setLongitude(mDriverLocationLng);

    Location destination = new Location("destination");
    destination.setLatitude(toLat);
    destination.setLongitude(toLng);

    return driverLocation.distanceTo(destination);
  }

  /**
   * Cancels every tracked timer but leaves the list and each holder's timer field as they are.
   */
  public void cancelCountDownTimers() {
    for (CountDownTimer timer : mCountDownTimers) {
      if (timer != null) {
        timer.cancel();
      }
    }
  }

}
