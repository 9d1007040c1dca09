/*
 * Tracks whether the app has been started before through a stored flag.
 */
package cc.prinoza.starcrowd.utils;

import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory;

public class FirstStartupUtil {
    
    public static boolean isFirstStartup() {
         // Defaults to true when the key is absent, so it stays true until markFirstStartupDone
         // stores false.
         return SharedPrefsFactory.create(CustomApplication.getApplication()).getBoolean("key_first_startup", true);
    }
    public static void markFirstStartupDone() {
        SharedPrefsFactory.create(CustomApplication.getApplication()).putBoolean("key_first_startup", false);
    }
}
