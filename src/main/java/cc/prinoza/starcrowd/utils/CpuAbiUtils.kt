/*
 * Checks the device's first listed supported ABI for an x86 name or a 64 substring.
 */
package cc.prinoza.starcrowd.utils

import android.os.Build

class CpuAbiUtils {
    companion object {
        fun isX86(): Boolean {
            val abi = Build.SUPPORTED_ABIS[0]
            return (abi?.contains("x86", ignoreCase = true) ?: false)
        }

        fun is64Bit(): Boolean = Build.SUPPORTED_ABIS[0].contains("64")
    }
}
