/*
 * Exposes the device cuid and the current user id as getters that read their sources again on
 * every access.
 */
package cc.prinoza.starcrowd.statistics

import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication

object StatisticsCommonInfo {
    val cuid2: String get() = CustomApplication.getCuid()
    val userId: String get() = UserSession.getUid().toString()
}
