/*
 * Loads ad configuration and keeps the splash setting in splashValue. On each call it first parses
 * the JSON cached in preferences if none is loaded yet. Then, if no request is pending and a user
 * session exists, it posts a cold-start config request. The success listener parses the returned
 * JSON and caches it back. pendingRequest is shared by loadConfig and both listeners: it blocks
 * duplicate requests and is cleared on success or error.
 */
package app.adconfig

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.config.ConfigPreference
import cc.prinoza.starcrowd.common.config.model.BaseModel
import cc.prinoza.starcrowd.common.config.model.ImageFilter
import cc.prinoza.starcrowd.common.network.SoulTalkColdStartClientFEConf
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.scenes.ColdStartAdScene

import com.android.volley.Request
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.gson.Gson

import kotlin.reflect.KClass

import org.json.JSONObject

import preference.PreferenceStore

import app.auth.UserSession

object AdConfigManager {

    private const val PARSE_TAG = "BaseModel.parseModel"

    val imageFilters = MutableLiveData<ImageFilter>()
    private val intValues = MutableLiveData<Int>()

    var splashValue = 0
        private set
    /**
     * Stays null until the preference returns a value, so a missing cache is read again on the
     * next call.
     */
    private var configJson: String? = null

    /**
     * Non-null only while a post is in flight.
     */
    private var pendingRequest: Request<*>? = null

    fun loadConfig(context: Context) {
        if (configJson == null) {
            configJson = PreferenceStore.getString(ConfigPreference.CONFIG_JSON)
            logDebugMessage(this, "adConfig:$configJson")
            // Parsing the cache before any response arrives gives splashValue the last saved value
            // early.
            configJson?.let { parseConfigJson(it) }
        }
        // At most one request is outstanding; a repeat call only does the cache step above.
        if (pendingRequest != null) {
            return
        }
        // Without a session no request is made, and pendingRequest stays null so a later call can
        // try again.
        if (!UserSession.hasSession()) {
            return
        }
        pendingRequest = Net.post(
            context.applicationContext,
            SoulTalkColdStartClientFEConf.Input.buildInput(
                if (ColdStartAdScene.isNewVersion) {
                    1
                } else {
                    0
                }
            ),
            ConfigSuccessListener(),
            ConfigErrorListener()
        )
    }

    private fun parseConfigJson(json: String) {
        // Malformed text makes the JSONObject constructor throw JSONException out to the caller.
        val allConfig = JSONObject(json)
        val keys = allConfig.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // optString returns each nested object as JSON text, e.g.
            // {"k":{"confKey":"splashAction","valueType":"int","value":"3"}} yields a model that
            // sets splashValue to 3.
            val model = Gson().fromJson(allConfig.optString(key), BaseModel::class.java)
            when (model.confKey) {
                "splashAction" -> {
                    // Other confKeys are ignored, a null result becomes 0, and if several entries
                    // match, the last one iterated wins.
                    splashValue = parseIntModel(model) ?: 0
                }
            }
        }
    }

    // Reads the model's value as an Int according to its declared value type; in debug builds unsupported types throw.
    private fun parseIntModel(model: BaseModel): Int? {
        val intClass: KClass<*> = Int::class
        return when (model.valueType) {
            "double", "number", "int", "long", "float" -> {
                when (intClass) {
                    // intClass is Int::class, so every numeric value type is resolved here through
                    // model.value.toInt().
                    Int::class -> model.value.toInt()
                    Long::class -> (model.value.toLong() as Any) as Int
                    Float::class -> (model.value.toFloat() as Any) as Int
                    Double::class -> (model.value.toDouble() as Any) as Int
                    else -> {
                        Log.e(PARSE_TAG, "$intClass is not supported, please input a real type[Int, Long, Float, Double]")
                        // In release builds the error is only logged and null is returned, which
                        // the caller turns into 0.
                        if (CustomApplication.isDebug()) {
                            throw IllegalArgumentException("$intClass is not supported, please input a real type[Int, Long, Float, Double]")
                        }
                        null
                    }
                }
            }
            "string" -> {
                Log.e(PARSE_TAG, "$intClass is not supported, please input a String")
                if (CustomApplication.isDebug()) {
                    throw IllegalArgumentException("$intClass is not supported, please input a String")
                }
                null
            }
            "bool" -> {
                Log.e(PARSE_TAG, "$intClass is not supported, please input a Boolean")
                if (CustomApplication.isDebug()) {
                    throw IllegalArgumentException("$intClass is not supported, please input a Boolean")
                }
                null
            }
            "json" -> Gson().fromJson(model.value, Int::class.javaObjectType)
            else -> {
                Log.e(PARSE_TAG, "unknown value type, parse failed")
                if (CustomApplication.isDebug()) {
                    throw Exception("unknown value type, parse failed")
                }
                null
            }
        }
    }

    private class ConfigSuccessListener :
        Net.SuccessListener<SoulTalkColdStartClientFEConf>() {
        override fun onResponse(response: SoulTalkColdStartClientFEConf?) {
            // Cleared before parsing so a later loadConfig can post again even if parsing throws.
            pendingRequest = null
            response?.jsonStr?.let {
                parseConfigJson(it)
                // Saved only after parsing returns, so text that makes parseConfigJson throw is
                // not cached.
                PreferenceStore.putString(ConfigPreference.CONFIG_JSON, response.jsonStr)
            }
        }
    }

    private class ConfigErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
            // splashValue keeps whatever the cached config gave it.
            pendingRequest = null
        }
    }
}
