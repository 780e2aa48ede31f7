/*
 * getProperty can return null; "true".equals then yields false instead of throwing.
 */
package c.f.a.e.c;

import android.content.Context;
import android.media.AudioManager;

public class AudioSources {
    /**
     * Whether the raw (unprocessed) audio source is supported.
     */
    public static boolean isUnprocessedSupported(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return "true".equals(am.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED));
    }
}
