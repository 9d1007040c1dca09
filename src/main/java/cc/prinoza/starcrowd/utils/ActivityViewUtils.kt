/*
 * Resolves class names to Activity subclasses by walking the superclass chain, forwards view click
 * listeners to ClickThrottle, and logs how long a block takes to run.
 */
package cc.prinoza.starcrowd.utils

import android.app.Activity
import android.util.Log
import android.view.View

fun findActivityClass(className: String?) : Class<Activity>?{
    try {
        if (className != null) {
            // Any lookup failure, such as an unknown class name, is swallowed and gives null.
            val clazz = Class.forName(className)
            if (isActivityClass(clazz)){
                return clazz as Class<Activity>
            }
        }
    }catch (_:Exception){ }
    return null
}

fun <T> isActivityClass(clazz: Class<T>?): Boolean {
    if (clazz == null){
        return false
    }
    if (clazz == Activity::class.java){
        return true
    }
    // Recursion stops at Object's null superclass with false, so interfaces and unrelated classes
    // return false.
    return isActivityClass(clazz.superclass)
}

fun View.setSafeClickListener(onClickListener: View.OnClickListener) {
    ClickThrottle.setThrottledClickListener(this, onClickListener)
}

/**
 * A null receiver does nothing.
 */
fun View?.setThrottledClickListener(onClick: (View) -> Unit) {
    this?.let { ClickThrottle.setThrottledClickListener(it, onClick) }
}

fun View.setIntervalClickListener(interval: Long, onClick: (View) -> Unit) {
    ClickThrottle.setIntervalClickListener(this, interval, onClick)
}
fun logCostTime(log: String, block: () -> Unit) {
    val startTime = System.currentTimeMillis()
    block()  // 执行需要测试的代码
    val endTime = System.currentTimeMillis()
    Log.w("CostTime", "$log :" + (endTime - startTime))
}
