/*
 * Opens the debug screen when the hybrid layer asks, by passing the given activity to that
 * screen's start helper.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;

import cc.prinoza.starcrowd.debug.SoulTalkDebugNewActivity;

import hybridprovider.DebugLauncher;

public class DebugActivityLauncher implements DebugLauncher {
    @Override
    public void launch(Activity activity) {
        SoulTalkDebugNewActivity.Companion.start(activity);
    }
}
