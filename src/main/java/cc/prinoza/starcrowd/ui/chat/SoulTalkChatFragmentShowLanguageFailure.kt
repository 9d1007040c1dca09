/*
 * Failure callback for a language change request: shows a failure toast and logs the error with
 * scene, mod, language and error details.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.net.NetError
import org.json.JSONObject

internal class SoulTalkChatFragmentShowLanguageFailure(private val `this$0`: SoulTalkChatFragment, private val `$item`: SoulTalkGetailanguagelist.ListItem) : Function1<NetError, Unit> {
    override fun invoke(err: NetError) {
        `this$0`.showStringResToast(R.string.chat_language_set_failed)
        val context = JSONObject()
        context.put("sceneId", `this$0`.sceneNo)
        context.put("modId", `this$0`.modId)
        context.put("language", `$item`.aiLanguage)
        // With a null errorCode, JSONObject.put gets null, so errNo and errInfo are left out of
        // the context.
        context.put("errNo", err.errorCode?.errorNo)
        context.put("errInfo", err.errorCode?.errorInfo)
        context.put("errMsg", err.message)
        // The tag map carries errNo as a string, or null without an error code, while the JSON
        // goes as detail context.
        ApmLogger.logDetails("rd_conversation_language_selected_fail", mapOf("errNo" to err.errorCode?.errorNo?.toString()), null, context)
    }
}
