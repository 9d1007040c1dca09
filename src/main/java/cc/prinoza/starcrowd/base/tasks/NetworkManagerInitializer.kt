/*
 * Configures networking on the calling thread after BaseApplicationInitializer and
 * ArouterManagerInitializer. The steps run in a fixed order. First comes Config's network setup,
 * then an optional environment override read from StartUpPreferences. Next the device ID is stored
 * under "DP_CUID". Last, Net.init runs with Config's common params.
 */
package cc.prinoza.starcrowd.base.tasks

import android.content.Context
import android.text.TextUtils
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.StartUpPreferences
import com.baidu.homework.common.net.Net
import androidx.startup.Initializer

/**
 * 网络管理器初始化器
 * 
 * 依赖 BaseApplicationInitializer 和 ArouterManagerInitializer
 */
class NetworkManagerInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            BaseApplicationInitializer::class.java,
            ArouterManagerInitializer::class.java  // 显式依赖
        )
    }


    /**
     * 初始化网络管理器
     * 
     * 此时 ARouter 已经初始化完成
     */
    fun initialize(context: Context) {
        // 1. 初始化网络模块
        Config.initNetwork()

        // 2. 设置测试环境
        val testEnv = StartUpPreferences.getInstance().getString("env", "")
        // TextUtils.isEmpty is also true for null, so the !! below cannot throw.
        if (!TextUtils.isEmpty(testEnv)) {
            try {
                // valueOf needs an exact enum constant name. An unknown name throws
                // IllegalArgumentException, which is printed, and the environment is not changed.
                val env = Config.Env.valueOf(testEnv!!)
                if (env == Config.Env.TEMP) {
                    // Only TEMP takes its host from "env_content", and a missing entry sets the
                    // host to "". This assigns the field on the enum constant itself, so the value
                    // holds for the rest of the process.
                    env.host = StartUpPreferences.getInstance().getString(
                        "env_content", ""
                    )
                }
                Config.setEnv(env)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 3. 存储设备 ID
        StartUpPreferences.getInstance().putString2(
            "DP_CUID",
            CustomApplication.deviceId
        )
        // 4. 初始化网络库
        initNetwork(context)
    }

    private fun initNetwork(context: Context) {
        // Runs last, after any environment override has been applied to Config.
        Net.init(context, Config.getCommonParams())
    }
}
