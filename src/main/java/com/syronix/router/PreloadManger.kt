/*
 * Copies module archives bundled under the app's hybrid/preload assets into each module's cache
 * directory and records the result as router records and preference flags.
 * migrateAssetsResourcesForceWaitAssets drives a whole run: it returns early if a run is active or
 * the flag for the preload router's update version is set, unpacks the assets, saves records and
 * the router version, then sets that flag. Progress is published through two LiveData holders, one
 * overall (PRELOAD_ASSERT_STATE values) and one per module (STATE_UNTAR values). needPreload reads
 * both to tell whether a module is still waiting for its preloaded copy.
 */
package com.syronix.router

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import application.InitApplication
import cache.CacheFileUtil
import config.PreloadCallback
import config.RouterConfig
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap

/**
 * Singleton reached only through instance; the private constructor leaves the Holder object as the
 * only creator.
 */
class PreloadManger private constructor() {
    companion object {
        /**
         * 预置资源所有资源已经解压完成
         */
        const val PRELOAD_ASSERT_STATE_MODULES_PARSED = 3

        /**
         * 预置资源未初始化
         */
        const val PRELOAD_ASSERT_STATE_NOT_INIT = 1

        /**
         * 不需要预置
         */
        const val PRELOAD_ASSERT_STATE_NOT_NEED = 2

        /**
         * 预置资源初始化完成
         */
        const val PRELOAD_ASSERT_STATE_SUCCESS = 4

        /**
         * 预置资源初始化失败无法使用预置
         */
        const val PRELOAD_ASSERT_STATE_FAIL = 5

        const val TAG = "PreloadManger"

        /**
         * 解压初始化
         */
        const val STATE_UNTAR_ADD = 1

        /**
         * 解压失败
         */
        const val STATE_UNTAR_FAIL = -1

        /**
         * 解压启动
         */
        const val STATE_UNTAR_START = 2

        /**
         * 解压成功
         */
        const val STATE_UNTAR_SUCCESS = 3

        /**
         * Holder is initialized on first access, so the single instance is created lazily by JVM
         * class initialization.
         */
        @JvmStatic
        val instance: PreloadManger
            get() = Holder.instance
    }

    private object Holder {
        val instance = PreloadManger()
    }

    /**
     * True while a migrate run is in progress, so a second call made during that run returns at
     * once.
     */
    @Volatile
    private var isWorking = false
    /**
     * Overall preload state; it stays null until the first post, and needPreload treats null like
     * PRELOAD_ASSERT_STATE_NOT_INIT.
     */
    private val preloadResourcesLoadState= MutableLiveData<Int>()
    /**
     * Per-module untar state keyed by module name; entries are created and changed only inside
     * main-thread posts from updateModuleResourceLoadState.
     */
    private val moduleResourceLoadState = LinkedHashMap<String, MutableLiveData<Int>>()

    /**
     * @return true:已初始化,不用再初始化;false:未初始化
     */
    private fun isPreloadFinish(): Boolean {
        // Completion of a whole run is remembered per router update version, using the same key
        // format that setPreloadFinish writes.
        val key = keyForUntar(HybridStorage.getPreloadRouterUpdateVersion())
        return SPUtils.getBoolean(key, false)
    }

    private fun saveModulePreLoadResourceFinish(module: RouteModel.Module) {
        val resources = module.resources
        val downloadUrl:String
        val resourceHash:String
        val loadState: Int
        // With no resources or an empty url, the record gets an empty url and hash and state 3;
        // inApp == 1 also clears the url and gives state 3; otherwise level 1 gives state 1 and
        // any other level gives 2, e.g. inApp 0 and level 1 keeps the url with state 1.
        if (resources == null || TextUtils.isEmpty(
                resources.url
            )
        ) {
            downloadUrl = ""
            resourceHash = ""
            loadState = 3
        } else {
            downloadUrl = if (module.inApp == 1) "" else resources.url
            loadState = if (module.inApp == 1) 3 else if (resources.level == 1) 1 else 2
            resourceHash = resources.hash
        }
        val record = Record(
            module.name, module.version,
            downloadUrl, resourceHash,
            loadState, module.openAfterDown, module.priority
        )
        // Unlike savePreLoadResourceFinish, this writes one record immediately, right after that
        // module is unpacked.
        RouterManager.instance().updateRecord(record)
    }

