package cc.prinoza.starcrowd.statistics

import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication

/**
 * Device id as cuid2 and session uid as text.
 */
object StatisticsCommonInfo {
    fun getCuid2(): String = CustomApplication.getCuid()
    fun getUserId(): String = UserSession.getUid().toString()
}
