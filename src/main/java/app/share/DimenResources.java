/*
 * Re-exports one dimension resource id from R as a constant of this class.
 */
package app.share;

import com.lordedex.callrecorder.R;

public class DimenResources {
	public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
}
