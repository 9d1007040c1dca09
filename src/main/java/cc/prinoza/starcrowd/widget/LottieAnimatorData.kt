/*
 * An immutable holder for three strings, with data-class equality and copy.
 */
package cc.prinoza.starcrowd.widget

data class LottieAnimatorData(
    val animUrl: String,
    val imagesPath: String,
    val imageAssetsFolder: String
)
