/*
 * Answers the page's antispam request with a signed parameter set. Page-supplied params, app and
 * device fields, and allowed common params are merged into one map. The map is then flattened to
 * key=value strings, with the network type and an optional tips flag added, and passed to
 * NetworkHelper.joinParams. The first three &-separated parts of the result become sign, _t_ and
 * kakorrhaphiophobia. If AntispamManager is ready, every merged entry goes back to the page;
 * otherwise only errorcode 6 is returned.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import android.os.Build
import app.network.AppHelper
import app.network.NetworkHelper
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetController
import com.baidu.homework.common.net.core.HWNetwork
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.baseutil.AntispamManager
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject
import util.NetworkUtils

@FeAction(name = "antispam")
class SoulTalkAntispamGetAction : WebAction() {
    
    /**
     * This runs after the page params are copied, so these fixed fields overwrite any page value
     * with the same key.
     */
    private fun getCommonParams(params: HashMap<String, String>) {
        val cuid: String = cc.prinoza.starcrowd.base.CustomApplication.getCuid()
        params["cuid"] = cuid
        
        val channelName: String = AppHelper.getChannel()
        params["channel"] = channelName
        
        val token: String = Net.TOKEN
        params["token"] = token
        
        params["vc"] = java.lang.String.valueOf(AppHelper.getVersionCode())
        
        params["vcname"] = AppHelper.getVersionName().toString()
        
        params["os"] = "android"
        
        val sdk: String = java.lang.String.valueOf(Build.VERSION.SDK_INT)
        params["sdk"] = sdk
        val operatorid: String = NetworkUtils.getOperatorId()
        params["operatorid"] = operatorid
        
        val device: String = Build.MODEL;
        params["device"] = device
        
        params["pkgName"] = AppHelper.getApplication().packageName
    }
    
    /**
     * A null map adds nothing. Keys rejected by NetController.isForbiddenKey are skipped, and the
     * rest overwrite earlier entries with the same key.
     */
    private fun getExtraParams(params: HashMap<String, String>) {
        val commonParams: Map<String, String>? = Config.getCommonParams()
        commonParams?.let {
            for ((key, value) in commonParams) {
                if (!NetController.isForbiddenKey(key)) {
                    params[key] = value
                }
            }
        }
    }
    
    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        params: JSONObject,
        callback: HybridWebView.ReturnCallback
    ) {
        val paramsc = HashMap<String, String>()
        
        // Each nested value is read with optString, so numbers and booleans become text; for
        // example, 3 becomes "3".
        params.optJSONObject("params")?.let { paramsObject ->
            paramsObject.keys()?.let {
                while (it.hasNext()) {
                    val key = it.next()
                    val value = paramsObject.optString(key)
                    paramsc[key] = value
                }
            }
        }
    
        getCommonParams(paramsc)
        
        getExtraParams(paramsc)
    
        var paramsList: MutableList<String> = ArrayList();
        // The list is built from the map before nt is added, so nt is appended separately below.
        // HashMap gives the entries no fixed order.
        for (entry in paramsc.entries) {
            paramsList.add("${entry.key}=${entry.value}")
        }
        
        val isWifi = NetworkUtils.isWifi()
        val networkType = "nt=" + if (isWifi) "wifi" else "mobile"
        paramsc["nt"] = if (isWifi) "wifi" else "mobile"
        paramsList.add(networkType)
        
        // __tips__=1 goes only into the signed list, never into paramsc, so it is not returned to
        // the page.
        if (HWNetwork.isEnableTips()) {
            paramsList.add("__tips__=1")
        }
        
        // Each value keeps "so_error" only if the parse below throws before reaching it. For
        // example, with two parts, sign and time are set but kakorrhaphiophobia stays "so_error";
        // a null joinParams result sets all three to empty strings.
        var sign: String = "so_error"
        var time: String = "so_error"
        var kakorrhaphiophobia: String = "so_error"
        
        try {
            val signMsg = NetworkHelper.joinParams(paramsList)
            // The parts are expected in the order sign, _t_=..., kakorrhaphiophobia=..., and the
            // prefixes are stripped; for example, "_t_=123" gives "123".
            val items = signMsg?.split("&")
            sign = items?.get(0) ?: ""
            time = items?.get(1)?.replace("_t_=", "") ?: ""
            kakorrhaphiophobia = items?.get(2)?.replace("kakorrhaphiophobia=", "") ?: ""
        } catch (t: Throwable) {
        }
    
        paramsc["sign"] = sign
        paramsc["_t_"] = time
        paramsc["kakorrhaphiophobia"] = kakorrhaphiophobia
        
        // The ready branch returns every entry, including the common and signing fields. The other
        // branch returns only errorcode 6, with none of the collected params.
        if (AntispamManager.isReady()) {
            WebActionCallback().createBuilder(callback).apply {
                for (entry in paramsc.entries) {
                    putString(entry.key, entry.value)
                }
            }.send()
        } else {
            WebActionCallback().createBuilder(callback)
                .putInt("errorcode", 6)
                .send()
        }
    }
    
}
