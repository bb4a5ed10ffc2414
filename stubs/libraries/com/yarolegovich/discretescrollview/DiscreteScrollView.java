// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview): a horizontal
// RecyclerView with a pager snap, not the real library.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in a row, keeps the current item centred and moves one item per fling. The
 * current item is the one centred when scrolling stops; listeners hear of it after the first
 * layout with items, whenever a scroll ends on another position, and when the current item is
 * removed or the data set is replaced.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<?>> onItemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = NO_POSITION;
    private boolean currentItemGone;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            currentItemGone = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (currentPosition >= positionStart && currentPosition < positionStart + itemCount) {
                currentItemGone = true;
            }
        }
    };

    /**
     * The attributes are passed on but none are read here, so the list is always horizontal; the
     * real view can also be vertical.
     */
    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        currentPosition = NO_POSITION;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Side padding of half the free width lets the first and last items reach the centre;
            // the current item (the first one at the start) is then laid out at the padding edge.
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                post(() -> {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(
                            currentPosition == NO_POSITION ? 0 : currentPosition, 0);
                });
                return;
            }
        }
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            currentPosition = NO_POSITION;
            return;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        ViewHolder viewHolder = snapView == null ? null : getChildViewHolder(snapView);
        int position = viewHolder == null ? NO_POSITION : viewHolder.getAbsoluteAdapterPosition();
        if (position == NO_POSITION || (position == currentPosition && !currentItemGone)) {
            return;
        }
        currentPosition = position;
        currentItemGone = false;
        for (OnItemChangedListener<?> listener : new ArrayList<>(onItemChangedListeners)) {
            ((OnItemChangedListener<ViewHolder>) listener).onCurrentItemChanged(viewHolder, position);
        }
    }
}
