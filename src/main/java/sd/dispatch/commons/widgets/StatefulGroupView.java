package sd.dispatch.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import sd.dispatch.databinding.ViewStatefulGroupviewBinding;

/**
 * Holds content and shows one state at a time over it: progress, the content itself, a
 * connection error with "try again", a business error, or an empty view.
 */
public class StatefulGroupView extends FrameLayout {

	public enum State {
		PROGRESS_STATE,
		NORMAL_STATE,
		TIMEOUT_STATE,
		BUSINESS_ERROR_STATE,
		EMPTY_STATE
	}

	public interface TryAgainClickListener {
		void onTryAgainClicked();
	}

	private final ViewStatefulGroupviewBinding stateBinding;
	private TryAgainClickListener tryAgainClickListener;
	private View emptyView;
	private State state = State.NORMAL_STATE;

	public StatefulGroupView(Context context) {
		this(context, null);
	}

	public StatefulGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated with attach true, so the overlay is this view's first child.
		// StatefulRecyclerView relies on that.
		stateBinding = ViewStatefulGroupviewBinding.inflate(LayoutInflater.from(context), this, true);
		stateBinding.tryAgainButton.setOnClickListener(v -> {
			if (tryAgainClickListener != null) {
				tryAgainClickListener.onTryAgainClicked();
			}
		});
		// Starts with the overlay hidden.
		goToState(State.NORMAL_STATE);
	}

	public void setTryAgainClickListener(TryAgainClickListener tryAgainClickListener) {
		this.tryAgainClickListener = tryAgainClickListener;
	}

	/**
	 * Shown in the empty state instead of the content.
	 */
	public void setEmptyView(View emptyView) {
		stateBinding.emptyView.removeAllViews();
		this.emptyView = emptyView;
		if (emptyView != null) {
			stateBinding.emptyView.addView(emptyView);
		}
		// Re-applied so that an empty view set while already in the empty state shows at once.
		goToState(state);
	}

	public View getEmptyView() {
		return emptyView;
	}

	public State getState() {
		return state;
	}

	public void goToState(State state) {
		this.state = state;
		stateBinding.progressView.setVisibility(state == State.PROGRESS_STATE ? VISIBLE : GONE);
		stateBinding.connectionErrorView.setVisibility(state == State.TIMEOUT_STATE ? VISIBLE : GONE);
		stateBinding.businessErrorView.setVisibility(state == State.BUSINESS_ERROR_STATE ? VISIBLE : GONE);
		// In the empty state with no empty view, the overlay shows nothing and the content stays
		// hidden.
		stateBinding.emptyView.setVisibility(state == State.EMPTY_STATE && emptyView != null ? VISIBLE : GONE);
		stateBinding.getRoot().setVisibility(state == State.NORMAL_STATE ? GONE : VISIBLE);
		View content = getContentView();
		if (content != null) {
			// INVISIBLE rather than GONE keeps the content's size, so the layout does not jump
			// between states.
			content.setVisibility(state == State.NORMAL_STATE ? VISIBLE : INVISIBLE);
		}
	}

	/**
	 * The view whose state this is; none in a plain group.
	 */
	protected View getContentView() {
		return null;
	}
}
