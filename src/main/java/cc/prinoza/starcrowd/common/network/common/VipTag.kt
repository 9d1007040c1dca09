/*
 * Serializable record pairing an optional picture list with a spuId string.
 */
package cc.prinoza.starcrowd.common.network.common

import java.io.Serializable
import java.util.ArrayList

data class VipTag(
  val imageList: ArrayList<Picture>? = null,
  val spuId: String? = "",
): Serializable
