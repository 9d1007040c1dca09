/*
 * Checks the mapping from the server's numbers 1 to 4 to SplashAction values.
 */
package cc.prinoza.starcrowd.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The splash decision that the server's config names by number. */
class SplashActionTest {
    @Test
    fun serverValuesPickTheSplashAction() {
        assertEquals(SplashAction.ACTION_HOME_PAGE, SplashAction.fromInt(1))
        assertEquals(SplashAction.ACTION_IAP, SplashAction.fromInt(2))
        assertEquals(SplashAction.ACTION_AD, SplashAction.fromInt(3))
        assertEquals(SplashAction.ACTION_OPEN_AD_AND_IAP, SplashAction.fromInt(4))
        // 0 is not one of those numbers and maps to null.
        assertNull(SplashAction.fromInt(0))
    }
}
