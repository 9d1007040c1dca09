/*
 * Scans the app's own dex for classes under the network package and collects fields that look like
 * ids but are declared as int. The results are shown in a dialog that cannot be cancelled. The
 * check returns at once when AppHelper.isOnline() is true. findClassesInPackage loads the matching
 * classes by name, and checkIdFieldTypes walks their declared fields.
 */
package cc.prinoza.starcrowd.utils

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.network.AppHelper
import dalvik.system.DexFile

object IdTypeChecker {

    /**
     * 检查网络模型中名称像 id 却使用 int 类型的字段，并弹窗列出
     */
    fun checkIdFieldTypes(context: Context) {
        if(AppHelper.isOnline()){
            return
        }
        val application = AppHelper.getApplication()
        val classes = findClassesInPackage(application, "cc.prinoza.starcrowd.common.network")
        val logMsg = mutableListOf<String>()

        classes.forEach { clazz ->
            clazz.declaredFields.forEach { field ->
                if ((field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) &&
                    (field.name.contains("Id", ignoreCase = false) || field.name == "id")) {
                    Log.w("TypeCheck", "${clazz.name}.${field.name}  maybe an ID but use int")
                    logMsg.add("${clazz.name}.${field.name}")
                }
            }
        }

        if (logMsg.isNotEmpty()) {
            // The header is inserted at index 0 so it shows as the first dialog item; the items
            // have no click handler.
            logMsg.add(0, "以下属性可能是id但使用int类型接收，请检测使用long类型，防止溢出")
            AlertDialog.Builder(context)
                .setTitle("类型检测")
                .setItems(logMsg.toTypedArray(), null)
                .setCancelable(false)
                .show()
        }
    }

    fun findClassesInPackage(context: Context, packageName: String): List<Class<*>> {
        // Reads the installed APK path for the given context's package and enumerates the class
        // names in its dex.
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val apkPath = applicationInfo.sourceDir
        val dexFile = DexFile(apkPath)
        val classList = mutableListOf<Class<*>>()
        try {
        for (entry in dexFile.entries()) {
            if (entry.startsWith(packageName)) {
                // Entries are binary names, so nested classes such as Outer$Inner also match the
                // prefix; only names containing "$Input" are skipped.
                if (entry.contains("\$Input")){
                    continue
                }
                try {
                    // Class.forName also runs the class's static initializer.
                    val clazz = Class.forName(entry)
                    classList.add(clazz)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        } finally {
            // The dex file is closed even if enumeration throws; a ClassNotFoundException for one
            // entry is printed and that entry is left out.
            dexFile.close()
        }

        return classList
    }
}
