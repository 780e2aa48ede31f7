/*
 * Re-exports one string resource id from R as a constant of this class.
 */
package c.d.a.a;

import com.lordedex.callrecorder.R;

public class StringResources {
    public static final int migrating_data = R.string.migrating_data;
}
