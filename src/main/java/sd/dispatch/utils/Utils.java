/*
 * Scales dp by densityDpi over 160 from the system display metrics, then rounds; 16 dp at 480 dpi
 * gives 48.0.
 */
package sd.dispatch.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {

    public static float convertDpToPixel(float dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
