package c.d.a.a;

import com.lordedex.callrecorder.R;

public class h_2 {
    public static final int migrating_data = R.string.migrating_data;
}