    /**
     * Uses the same url, hash and state mapping for every module in the model and sends them as
     * one batch; a null or empty module map sends nothing.
     */
    private fun savePreLoadResourceFinish(model: RouteModel) {
        val modules = model.modules
        if (null != modules) {
            val records = ArrayList<Record>()
            for (m in modules.values) {
                var downloadUrl = ""
                var loadState: Int
                var resourceHash = ""
                val resources = m.resources
                if (resources == null || TextUtils.isEmpty(resources.url)) {
                    loadState = 3
                } else {
                    if (m.inApp != 1) downloadUrl = resources.url
                    loadState = if (m.inApp == 1) 3 else if (resources.level == 1) 1 else 2
                    resourceHash = resources.hash
                }
                val moduleRecord = Record(
                    m.name, m.version,
                    downloadUrl, resourceHash,
                    loadState, m.openAfterDown, m.priority
                )
                records.add(moduleRecord)
            }
            if(records.isNotEmpty()) {
                RouterManager.instance().updatePreLoadResourceStatus2(records)
            }
        }
    }
    private fun log(msg:String){
        Log.d(TAG,msg)
    }

    private fun updateModuleResourceLoadState(moduleName:String,state:Int){
        log("updateModulePreloadResourceState moduleName = $moduleName state = $state currentTime = ${System.currentTimeMillis()}")
        // The first update for a name creates its holder with the state already set; later updates
        // set the value on the existing holder.
        MainTaskExecutor.getInstance().postToMainThread {
            if(moduleResourceLoadState[moduleName] == null){
                val holder = MutableLiveData<Int>()
                holder.value = state
                moduleResourceLoadState[moduleName] = holder
            }else{
                moduleResourceLoadState[moduleName]?.value = state
            }
        }
    }

    private fun updatePreloadResourceState(state:Int){
        log("updatePreloadResourceState state = $state currentTime = ${System.currentTimeMillis()}")
        // postValue may be called from any thread; if several posts happen before the main thread
        // runs, observers may see only the last one.
        preloadResourcesLoadState.postValue(state)
    }

    /**
     * 从预置 hybrid/preload 目录读取module资源，解压到离线资源下
     */
    @Throws(IOException::class)
    fun handlePreloadAssetsResources(routerModel: RouteModel) {
        val context = InitApplication.getApplication()
        val am = context.assets
        val files = am.list("hybrid/preload");
        // With no bundled files, nothing is marked or unpacked, and the caller still reports
        // success.
        if(files.isNullOrEmpty())return
        //提前将所有待预置的module的在预置中的状态设置成STATE_UNTAR_ADD
        for(file in files){
            // The module name is the text before the first dot, so "home.tar" becomes "home"; a
            // name with no dot is used whole.
            val moduleName = Regex("\\.").split(file, 0).toTypedArray()[0]
            val module = routerModel.modules[moduleName]
            val resources = module?.resources
            val version = resources?.hash
            // A file is handled only if the model knows the module, the module has a resource
            // hash, and that name and hash are not already recorded as unpacked.
            if(routerModel.modules.containsKey(moduleName)
                && version != null
                && !isPreloadFinish(
                    moduleName,
                    version
                )
            ){
                // All pending modules are marked before the overall state turns MODULES_PARSED, so
                // needPreload never sees that state with a pending module missing from the map.
                updateModuleResourceLoadState(moduleName,STATE_UNTAR_ADD)
            }
        }
        updatePreloadResourceState(PRELOAD_ASSERT_STATE_MODULES_PARSED)
        for(file in files){
            val moduleName = Regex("\\.").split(file, 0).toTypedArray()[0]
            val module = routerModel.modules[moduleName]
            val resources = module?.resources
            val version = resources?.hash
            if(routerModel.modules.containsKey(moduleName)
                && version != null
                && !isPreloadFinish(
                    moduleName,
                    version
                )
            ) {
                // A failure here marks only this module as STATE_UNTAR_FAIL; the loop continues
                // and the exception does not reach the caller.
                try {
                    updateModuleResourceLoadState(moduleName,STATE_UNTAR_START)
                    val inputStream = am.open("hybrid/preload/$file")
                    val m = routerModel.modules[moduleName]!!
                    val basePath = CacheFileUtil.getModuleDir(moduleName)
                    // The archive is copied to <hash>.tar in the module directory and unpacked
                    // there, and the unpacked folder named after the module is then renamed to the
                    // hash.
                    val tarFile = File(basePath, m.resources.hash + ".tar")
                    CacheFileUtil.writeStreamToFile(tarFile, inputStream)
                    CacheFileUtil.untar(tarFile, basePath)
                    File(basePath, m.name).renameTo(
                        File(
                            basePath,
                            m.resources.hash
                        )
                    )
                    // The record and the name+hash flag are saved before STATE_UNTAR_SUCCESS is
                    // published.
                    saveModulePreLoadResourceFinish(m)
                    setModulePreloadFinish(moduleName, version)
                    updateModuleResourceLoadState(moduleName,STATE_UNTAR_SUCCESS)
                }catch (e:Throwable){
                    updateModuleResourceLoadState(moduleName, STATE_UNTAR_FAIL)
                }
            }
        }
    }

