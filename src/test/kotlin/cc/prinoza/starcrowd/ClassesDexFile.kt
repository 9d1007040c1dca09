package cc.prinoza.starcrowd

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/** The app's dex as ARouter scans it at start for its generated route tables: here the classes directory the tables were built into. */
@Implements(DexFile::class)
class ClassesDexFile {

    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    fun entries(): Enumeration<String> {
        val pkg = "com.alibaba.android.arouter.routes"
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        return Collections.enumeration(dir.list()!!.map { "$pkg." + it.removeSuffix(".class") })
    }
}
