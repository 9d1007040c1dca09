/*
 * Splash-screen actions keyed by integer codes 1 to 4.
 */
package cc.prinoza.starcrowd.enums

enum class SplashAction(val value: Int) {
    ACTION_HOME_PAGE(1),
    ACTION_IAP(2),
    ACTION_AD(3),
    ACTION_OPEN_AD_AND_IAP(4);

    companion object {
        // 提供一个根据值查找枚举实例的方法
        fun fromInt(value: Int): SplashAction? {
            // Returns the first entry whose code matches, or null for an unknown code; fromInt(5)
            // gives null.
            return entries.find { it.value == value }
        }
    }
}
