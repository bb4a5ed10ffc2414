/*
 * A map fragment that reports each press and release on the map to a listener. onCreateView lays a
 * transparent, full-size TouchableWrapper over the map's view. The wrapper's dispatchTouchEvent
 * notifies the listener and then passes the event on through super.
 */
package sd.dispatch.liveorder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollGoogleMap extends SupportMapFragment {
	
	private OnTouchListener mListener;
	
	public interface OnTouchListener {
		void onTouch();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, parent, savedInstanceState);
		// Added last, so it sits on top of the map's own children and is offered touches before
		// them.
		TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
		frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		((ViewGroup) layout).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return layout;
	}
	
	public void setListener(OnTouchListener listener) {
		mListener = listener;
	}
	
	public class TouchableWrapper extends FrameLayout {
		public TouchableWrapper(Context context) {
			super(context);
		}
		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			// Only ACTION_DOWN and ACTION_UP reach the listener; moves and other actions pass
			// through untouched. mListener is called directly, so setListener has to run before
			// the first touch arrives.
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mListener.onTouch();
					break;
				case MotionEvent.ACTION_UP:
					mListener.onTouch();
					break;
			}
			return super.dispatchTouchEvent(ev);
		}
	}
}
