/*
 * Feeds a RecyclerView with a mixed list of rows: date headers with a day total, single-point
 * dispatch cards, multi-point dispatch cards, and null entries that render as a loading spinner.
 * getItemViewType picks a view-type id for each row, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder then casts the row back and hands its data and the shared
 * click listener to that holder. The backing list is shared with the caller and changed in place
 * by the add, remove and update methods. Each of these sends the matching notify call so the view
 * stays in step with the list.
 */
package sd.dispatch.dispatches.list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import sd.dispatch.R;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.domain.dispatch.model.DatePriceItem;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.DispatchItem;
import sd.dispatch.domain.dispatch.model.ListItem;

public class DispatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DispatchAdapter";
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; any id other
     * than 1, 2 or 3 is inflated as the spinner row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private final int VIEW_MULTI_POINT_DISPATCH = 2;
    private final int VIEW_DATE = 3;
    private OrderClickListener mListener;
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. The methods below edit it directly, so the
     * caller sees every change.
     */
    private List<ListItem> mDispatchList;

    public DispatchListAdapter(Context context, ArrayList<ListItem> dispatchList, OrderClickListener listener) {
        mContext = context;
        mDispatchList = dispatchList;
        mListener = listener;
    }

    /**
     * Drops the final row, such as a null spinner added with add(null). On an empty list nothing
     * is removed or notified.
     */
    public void removeLast() {
        Log.v(TAG, "removeLast");
        int itemCount = mDispatchList.size();
        if (itemCount > 0) {
            mDispatchList.remove(itemCount - 1);
            notifyItemRemoved(itemCount - 1);
        }
    }

    /**
     * Replaces the trailing row with a page of new rows. With 21 rows it removes index 20 and then
     * inserts the page from index 20, so a 10-item page fills indices 20 to 29. There is no empty
     * check, so the list must hold at least one row or remove(-1) throws.
     */
    public void removeLastAndAppend(List<ListItem> items) {
        Log.v(TAG, "removeLastAndAppend");

        int itemCount = mDispatchList.size();
        mDispatchList.remove(itemCount - 1);
        notifyItemRemoved(itemCount - 1);
        int itemCount1 = mDispatchList.size();
        mDispatchList.addAll(itemCount1, items);
        notifyItemRangeInserted(itemCount1, items.size());
    }

    /**
     * Passing null appends a spinner row, since getItemViewType maps null to VIEW_PROG.
     */
    public void add(ListItem item) {
        Log.v(TAG, "add");
        mDispatchList.add(item);
        notifyItemInserted(mDispatchList.size() - 1);
    }

    /**
     * Reports a full-range removal followed by a full-range insertion rather than per-row changes,
     * so RecyclerView treats every old row as gone. The new rows are copied into the existing
     * list, so the reference the caller holds stays valid.
     */
    public void update(List<ListItem> dispatchList) {
        Log.v(TAG, "set");
        int itemCount = mDispatchList.size();
        mDispatchList.clear();
        // The removal must use the count captured before clear; otherwise RecyclerView's item
        // count would disagree with the adapter's.
        notifyItemRangeRemoved(0, itemCount);
        for (int i = 0; i < dispatchList.size(); i++) {
            mDispatchList.add(dispatchList.get(i));
        }
        notifyItemRangeInserted(0, dispatchList.size());
    }

    /**
     * Returns the raw row, which may be null (spinner) or a date header, so callers must check its
     * class before casting.
     */
    public ListItem getDispatch(int position) {
        return mDispatchList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder dispatchViewHolder;
        if (viewType == VIEW_ITEM) {
            // inflate your layout and pass it to view holder
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispatch, parent, false);
            dispatchViewHolder = new DispatchViewHolder(v1);
        } else if (viewType == VIEW_MULTI_POINT_DISPATCH) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_point_dispatch, parent, false);
            dispatchViewHolder = new MultiPointDispatchViewHolder(v1);
        } else if (viewType == VIEW_DATE) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_date, parent, false);
            dispatchViewHolder = new DateViewHolder(v1);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            dispatchViewHolder = new ProgressViewHolder(v);
        }
        return dispatchViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = mDispatchList.get(position);
        if (item == null) {
            return VIEW_PROG;
        } else if (item.getType() == 0) {
            // type 0: date header
            return VIEW_DATE;
        } else if (item.getType() == 1 && item instanceof DispatchItem) {
            // schema version 2 marks a multi-point dispatch
            if (((DispatchItem) item).getDispatch().getDispatchSchemaVersion().intValue() == Dispatch.DISPATCH_SCHEMA_V2) {
                return VIEW_MULTI_POINT_DISPATCH;
            } else {
                return VIEW_ITEM;
            }
        } else {
            return VIEW_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DispatchViewHolder) {
            DispatchViewHolder item = (DispatchViewHolder) holder;
            DispatchItem dispatchItem = (DispatchItem) mDispatchList.get(position);
            // Listeners are set on every bind because holders are recycled. setOnClickListener
            // replaces the previous listener, so a click reports the dispatch currently shown.
            item.bindListener(dispatchItem.getDispatch(), mListener);
            item.bindValues(dispatchItem.getDispatch());
        } else if (holder instanceof MultiPointDispatchViewHolder) {
            MultiPointDispatchViewHolder item = (MultiPointDispatchViewHolder) holder;
            DispatchItem dispatchItem = (DispatchItem) mDispatchList.get(position);
            item.bindValues(dispatchItem.getDispatch());
            item.bindListener(dispatchItem.getDispatch(), mListener);
        } else if (holder instanceof DateViewHolder) {
            DateViewHolder item = (DateViewHolder) holder;
            DatePriceItem dateItem = ((DatePriceItem) mDispatchList.get(position));
            item.bindValues(dateItem.getDate(), dateItem.getTotalPrice());
        } else {
            ProgressViewHolder item = (ProgressViewHolder) holder;
            item.progressView.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return mDispatchList.size();
    }

    /**
     * Single-point cards call onFoodOrderClicked when the dispatch has a food order and
     * onOrderClicked otherwise. Multi-point cards call onMultiPointDispatchClicked, and only from
     * their details button.
     */
    public interface OrderClickListener {
        void onOrderClicked(View sharedView, Dispatch dispatch);

        void onFoodOrderClicked(View view, Dispatch dispatch);

        void onMultiPointDispatchClicked(View view, Dispatch dispatch);
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(sd.dispatch.R.id.progressView)
        CircularProgressView progressView;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class DispatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentView)
        ConstraintLayout parentView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(sd.dispatch.R.id.toAddressTextView)
        TextView toAddressTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.distanceTextView)
        TextView distanceTextView;

        private Context mContext;

        public DispatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mContext = view.getContext();
        }

        public void bindListener(final Dispatch dispatch, final OrderClickListener listener) {
            // The food-order check runs at click time, on the dispatch captured when the listener
            // was bound.
            parentView.setOnClickListener(v -> {
                if (dispatch.getFoodOrder() != null) listener.onFoodOrderClicked(v, dispatch);
                else listener.onOrderClicked(v, dispatch);
            });
        }

        public void bindValues(Dispatch dispatch) {
            BigDecimal paidBalance = dispatch.getPaidBalance();
            BigDecimal paidCash = dispatch.getPaidCash();
            Dispatch.DispatchType dispatchType =
                    dispatch.getDispatchType() == null ? Dispatch.DispatchType.FIXED :
                            dispatch.getDispatchType();

            // Locale.US keeps ASCII digits and a dot as decimal separator whatever the device
            // locale; the price_sar resource supplies the pattern.
            String price = String.format(Locale.US, mContext.getString(R.string.price_sar), dispatch.getPrice());
            priceTextView.setText(price);
            toAddressTextView.setText(dispatch.getToAddress());

            timeTextView.setText(TimeUtil.getTime(dispatch.getCreatedAt()));
            distanceTextView.setText(String.format(Locale.US, mContext.getString(R.string.distance_km),
                    dispatch.getDistanceKm()));

            int referenceType = dispatch.getReferenceType();
            if (referenceType == Dispatch.FOOD_REFERENCE_TYPE) {
                dispatch.getFoodOrder();
            }

            Dispatch.Status status = dispatch.getStatus();
            if (status == Dispatch.Status.Completed || status == Dispatch.Status.Arrived ||
                    status == Dispatch.Status.Accepted) {
            } else {
            }

            if (referenceType == Dispatch.FOOD_REFERENCE_TYPE && dispatch.getFoodOrder() != null) {
                dispatch.getFoodOrder().getRestaurant();
                dispatch.getDeliveryPrice();
                dispatch.getOrderPrice();
            }
        }
    }

    public static class MultiPointDispatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.scheduledDateTextView)
        TextView scheduledStartDateTextView;
        @BindView(R.id.scheduledDateViewGroup)
        ViewGroup scheduledDateViewGroup;
        @BindView(R.id.multipointTextView)
        TextView multipointTextView;
        @BindView(sd.dispatch.R.id.paidCashTextView)
        TextView paidCashTextView;
        @BindView(sd.dispatch.R.id.paidBalanceTextView)
        TextView paidBalanceTextView;
        @BindView(R.id.firstStationTextView)
        TextView firstStationTextView;
        @BindView(R.id.lastStationTextView)
        TextView lastStationTextView;
        @BindView(R.id.distanceTextView)
        TextView distanceTextView;
        @BindView(R.id.dispatchDetailsButton)
        Button dispatchDetailsButton;

        private Context mContext;

        public MultiPointDispatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mContext = view.getContext();
        }

        public void bindValues(Dispatch dispatch) {
            BigDecimal paidBalance = dispatch.getPaidBalance();
            BigDecimal paidCash = dispatch.getPaidCash();

            // Twelve-hour clock with an AM/PM marker; Locale.US keeps the marker in English.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.US);
            dateTextView.setText(TimeUtil.getUpdatedAtPrettyTime(dispatch.getUpdatedAt()));
            // The text and the container's visibility are both set on every bind, in both
            // directions, because a recycled holder may still show the previous dispatch's
            // scheduled date.
            scheduledStartDateTextView.setText(dispatch.getScheduledStartDate() == null ? "" :
                    sdf.format(TimeUtil.parseDate(dispatch.getScheduledStartDate())));
            scheduledDateViewGroup.setVisibility(dispatch.getScheduledStartDate() == null ? View.GONE : View.VISIBLE);
            // getItemViewType sends only schema-V2 dispatches to this holder, so through the
            // adapter this label ends up visible.
            multipointTextView.setVisibility(dispatch.getDispatchSchemaVersion().intValue() == Dispatch.DISPATCH_SCHEMA_V2 ? View.VISIBLE : View.GONE);

            String price = String.format(Locale.US, mContext.getString(R.string.price_sar), dispatch.getPrice());
            priceTextView.setText(price);

            // Null amounts clear the text rather than leaving it, so a recycled card does not show
            // the previous dispatch's payment split.
            paidCashTextView.setText(paidCash == null ? "" :
                    String.format(Locale.US, this.mContext.getString(R.string.as_cash), paidCash));
            paidBalanceTextView.setText(paidBalance == null ? "" :
                    String.format(Locale.US, this.mContext.getString(R.string.as_balance), paidBalance));

            distanceTextView.setText(String.format(Locale.US, this.mContext.getString(R.string.distance_km),
                    dispatch.getDistanceKm()));
            firstStationTextView.setText(dispatch.getFromAddress());
            lastStationTextView.setText(dispatch.getToAddress());
        }

        void bindListener(Dispatch dispatch, OrderClickListener listener) {
            // Only the details button reacts to taps; no listener is set on the card body here.
            dispatchDetailsButton.setOnClickListener(v -> listener.onMultiPointDispatchClicked(v, dispatch));
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        private Context mContext;

        public DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mContext = view.getContext();
        }

        /**
         * Expects dateString as yyyyMMdd and parses it as midnight GMT. It is then rewritten as
         * full weekday, two-digit day and short month name, with Locale.US giving English names.
         */
        public void bindValues(String dateString, BigDecimal price) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date date = sdf.parse(dateString);
                SimpleDateFormat output = new SimpleDateFormat("EEEE, dd MMM", Locale.US);
                // If parsing fails, the ParseException skips this assignment and the raw input
                // string is displayed as-is.
                dateString = date == null ? dateString : output.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateTextView.setText(dateString);
            priceTextView.setText(String.format(Locale.US, mContext.getString(R.string.price_sar), price));
        }
    }

}
