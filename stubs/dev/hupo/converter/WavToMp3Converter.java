// Stand-in for the WAV-to-MP3 converter library (a native LAME wrapper; no artifact of it is served):
// encodes the WAV for real with jump3r, a Java port of LAME from Maven Central, at the configured
// constant bit rate. A failure is logged and leaves no output file, as the callers ignore the result.
package dev.hupo.converter;

import android.util.Log;

import de.sciss.jump3r.Main;

import java.io.File;

public final class WavToMp3Converter {
    private static final String TAG = "WavToMp3Converter";

    private WavToMp3Converter() {
    }

    public static synchronized boolean convert(Mp3ConverterConfig config) {
        String in = config.getInputFile();
        String out = config.getOutputFile();
        if (in == null || out == null) return false;
        try {
            int rc = new Main().run(new String[]{"--silent", "-b", String.valueOf(config.getbRate()), in, out});
            if (rc == 0) return true;
            Log.w(TAG, "encoder exit " + rc + " for " + in);
        } catch (Exception e) {
            Log.w(TAG, "cannot encode " + in, e);
        }
        new File(out).delete();
        return false;
    }
}
