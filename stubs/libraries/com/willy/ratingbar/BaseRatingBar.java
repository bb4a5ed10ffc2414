// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar): not the real library.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of 5 stars drawn as text. Tapping star n sets the rating to n; stars up to the rating are
 * filled.
 */
public class BaseRatingBar extends LinearLayout {

    /**
     * Always five whole stars, whatever the layout attributes say, where the library reads the
     * star count from them.
     */
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int starRating = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            star.setGravity(Gravity.CENTER);
            star.setOnClickListener(v -> changeRating(starRating, true));
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        rating = newRating;
        showRating();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = (TextView) getChildAt(i);
            // Math.round fills only whole stars, so a rating of 2.5 shows three, unlike the
            // library's partly filled star.
            boolean filled = i < Math.round(rating);
            star.setText(filled ? "\u2605" : "\u2606");
            star.setTextColor(filled ? Color.rgb(255, 179, 0) : Color.GRAY);
        }
    }
}
