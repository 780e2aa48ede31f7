/*
 * Holds a table of sample rates and a logarithmic fade curve.
 */
package c.d.a.a.display;

public class AudioUtils {
    public static int[] sampleRates = { 8000, 11025, 16000, 22050, 44100, 48000 };

    /**
     * The result is 0 at t = 0. With tMax = 100 and t = 90, it is 1 - log 10 / log 100 = 0.5.
     */
    public static float computeFade(float t, float tMax) {
        return 1.0f - (float) (Math.log(tMax - t) / Math.log(tMax));
    }
}
