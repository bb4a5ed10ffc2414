/*
 * Shows a live list of dispatch offers, each card counting down to its expiration time and leaving
 * the list when that time runs out. The adapter owns the list: addItem, addDispatches and
 * removeItem change it and send the matching RecyclerView notifications. onBindViewHolder fills a
 * recycled holder, starts its countdown and wires accept and reject to the listener. Each holder
 * keeps at most one running CountDownTimer, cancelled on rebind or recycle, and every started
 * timer is also kept in a shared list so cancelCountDownTimers can stop them all. A dispatch's car
 * type id picks an index into parallel resource arrays.
 */
package sd.dispatch.liveorder.liveorder2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.ncorti.slidetoact.SlideToActView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.commons.ViewExtensions;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.Restaurant;
import sd.dispatch.domain.user.model.Driver;

public class LiveOrder2ListAdapter extends RecyclerView.Adapter<LiveOrder2ListAdapter.ViewHolder> {
    private static final String TAG = "LiveOrderListAdapter";

    private final Context mContext;
    /**
     * Positions in this list are the adapter positions, so each change to it is followed by the
     * matching notify call.
     */
    private List<Dispatch> mDispatchesList = new ArrayList<>();
    private ArrayList<CountDownTimer> mCountDownTimers;
    /**
     * These six arrays are parallel: one index, found by getCarTypeIndexFromId, selects the name,
     * id, description, fill colour, stroke colour and icon of one car type.
     */
    private String[] mCarTypes;
    private int[] mCarTypesIds;
    private String[] mCarTypesDescriptions;
    private TypedArray mCarTypesColors;
    private TypedArray mCarTypesStrokeColors;
    private TypedArray mCarTypesIcons;
    private LiveDispatchActionListener liveDispatchActionListener;
    private Session mSession;
    private int mDriverCarTypeId = 1;
    /**
     * Driver coordinates, 0.0 until onDriverLocationUpdated is first called; read only by
     * calculateToClientDistance.
     */
    private double mDriverLocationLat;
    private double mDriverLocationLng;

