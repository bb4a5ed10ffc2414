package sd.dispatch.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sd.dispatch.databinding.ViewStatefulRecyclerviewBinding;

/**
 * A list with states: after the data changes, updateState() shows the list, or the empty view
 * when the adapter has no items.
 */
public class StatefulRecyclerView extends StatefulGroupView {
	private final RecyclerView recyclerView;

	public StatefulRecyclerView(Context context) {
		this(context, null);
	}

	public StatefulRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		recyclerView = ViewStatefulRecyclerviewBinding.inflate(LayoutInflater.from(context), this).contentView;
		// the state overlay stays above the list
		getChildAt(0).bringToFront();
		// The super constructor already called goToState while recyclerView was still null, so the
		// list's visibility is first set here.
		goToState(getState());
	}

	public void init(RecyclerView.Adapter adapter, TryAgainClickListener tryAgainClickListener) {
		recyclerView.setAdapter(adapter);
		setTryAgainClickListener(tryAgainClickListener);
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public void updateState() {
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		// A missing adapter counts as empty. Call this after every data change, because the state
		// does not follow the adapter by itself.
		goToState(adapter == null || adapter.getItemCount() == 0 ? State.EMPTY_STATE : State.NORMAL_STATE);
	}

	@Override
	protected View getContentView() {
		return recyclerView;
	}
}
