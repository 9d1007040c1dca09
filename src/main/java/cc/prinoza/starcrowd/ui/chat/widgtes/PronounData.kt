/*
 * Serializable pairing of an integer type and a name, both defaulted.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import java.io.Serializable

data class PronounData(
    val type: Int = 0,
    val name: String = "",
) : Serializable
