/*
 * Serializable wrapper around the pay report list that InternalDataManager stores as JSON.
 */
package cc.prinoza.starcrowd.pay

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

class DataBean: Serializable {
    var data: CopyOnWriteArrayList<PayReportReqBody> = CopyOnWriteArrayList()
}