    fun migrateAssetsResourcesForceWaitAssets(mConfig: RouterConfig) {
        if (isWorking) {
            return
        }
        if (isPreloadFinish()) {
            preloadResourcesLoadState.postValue(PRELOAD_ASSERT_STATE_NOT_NEED)
            return
        }
        isWorking = true
        // The model is loaded outside the try, so an exception from loadPreRouter is not caught
        // here and leaves isWorking set.
        val model = HybridStorage.loadPreRouter()
        try {
            // When preloading is disabled, no assets are unpacked, but SUCCESS is still posted and
            // the records are still saved.
            if (mConfig.isPreloadEnabled) {
                handlePreloadAssetsResources(model)
            }
            updatePreloadResourceState(PRELOAD_ASSERT_STATE_SUCCESS)
            val callback: PreloadCallback? = mConfig.preloadCallback
            callback?.onSuccess()
        } catch (e: Exception) {
            val callback: PreloadCallback? = mConfig.preloadCallback
            callback?.onFailure(e.toString())
            updatePreloadResourceState(PRELOAD_ASSERT_STATE_FAIL)
            HybridLogcat.e("%s %s ", TAG, e.toString())
        }
        if (model != null) { // 载入成功
            savePreLoadResourceFinish(model)
            SPUtils.saveInt("router_version", model.version)
        }
        // The run flag is set after a failure as well, so the next call posts
        // PRELOAD_ASSERT_STATE_NOT_NEED instead of retrying.
        setPreloadFinish(model.updateVersion)
        isWorking = false
    }

    fun needPreload(moduleName:String):Boolean {
        // Until a run has published any state, every module is reported as needing preload.
        if (preloadResourcesLoadState.value == null || preloadResourcesLoadState.value == PRELOAD_ASSERT_STATE_NOT_INIT) {
            return true
        }
        // After a run has ended in NOT_NEED, SUCCESS or FAIL, no module waits.
        if(preloadResourcesLoadState.value == PRELOAD_ASSERT_STATE_NOT_NEED
            || preloadResourcesLoadState.value == PRELOAD_ASSERT_STATE_SUCCESS
            || preloadResourcesLoadState.value == PRELOAD_ASSERT_STATE_FAIL
        ){
            return false
        }else{
            // While the state is MODULES_PARSED, only a module at STATE_UNTAR_ADD or
            // STATE_UNTAR_START waits; for example, one at STATE_UNTAR_SUCCESS or one missing from
            // the map returns false.
            return if(moduleResourceLoadState.containsKey(moduleName)){
                moduleResourceLoadState[moduleName]?.value == STATE_UNTAR_START
                        || moduleResourceLoadState[moduleName]?.value == STATE_UNTAR_ADD
            } else {
                false
            }
        }
    }

    private fun setPreloadFinish(timestamp: Long) {
        val key = keyForUntar(timestamp)
        SPUtils.setBoolean(key, true)
    }

    /**
     * @return true:已初始化,不用再初始化;false:未初始化
     */
    private fun isPreloadFinish(moduleName: String, moduleKey: String): Boolean {
        // A module counts as unpacked only if the router's stored module has the same resource
        // hash as the asset's module and the flag for that name and hash is set.
        val localVersion = RouterManager.instance().getModuleByModuleName(moduleName)?.resources?.hash
        return if (localVersion != moduleKey) {
            false
        } else {
            val key = keyForModuleUntar(moduleName, moduleKey)
            SPUtils.getBoolean(key, false)
        }
    }

    private fun setModulePreloadFinish(moduleName: String, moduleKey: String) {
        val key = keyForModuleUntar(moduleName, moduleKey)
        SPUtils.setBoolean(key, true)
    }

    private fun keyForUntar(timestamp: Long): String {
        return "is_pre_load_untar_finish_$timestamp"
    }

    /**
     * Because the hash is part of the key, a new hash for the same module name uses a fresh flag
     * that starts out false.
     */
    private fun keyForModuleUntar(moduleName: String,moduleKey: String): String {
        return "is_module_untar_${moduleName}_$moduleKey"
    }
}
