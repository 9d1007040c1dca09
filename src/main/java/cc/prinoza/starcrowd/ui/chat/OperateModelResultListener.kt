/*
 * On a successful model operation, logs a success event carrying the operation type and the JSON
 * payload, then resets the fragment's model id to 0 before passing the scene number to the wrapped
 * callback, so the callback already sees 0.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.utils.ApmLogger
import org.json.JSONObject

internal class OperateModelResultListener(
  private val opType: Int,
  private val json: JSONObject,
  private val fragment: SoulTalkChatFragment,
  private val function: (Int) -> Unit
) : (Int) -> Unit {
  override fun invoke(sceneNo: Int): Unit {
        ApmLogger.logDetails(
          "rd_conversation_mod_operate",
          mapOf("state" to "success", "op" to opType.toString()),
          null,
          json
        )

        fragment.setModId(0L)
        function.invoke(sceneNo)
    }
}
