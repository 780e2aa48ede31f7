/*
 * Re-exports one layout resource id from R as a constant of this class.
 */
package app.share;

import com.lordedex.callrecorder.R;

public class LayoutResources {
	public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
}
