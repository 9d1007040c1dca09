/*
 * Serializable data holder pairing a recommended chat reply with its id.
 */
package cc.prinoza.starcrowd.common.network.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChatRecommendReply(
    val id: String,
    val reply: String
) : Serializable
