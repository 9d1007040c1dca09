package com.dradenor.doraemon.tracker

/**
 * The tracker's test-mode switch, flipped from the debug screen. The mode lives in this process
 * only; the answer comes back on the caller's thread.
 */
@Suppress("ClassName")
class b_2 private constructor() {

    @Volatile
    private var testMode = false

    fun k(enable: Boolean, onSuccess: (Int?) -> Unit, onError: (String?, String?) -> Unit) {
        testMode = enable
        onSuccess(0)
    }

    companion object {
        @JvmField
        val e = b_2()
    }
}
