/*
 * Empties the private "h5_storage" shared-preferences file and reports whether the write reached
 * disk.
 */
package cc.prinoza.starcrowd.common;

import android.content.Context;

import app.network.AppHelper;

public class H5Storage {

    /**
     * 清空数据（内存和磁盘）
     */
    public static boolean clear2() {
        Context context = AppHelper.getApplication();
        // commit() writes synchronously and returns false if the write fails.
        return context.getSharedPreferences("h5_storage", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
