/*
 * Sends the IH7_005 statistics event, without parameters, each time it is invoked.
 */
package cc.prinoza.starcrowd.ui.homechat

import cc.prinoza.starcrowd.statistics.CommonStatistics

internal object StatisticsSendAction : Function0<Unit> {
    override fun invoke() {
        CommonStatistics.IH7_005.send()
    }

}
