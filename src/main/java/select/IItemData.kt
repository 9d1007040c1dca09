package select

/** 可选列表的一项：id、文字、选中状态和下级列表 */
interface IItemData {
    fun getItemId(): Int
    fun getItemText(): String
    fun getItemSelected(): Boolean
    fun setItemSelected(selected: Boolean)
    fun getIItemData(): MutableList<IItemData>?
}
