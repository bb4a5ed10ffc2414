/*
 * Converts dp to pixels, truncating any fraction toward zero.
 */
package sd.dispatch.commons;

import sd.dispatch.utils.Utils;

public class ViewUtil {

	public static int dpToPx(int dp) {
		return (int) Utils.convertDpToPixel(dp);
	}
}
