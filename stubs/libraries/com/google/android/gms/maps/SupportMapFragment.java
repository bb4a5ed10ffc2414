// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps), not the real
// library: an androidx Fragment whose view is a plain FrameLayout and whose GoogleMap (see there)
// becomes ready once the fragment's view is laid out; getMapAsync callbacks run on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment's view is an empty FrameLayout that draws nothing, unlike the real fragment, which
 * shows a rendered map. Here a callback waits until that view is laid out with a nonzero size, and
 * a recreated view is attached to the same GoogleMap.
 */
public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(view);
        } else {
            map.view = view;
        }
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && getView() != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            View view = getView();
            if (view == null) {
                waiting.add(callback);
            } else if (view.getWidth() > 0 && view.getHeight() > 0) {
                callback.onMapReady(map);
            } else {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (right - left > 0 && bottom - top > 0) {
                            v.removeOnLayoutChangeListener(this);
                            deliver(callback);
                        }
                    }
                });
            }
        });
    }
}
