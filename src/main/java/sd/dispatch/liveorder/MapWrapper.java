package sd.dispatch.liveorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around the map of a live dispatch row (item_new_dispatch, id wrapperView).
 */
public class MapWrapper extends FrameLayout {

    public MapWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
