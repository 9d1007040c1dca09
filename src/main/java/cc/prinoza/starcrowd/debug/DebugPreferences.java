/*
 * A SharedPrefs store opened on the file named sp_debug, where debug settings such as the router
 * override are kept.
 */
package cc.prinoza.starcrowd.debug;

import android.content.Context;

import cc.prinoza.starcrowd.common.utils.SharedPrefs;

public class DebugPreferences extends SharedPrefs {

    public DebugPreferences(Context context) {
        super(context, "sp_debug");
    }
}
