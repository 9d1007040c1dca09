/*
 * Asks the current ImageFilter whether this string needs filtering, defaulting false.
 */
package app.adconfig

fun String.needsFilter(): kotlin.Boolean {
    return AdConfigManager.imageFilters.value?.needFilter(this) ?: false
}
