// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar): not the real library.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rating bar used in the layouts; the tap animation of the real one is not reproduced.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