    public LiveOrder2ListAdapter(Context context, Session session, LiveDispatchActionListener liveDispatchActionListener) {
        mContext = context;
        mSession = session;
        this.liveDispatchActionListener = liveDispatchActionListener;
        mCarTypes = context.getResources().getStringArray(R.array.car_types);
        mCarTypesIds = context.getResources().getIntArray(R.array.car_types_id);
        mCarTypesDescriptions = context.getResources().getStringArray(R.array.car_types_descriptions);
        mCarTypesColors = context.getResources().obtainTypedArray(R.array.car_types_colors);
        mCarTypesStrokeColors = context.getResources().obtainTypedArray(R.array.car_types_stroke_colors);
        mCarTypesIcons = context.getResources().obtainTypedArray(R.array.car_types_icons);

        Driver driver = mSession.getDriver();

        if (driver != null) {
            // The car type id is stored as a string; parseInt throws NumberFormatException if it
            // is not a plain integer. Without a driver the default of 1 stays.
            mDriverCarTypeId = Integer.parseInt(driver.getCarTypeId());
        }
        mCountDownTimers = new ArrayList<CountDownTimer>() {
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_dispatch2, parent, false);
        return new ViewHolder(view, mContext);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cancelling first stops the holder's previous timer from ticking into this card or
        // removing the dispatch it showed before.
        cancelHolderTimer(holder);
        final Dispatch dispatch = mDispatchesList.get(position);

        if (dispatch == null) {
            Log.d(TAG, "onBindViewHolder: Dispatch is null");
            return;
        }

        if (dispatch.getExpirationDate() == null) {
            Log.d(TAG, "onBindViewHolder: dispatch getExpirationDate() == null");
            return;
        }
        // Milliseconds left until the dispatch expires, measured against the device clock. An item
        // already past expiry is left unbound and its holder is hidden, so it neither shows nor
        // acts on whatever the recycled holder last held.
        long counter = dispatch.getExpirationDate() - new Date().getTime();
        // For example, an expiration 10 000 ms after now gives counter 10000 and the card is
        // shown; at or past expiry counter is 0 or negative.
        if (counter <= 0) {
            Log.d(TAG, "onBindViewHolder: counter <= 0");
            holder.itemView.setVisibility(View.INVISIBLE);
            // Its timer may have been cancelled with an earlier holder, so it is removed here.
            holder.itemView.post(() -> {
                removeItem(dispatch.getDispatchId());
                liveDispatchActionListener.onItemRemoved(mDispatchesList.size());
            });
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        // All three indicators are hidden first and then one kind is shown: the config value
        // "progress" selects the bar, and any other value, empty or null included, selects the
        // counter text and its label.
        holder.counterTextView.setVisibility(View.GONE);
        holder.counterLabelTextView.setVisibility(View.GONE);
        holder.dispatchProgressBar.setVisibility(View.GONE);
        AppConfig appConfig;
        // Without a session the default config is used.
        if (mSession == null) {
            appConfig = AppConfig.getDefaultConfig();
        } else {
            appConfig = mSession.getAppConfig();
        }
        if (!TextUtils.isEmpty(appConfig.getDispatchDelayUi()) && appConfig.getDispatchDelayUi().equals("progress")) {
            holder.dispatchProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.counterTextView.setVisibility(View.VISIBLE);
            holder.counterLabelTextView.setVisibility(View.VISIBLE);
        }
        // The bar's maximum comes from the dispatch's counter, while its progress starts at the
        // remaining milliseconds.
        holder.dispatchProgressBar.setMax(Integer.parseInt(String.valueOf(dispatch.getCounter())));
        holder.dispatchProgressBar.setProgress((int) counter);
        // Animates progress from the remaining value down to 1 over exactly the remaining time;
        // with counter 8000 it runs from 8000 to 1 in 8 seconds.
        ObjectAnimator.ofInt(holder.dispatchProgressBar, "progress", (int) counter, 1)
                .setDuration(counter)
                .start();

        // A new timer is started on every bind and kept in the list and on the holder; the
        // holder's earlier timer is cancelled on rebind and recycle, and cancelCountDownTimers
        // stops all of them.
        holder.countDownTimer = new CountDownTimer(counter, 1000) {
            public void onTick(long millisUntilFinished) {
                holder.counterTextView.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            public void onFinish() {
                removeItem(dispatch.getDispatchId());
                liveDispatchActionListener.onItemRemoved(mDispatchesList.size());
            }
        }.start();
        mCountDownTimers.add(holder.countDownTimer);

        String price;
        // US symbols keep the decimal separator a period whatever the device locale. The pattern
        // keeps at most two fraction digits and drops trailing zeros: 12.0 prints "12" and 7.456
        // prints "7.46".
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat("##.##", otherSymbols);

        price = df.format(dispatch.getPrice());

        holder.priceTextView.setText(price);

        // A missing drop-off point, null or exactly 0 in either coordinate, marks an open trip:
        // the price is hidden and the open-trip label shown instead.
        if (dispatch.getDropOffLatitude() == null
                || dispatch.getDropOffLongitude() == null
                || dispatch.getDropOffLatitude() == 0
                || dispatch.getDropOffLongitude() == 0) {
            holder.priceViewGroup.setVisibility(View.GONE);
            holder.openTripTextView.setVisibility(View.VISIBLE);
        } else {
            holder.priceViewGroup.setVisibility(View.VISIBLE);
            holder.openTripTextView.setVisibility(View.GONE);
        }

        // The literal text "null" counts as no note, the same as empty or null.
        if (!TextUtils.isEmpty(dispatch.getDriverNote()) && !dispatch.getDriverNote().equals("null")) {
            holder.noteViewGroup.setVisibility(View.VISIBLE);
            holder.noteTextView.setText(dispatch.getDriverNote());
        } else {
            holder.noteViewGroup.setVisibility(View.GONE);
        }

        // An unknown car type id falls back to index 0, so such a card shows the first car type.
        // getColor returns the primary text colour if the entry at that index is not a colour.
        String carTypeText = mCarTypes[getCarTypeIndexFromId(dispatch.getCarTypeId())];
        String carTypeDescText = mCarTypesDescriptions[getCarTypeIndexFromId(dispatch.getCarTypeId())];
        int carTypeStroke = mCarTypesStrokeColors.getColor(getCarTypeIndexFromId(dispatch.getCarTypeId()), ContextCompat.getColor(mContext, R.color.colorPrimaryText));
        int carTypeColorId = mCarTypesColors.getColor(getCarTypeIndexFromId(dispatch.getCarTypeId()), ContextCompat.getColor(mContext, R.color.colorPrimaryText));
        Drawable carTypeIcon = mCarTypesIcons.getDrawable(getCarTypeIndexFromId(dispatch.getCarTypeId()));

        holder.orderTypeTextView.setText(carTypeText);
        holder.orderTypeTextView.setVisibility(View.VISIBLE);
        holder.carTypeImageView.setImageDrawable(carTypeIcon);
        holder.carTypeContainer.setCardBackgroundColor(carTypeColorId);
        holder.carTypeContainer.setStrokeColor(carTypeStroke);
        holder.carTypeDesc.setText(carTypeDescText);

        // The peak label is only set above 1 and cleared otherwise.
        if (dispatch.getPeakRate() > 1) {
            holder.peakRateTextView.setText("x" + dispatch.getPeakRate());
        } else {
            holder.peakRateTextView.setText("");
        }

        String dropOffText = "";
        String pickupText = "";

        if (!TextUtils.isEmpty(dispatch.getFromAddress())) {
            pickupText = dispatch.getFromAddress();
        }

        if (!TextUtils.isEmpty(dispatch.getToAddress())) {
            dropOffText = dispatch.getToAddress();
        }

        holder.startAddressTextView.setText(pickupText);
        holder.endAddressTextView.setText(dropOffText);

        String startDurationText;
        String endDurationText;

        // The start line always reads "0 mins" followed by the distance to the client; the end
        // line combines the estimated duration with the trip distance, each distance formatted
        // with the distance_km string in US locale.
        String startDistanceText = String.format(Locale.US, mContext.getResources().getString(R.string.distance_km), dispatch.getDistanceToClient());
        startDurationText = "0 mins" + " (" + startDistanceText + ")";

        holder.startDurationTextView.setText(startDurationText);

        startDistanceText = String.format(Locale.US, mContext.getResources().getString(R.string.distance_km), dispatch.getDistanceKm());
        startDurationText = dispatch.getEstimatedDuration() + " mins";

        endDurationText = startDurationText + " (" + startDistanceText + ")";

        holder.endDurationTextView.setText(endDurationText);

        // Food orders show the restaurant block. The image background and name are reset before
        // loading, so a recycled holder starts this card from blank; when the image URL is empty
        // no Picasso request is made.
        if (dispatch.getReferenceType().intValue() == Dispatch.FOOD_REFERENCE_TYPE) {
            Restaurant riderRestaurant = dispatch.getFoodOrder().getRestaurant();
            holder.storeViewGroup.setVisibility(View.VISIBLE);
            holder.storeImageView.setBackgroundResource(android.R.color.transparent);
            holder.storeNameTextView.setText("");
            if (!TextUtils.isEmpty(riderRestaurant.getImageUrl())) {
                Picasso.get().load(riderRestaurant.getImageUrl())
                        .fit().into(holder.storeImageView);
            }
            holder.storeNameTextView.setText(riderRestaurant.getName());
        } else {
            holder.storeViewGroup.setVisibility(View.GONE);
        }

        // The slider runs in the reverse direction when the session's locale is Arabic.
        holder.pickupButton.setReversed(mSession.isArabicLocale());
        // Completing the slide and tapping the card both report the same accept; neither changes
        // the list.
        holder.pickupButton.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                liveDispatchActionListener.onAccept(dispatch);
            }
        });
        ViewExtensions.INSTANCE.setSafeOnClickListener(holder.dispatchViewGroup, view -> {
            liveDispatchActionListener.onAccept(dispatch);
            return null;
        });
        holder.ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal happens before the callback, so the item count passed to onReject
                // already excludes this dispatch.
                removeItem(dispatch.getDispatchId());
                liveDispatchActionListener.onReject(dispatch.getDispatchId(), mDispatchesList.size());
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder must not keep a timer that would later remove its old dispatch.
        cancelHolderTimer(holder);
    }

    /**
     * Cancels the holder's timer, drops it from the shared list and clears the field; with no
     * timer it does nothing, so repeated calls are harmless.
     */
    private void cancelHolderTimer(ViewHolder holder) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            mCountDownTimers.remove(holder.countDownTimer);
            holder.countDownTimer = null;
        }
    }

    /**
     * Appends without the duplicate check addItem makes, and notifies the inserted range starting
     * at the old size: three existing plus two new items notify positions 3 and 4.
     */
    void addDispatches(List<Dispatch> items) {
        int startIndex = mDispatchesList.size();
        mDispatchesList.addAll(items);
        notifyItemRangeInserted(startIndex, items.size());
    }

    /**
     * Linear search over the id array; returns 0 when no id matches, which also makes index 0 the
     * fallback for every lookup above.
     */
    private int getCarTypeIndexFromId(int id) {
        for (int i = 0; i < mCarTypesIds.length; i++) {
            if (mCarTypesIds[i] == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Straight-line distance in metres, from Location.distanceTo, between the stored driver
     * position and the given client point.
     */
    private float calculateToClientDistance(double clientLat, double clientLng) {
        Location locationA = new Location("origin");
        locationA.setLatitude(mDriverLocationLat);
        locationA.setLongitude(mDriverLocationLng);
        Location locationB = new Location("destination");
        locationB.setLatitude(clientLat);
        locationB.setLongitude(clientLng);

        return locationA.distanceTo(locationB);
    }

    @Override
    public int getItemCount() {
        return mDispatchesList.size();
    }

    /**
     * Null dispatches and dispatch ids already in the list are ignored; new items go at the end.
     */
    public void addItem(Dispatch dispatch) {
        if (dispatch == null) {
            return;
        }
        for (Dispatch item : mDispatchesList) {
            if (item.getDispatchId().equals(dispatch.getDispatchId())) {
                return;
            }
        }

        mDispatchesList.add(dispatch);
        notifyItemInserted(mDispatchesList.size() - 1);
    }

    /**
     * Removes only the first entry whose id matches, skipping null entries; if none matches, the
     * list and the adapter are left as they were. For example, removing the id at index 2 of five
     * items notifies removal at position 2 and leaves four.
     */
    public void removeItem(String dispatchId) {
        if (mDispatchesList.size() > 0) {
            int indexToRemove = -1;
            for (int i = 0; i < mDispatchesList.size(); i++) {
                Dispatch dispatch = mDispatchesList.get(i);
                if (dispatch != null && dispatch.getDispatchId().equals(dispatchId)) {
                    indexToRemove = i;
                    break;
                }
            }
            if (indexToRemove >= 0) {
                mDispatchesList.remove(indexToRemove);
                notifyItemRemoved(indexToRemove);
            }
        }
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public Dispatch getDispatchByPosition(int position) {
        if (position >= 0 && position < mDispatchesList.size()) {
            return mDispatchesList.get(position);
        }
        return null;
    }

    /**
     * Only stores the coordinates; no notify is sent, so cards already shown are not redrawn.
     */
    public void onDriverLocationUpdated(double mDriverLocationLat, double mDriverLocationLng) {
        this.mDriverLocationLat = mDriverLocationLat;
        this.mDriverLocationLng = mDriverLocationLng;
    }

    /**
     * Cancels every timer still in the shared list but leaves the list as it is; timers cancelled
     * through cancelHolderTimer have already been taken out.
     */
    public void cancelCountDownTimers() {
        for (CountDownTimer timer : mCountDownTimers) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Callbacks from the adapter; onReject and onItemRemoved receive the list size after the
     * dispatch was removed.
     */
    public interface LiveDispatchActionListener {
        void onAccept(Dispatch dispatch);

        void onReject(String dispatchId, int itemCount);

        void onItemRemoved(int mDispatchesSize);
    }

    /**
     * All annotated fields are filled by ButterKnife.bind when the holder is built; countDownTimer
     * is not bound but set and cleared by the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ignoreButton)
        Button ignoreButton;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.priceViewGroup)
        ViewGroup priceViewGroup;
        @BindView(R.id.counterTextView)
        TextView counterTextView;
        @BindView(R.id.orderTypeTextView)
        TextView orderTypeTextView;
        @BindView(R.id.carTypeContainer)
        MaterialCardView carTypeContainer;
        @BindView(R.id.pickupButton)
        SlideToActView pickupButton;
        @BindView(R.id.orderActionViewGroup)
        ViewGroup orderActionViewGroup;
        @BindView(R.id.noteTextView)
        TextView noteTextView;
        @BindView(R.id.openTripTextView)
        TextView openTripTextView;
        @BindView(R.id.sdgLabelTextView)
        TextView sdgLabelTextView;
        @BindView(R.id.peakRateTextView)
        TextView peakRateTextView;
        @BindView(R.id.noteViewGroup)
        ViewGroup noteViewGroup;
        @BindView(R.id.storeViewGroup)
        ViewGroup storeViewGroup;
        @BindView(R.id.storeImageView)
        ImageView storeImageView;
        @BindView(R.id.carTypeImageView)
        ImageView carTypeImageView;
        @BindView(R.id.storeNameTextView)
        TextView storeNameTextView;
        @BindView(R.id.startDurationTextView)
        TextView startDurationTextView;
        @BindView(R.id.startAddressTextView)
        TextView startAddressTextView;
        @BindView(R.id.endDurationTextView)
        TextView endDurationTextView;
        @BindView(R.id.endAddressTextView)
        TextView endAddressTextView;
        @BindView(R.id.carTypeDescTextView)
        TextView carTypeDesc;
        @BindView(R.id.dispatchViewGroup)
        CardView dispatchViewGroup;
        @BindView(R.id.dispatchProgressBar)
        ProgressBar dispatchProgressBar;
        @BindView(R.id.counterLabelTextView)
        TextView counterLabelTextView;
        /**
         * The timer for the dispatch this holder currently shows, or null after it was cancelled.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
