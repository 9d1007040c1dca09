/*
 * Keeps the chosen sort and gender ids in process memory; only updateSort and updateGender change
 * them.
 */
package filter

/**
 * 首页列表当前选中的筛选项：排序和性别（0 为不筛选）。选中后刷新的列表请求按这里的值取数。
 */
object HomeFilterParams {
    @JvmStatic
    var sort: Long = 0L
        private set

    @JvmStatic
    var gender: Long = 0L
        private set

    fun updateSort(id: Long) {
        sort = id
    }

    fun updateGender(id: Long) {
        gender = id
    }
}
