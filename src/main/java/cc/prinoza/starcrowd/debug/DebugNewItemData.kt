package cc.prinoza.starcrowd.debug

/**
 * Row model for the debug list; title, content and isChecked are var so listeners can edit rows in
 * place.
 */
data class DebugNewItemData(
    var title: String?, var content: String ?= null, val showCheckBox: Boolean = false,
    val number: Int = 0, var isChecked: Boolean = false, val itemEnable: Boolean = true,
    val isLoad: Boolean = false, val action: ((DebugNewItemData, Int) -> Unit) ?= null,
    val type: Int = 0, val width: Int = 4
)
