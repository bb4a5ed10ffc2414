/*
 * Shows cancel reasons in a RecyclerView with one inflated row per reason. A tap on a row reports
 * that row's reason to the listener supplied at construction. The adapter keeps the caller's list
 * itself. Set adds to that list, and each bind attaches a click handler that captures the reason
 * for that row.
 */
package sd.dispatch.dispatches.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sd.dispatch.R;
import sd.dispatch.domain.dispatch.model.CancelReason;

public class CancelReasonsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CancelReason> mCancelReasonsList;
    private CancelReasonClickListener mListener;

    public CancelReasonsListAdapter(Context context, List<CancelReason> cancelReasonsList, CancelReasonClickListener listener) {
        mContext = context;
        // The list is stored as given, not copied. Set adds to this same list, so it must accept
        // additions, and the caller sees every addition.
        mCancelReasonsList = cancelReasonsList;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cancel_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder returns this adapter's ViewHolder for
        // every view type.
        ViewHolder viewHolder = (ViewHolder) holder;
        CancelReason cancelReason = mCancelReasonsList.get(position);
        viewHolder.bind(cancelReason, mListener);
        viewHolder.reasonTextView.setText(cancelReason.getReason());
    }

    public void set(List<CancelReason> cancelReasons) {
        // New reasons go after the existing ones; for example, 3 reasons plus 2 more gives 5 rows,
        // and notifyDataSetChanged then redraws the whole list.
        mCancelReasonsList.addAll(cancelReasons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCancelReasonsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cancelReasonViewGroup)
        ViewGroup cancelReasonViewGroup;

        @BindView(R.id.reasonTextView)
        TextView reasonTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A recycled holder gets its previous click listener replaced, so a tap reports the reason
         * last bound to that row.
         */
        public void bind(final CancelReason cancelReason, final CancelReasonClickListener listener) {
            cancelReasonViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReasonClicked(cancelReason);
                }
            });
        }

    }

    public interface CancelReasonClickListener {
        void onReasonClicked(CancelReason cancelReason);
    }
}
