package cc.prinoza.starcrowd.utils

import android.os.Build

class CpuAbiUtils {
    companion object {
        fun isX86Abi(): Boolean {
            // The first entry is the device's most preferred ABI.
            val abi = Build.SUPPORTED_ABIS[0]
            return (abi?.contains("x86", ignoreCase = true) ?: false)
        }

        fun is64Bit(): Boolean = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
    }
}
