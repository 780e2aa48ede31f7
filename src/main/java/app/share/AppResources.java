/*
 * Re-exports two string resource ids from R as constants for code in package app.share.
 */
package app.share;

import com.lordedex.callrecorder.R;

public class AppResources {
	public static final int ShareAction = R.string.ShareAction;
	public static final int default_button = R.string.default_button;
}
