/*
 * Opens the shared "sp_common_kid" preferences file through a new SharedPrefs wrapper.
 */
package cc.prinoza.starcrowd.common.utils;

import android.content.Context;

public class SharedPrefsFactory {

    public static SharedPrefs create(Context context){
        return new SharedPrefs(context,"sp_common_kid");
    }
}
