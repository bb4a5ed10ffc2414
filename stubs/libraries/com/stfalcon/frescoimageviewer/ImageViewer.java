// Stand-in for FrescoImageViewer (com.github.stfalcon:frescoimageviewer): a plain full-screen
// dialog with images loaded by Picasso, not the real library.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the images side by side, one screen wide each, on black in a full-screen dialog, with the
 * optional overlay view on top. Back closes it; so does a vertical fling when swipe-to-dismiss is
 * allowed.
 */
public class ImageViewer {

    private final Dialog dialog;

    private ImageViewer(Builder<?> builder) {
        Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each item's toString() is taken as its URL and loaded by Picasso, so a null or empty
        // item leaves a blank page; the library loads through Fresco and can map items to URLs
        // with a formatter.
        for (Object image : builder.images) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(imageView, new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            String url = image == null ? null : image.toString();
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url).into(imageView);
            }
        }
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setFillViewport(true);
        scroller.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Any fling more vertical than horizontal dismisses at once, with no drag, unlike the
        // library, where the image follows the finger.
        if (builder.swipeToDismiss) {
            GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (Math.abs(velocityY) > Math.abs(velocityX)) {
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            scroller.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                return false;
            });
        }

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(scroller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setContentView(root);
    }

    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private boolean swipeToDismiss;
        private View overlayView;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = new ArrayList<>(images);
        }

        public Builder(Context context, T[] images) {
            this(context, Arrays.asList(images));
        }

        public Builder<T> allowSwipeToDismiss(boolean value) {
            this.swipeToDismiss = value;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
