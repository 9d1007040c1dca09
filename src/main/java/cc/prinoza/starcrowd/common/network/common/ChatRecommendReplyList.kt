/*
 * Serializable wrapper around a nullable list of recommended chat replies.
 */
package cc.prinoza.starcrowd.common.network.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChatRecommendReplyList(
    val list: List<ChatRecommendReply>?
) : Serializable
