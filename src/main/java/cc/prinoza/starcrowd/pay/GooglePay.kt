/*
 * Runs in-app and subscription purchases through the Play Billing client and reports every
 * resulting purchase to the backend until the backend confirms it. pay and paySubscription store
 * the request and raise a pending flag, then either start the connection through init or, if the
 * client is ready, validate and query product details. onBillingSetupFinished resumes whichever
 * pending action is set, and onProductDetailsResponse leads into launchBillingFlow2. Purchases
 * from onPurchasesUpdated or queryPurchases pass through reportPurchase into pendingReports, which
 * is persisted and sent one item at a time by ReportHandler on the main looper, with reporting as
 * a busy flag and reportIndex as the cursor. Failed connections are retried by delayed
 * RECONNECT_WHAT messages until reconnectCount runs out.
 */
package cc.prinoza.starcrowd.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkLocalSkuList
import cc.prinoza.starcrowd.common.network.SoulTalkPaymentGooglePay
import cc.prinoza.starcrowd.ext.toJsonString
import cc.prinoza.starcrowd.utils.ApmLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("StaticFieldLeak")
object GooglePay {

    /**
     * 记录最近一次支付
     */
    private var payData: PayDataFromFE? = null
    /**
     * Listener from the latest pay or paySubscription call, invoked by notifyResult; each new call
     * replaces it, so earlier callers stop receiving results.
     */
    private var payCallback: PayResultListener? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; this scope is used only
     * for disk loads and saves on Dispatchers.IO.
     */
    private val externalScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
    /**
     * Host for launchBillingFlow; init sets it only while it is null, and release clears it, so
     * the first activity passed in stays in use until release.
     */
    private var activity: Activity? = null
    /**
     * Routes purchase-flow results to onPurchasesUpdated.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Created once on first use with the application context; release and later reconnects reuse
     * this same instance.
     */
    private val billingClientLazy: BillingClient by lazy {
        BillingClient.newBuilder(CustomApplication.getApplication())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }
    /**
     * 是否已发起连接
     */
    private var started = false
    /**
     * Set by pay and cleared once the in-app product query is issued, either directly in pay or
     * from onBillingSetupFinished.
     */
    private var pendingPay = false
    private var pendingSub = false
    private var needSkuQuery = false
    private var needPurchaseQuery = false
    /**
     * Set by release and cleared by init; while true, scheduleReconnect schedules nothing.
     */
    private var finished = false
    /**
     * Busy flag so that only one backend report runs at a time; it is cleared by RETRY_WHAT
     * handling, and by reportPurchase for the current order.
     */
    private var reporting = false
    /**
     * Cursor into pendingReports for the item the handler sends next. It advances when an item is
     * skipped (retries used up or token already reported) and returns to 0 when the list is empty.
     */
    private var reportIndex = 0
    /**
     * Reconnect attempts left; init resets it to 4, and it drops only when a RECONNECT_WHAT
     * message actually calls startConnection.
     */
    private var reconnectCount = 4
    /**
     * Delay before the next reconnect, doubled on each schedule: 1000, 2000, 4000, 8000 ms, capped
     * at 15 minutes.
     */
    private var reconnectDelay = 1000L
    private val RECONNECT_WHAT = 1
    private val RETRY_WHAT = 2
    /**
     * Maps a product id to the (planID, purchaseToken) of an owned subscription;
     * launchBillingFlow2 reads it to find the token to replace when the user switches plans.
     */
    private var subInfoByProduct = java.util.HashMap<String?, Pair<String, String>>()
    /**
     * Reports awaiting backend confirmation, saved through InternalDataManager after each change;
     * loadLocalReports replaces the list from an IO coroutine while the main-thread handler reads
     * it.
     */
    private var pendingReports = CopyOnWriteArrayList<PayReportReqBody>()
    private val localSkuList = ArrayList<SoulTalkLocalSkuList.ListItem>()
    /**
     * Both reconnect and report-retry messages are handled on the main thread through this
     * handler.
     */
    private val handler: Handler = ReportHandler(Looper.getMainLooper())
    private val billingStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // 如果启动成功，设置相关标识
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // when runs only the first matching branch, so a successful setup resumes at most
                // one action, in this order: purchase-query tracking, in-app pay, subscription,
                // then purchase query.
                when {
                    needPurchaseQuery -> {
                        needPurchaseQuery = false
                        trackSukStart()
                    }

                    pendingPay -> {
                        pendingPay = false
                        queryProductDetails(false)
                    }

                    pendingSub -> {
                        pendingSub = false
                        queryProductDetails(true)
                    }

                    needSkuQuery -> {
                        needSkuQuery = false
                        queryAllPurchases()
                    }
                }
            } else {
                // A failed setup goes through the same backoff path as a disconnect.
                scheduleReconnect()
            }
            Log.w(
                "pay",
                "onBillingSetupFinished ${billingResult.responseCode} ${
                    getResponseCodeName(
                        billingResult
                    )
                }"
            )
        }

        override fun onBillingServiceDisconnected() {
            scheduleReconnect()
        }
    }

    /**
     * Filled by callers through getExtraParams; only the "countryCode" entry is read, when
     * building the backend request, and a missing entry is sent as an empty string.
     */
    private val extraParams = HashMap<String, String>()

    /**
     * Android 10 及以上注册页面生命周期回调，页面销毁时注销
     */
    private fun registerActivityCallbacks(activity: Activity) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices
        // register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // The callback removes itself when the activity is destroyed, so it does not
                    // outlive that activity.
                    activity.unregisterActivityLifecycleCallbacks(this)
                    if (activity == GooglePay.activity) {
                    }
                }

            })
        }
    }

    /**
     * 校验支付数据，如果相应字段为空，回调错误并拦截支付
     */
    private fun checkPayParams(isSub: Boolean): Boolean {
        if (payData?.productID.isNullOrEmpty()) {
            notifyResult(3, "productID isNullOrEmpty")
            return false
        }
        if (!isSub && payData?.payOrderID.isNullOrEmpty()) {
            notifyResult(3, "payOrderID isNullOrEmpty")
            return false
        }
        if (!isSub && (payData?.payInfo?.obfuscatedProfileId.isNullOrEmpty() ||
            payData?.payInfo?.obfuscatedAccountId.isNullOrEmpty())
        ) {
            notifyResult(3, "payInfo isNullOrEmpty")
            return false
        }
        return true
    }

    /**
     * 读取本地缓存的待上报订单并开始上报
     */
    fun loadLocalReports() {
        // Replaces the in-memory queue with the stored one, then sends RETRY_WHAT so the handler
        // starts draining it on the main thread.
        externalScope.launch(Dispatchers.IO) {
            pendingReports = InternalDataManager.loadRecentData()
            handler.sendEmptyMessage(RETRY_WHAT)
        }
    }

    /**
     * 保存需要上报到 SoulTalk的 订单信息
     */
    private fun reportPurchase(purchase: Purchase, isOrderData: Boolean) {
        // The purchase is tied to the current order only when its profile id equals the one in
        // payData. For example, payData profile "A" with purchase profile "B" gives a null
        // payOrderID, which is sent as "".
        val isOrderData = isOrderData && payData?.payInfo?.obfuscatedProfileId == purchase.accountIdentifiers
            ?.obfuscatedProfileId
        val payOrderID = if (isOrderData) payData?.payOrderID else null
        val interactPayReqBody = PayReportReqBody(
            payOrderID.orEmpty(),
            purchase.purchaseToken,
            purchase.orderId ?: "",
            System.currentTimeMillis(),
            purchase.accountIdentifiers?.obfuscatedAccountId ?: "",// 支付接口上传
            purchase.accountIdentifiers?.obfuscatedProfileId ?: "",// 支付接口上传
            purchase.products[0]// productID iapid
        )
        Log.w("pay", "isOrderData $isOrderData")
        // The current order's purchase is inserted at the cursor and any queued retry is
        // cancelled, so it goes out ahead of older items. Other purchases are appended to the end.
        if (isOrderData) {
            handler.removeMessages(RETRY_WHAT)
            reporting = false
            pendingReports.add(reportIndex, interactPayReqBody)
        } else {
            pendingReports.add(interactPayReqBody)
        }
        // Returns at once if another report is in flight; the item stays queued for the handler.
        reportToServer(interactPayReqBody)
        // The queue is persisted after every addition so reports survive a restart.
        externalScope.launch(Dispatchers.IO) {
            InternalDataManager.saveData(pendingReports)
        }
    }

    /**
     * 成功获取订单列表下一步
     * 根据选择的方案（默认方案）参入
     */
    private fun launchBillingFlow2(productDetails: ProductDetails) {
        // Builds the flow parameters from the details returned for payData.productID and launches
        // the purchase UI on activity.
        if (payData == null) return
        val productDetailsParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
        val paramsBuilder =
            BillingFlowParams.newBuilder()
        Log.w("pay", "productId: ${productDetails.productId} ")
        val isSubscription = productDetails.productType == BillingClient.ProductType.SUBS
        if (isSubscription) {
            Log.w("pay", "subscriptionOfferDetails ${productDetails.subscriptionOfferDetails?.size}")
            productDetails.subscriptionOfferDetails?.forEach {
                Log.w("pay", "offerId:${it.offerId}  basePlanId:${it.basePlanId} offerTags:${it.offerTags.toJsonString()} ")
                it.pricingPhases.pricingPhaseList.forEach { pricing ->
                    Log.w(
                        "pay",
                        "formattedPrice:${pricing.formattedPrice} " +
                                "priceAmountMicros:${pricing.priceAmountMicros} " +
                                "priceCurrencyCode:${pricing.priceCurrencyCode} " +
                                "billingCycleCount:${pricing.billingCycleCount} " +
                                "billingPeriod:${pricing.billingPeriod} " +
                                "recurrenceMode:${pricing.recurrenceMode}"
                    )
                }
            }
            // Picks the offer whose basePlanId equals payData.planID, or else the first offer;
            // despite its name, offerToken holds the offer details, not the token string.
            val offerToken = productDetails.subscriptionOfferDetails?.find {
                it.basePlanId == payData?.planID
            } ?: productDetails.subscriptionOfferDetails?.firstOrNull()
            offerToken?.let {
                if (it.offerToken.isNotEmpty()) {
                    productDetailsParamsBuilder.setOfferToken(it.offerToken)
                }
                paramsBuilder.setObfuscatedAccountId(payData?.payInfo?.obfuscatedAccountId ?: "")
                paramsBuilder.setObfuscatedProfileId(payData?.payInfo?.obfuscatedProfileId ?: "")
                Log.w("pay", "obfuscatedAccountId:${payData?.payInfo?.obfuscatedAccountId}")
                Log.w("pay", "obfuscatedAccountId:${payData?.payInfo?.obfuscatedProfileId}")
            }

            // If the same product is already owned under a different base plan, its stored token
            // becomes the old token. For example, a stored ("monthly", tokA) with chosen plan
            // "yearly" yields tokA, while a matching plan yields no update params.
            var oldPurchaseToken: String? = null
            subInfoByProduct[productDetails.productId]?.let {
                if (it.first != offerToken?.basePlanId) {
                    oldPurchaseToken = it.second
                }
            }
            if (oldPurchaseToken != null) {
                paramsBuilder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setSubscriptionReplacementMode(3)
                        .setOldPurchaseToken(oldPurchaseToken ?: "")
                        .build()
                )
                Log.w("pay", "oldPurchaseToken: $oldPurchaseToken")
            }
        } else {
            Log.w("pay", "priceCurrencyCode: ${productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode} ")
            Log.w("pay", "priceAmountMicros: ${productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros} ")
            Log.w("pay", "formattedPrice: ${productDetails.oneTimePurchaseOfferDetails?.formattedPrice} ")
            paramsBuilder.setObfuscatedAccountId(payData?.payInfo?.obfuscatedAccountId ?: "")
                .setObfuscatedProfileId(payData?.payInfo?.obfuscatedProfileId ?: "")
        }
        val billingFlowParams = paramsBuilder.setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
            .build()
        // Without an activity, nothing is launched and no result is reported.
        val activityToUse = activity ?: return
        val responseCode = billingClientLazy.launchBillingFlow(activityToUse, billingFlowParams)
        Log.w("pay", "launchBillingFlow  ${responseCode.responseCode} ${getResponseCodeName(responseCode)}")
        // A non-OK launch is reported right away with code 1; on OK, the outcome arrives later in
        // onPurchasesUpdated.
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            notifyResult(1, "${responseCode.responseCode}: ${getResponseCodeName(responseCode)}")
        }
    }

    /**
     * 支付结果回调
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // On OK, no result is sent from here; the caller hears through reportToServer, first code
        // 7 and then 0 or 6 from the backend.
        when (val responseCode = billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach {
                    reportPurchase(it, true)
                    saveSubInfo(it)
                    Log.w("pay", "onBillingSetupFinished1 orderId: ${it.orderId} token: ${it.purchaseToken}")
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                notifyResult(2, "$responseCode: ${getResponseCodeName(billingResult)}")
                reportBillingError(billingResult)
            }

            // Re-queries both product types so the already-owned purchase is found and reported.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                queryAllPurchases()
                notifyResult(1, "$responseCode: ITEM_ALREADY_OWNED")
                reportBillingError(billingResult)
            }

            // On a generic error, only subscriptions are re-queried before the failure is
            // reported.
            BillingClient.BillingResponseCode.ERROR -> {
                queryPurchases(true)
                notifyResult(
                    1,
                    "$responseCode: ${getResponseCodeName(billingResult)} ${billingResult.debugMessage}"
                )
                reportBillingError(billingResult)
            }

            else -> {
                notifyResult(
                    1,
                    "$responseCode: ${getResponseCodeName(billingResult)} ${billingResult.debugMessage}"
                )
                reportBillingError(billingResult)
            }
        }
        Log.w("pay", "onBillingSetupFinished2 ${billingResult.responseCode}:${getResponseCodeName(billingResult)} size: ${purchases?.size}")
    }

    /**
     *  查询商品详情
     */
    private fun queryProductDetails(isSub: Boolean) {
        // Queries one product, typed SUBS or INAPP by isSub; the async result goes to
        // onProductDetailsResponse.
        if (payData == null) return
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(payData!!.productID)
                            .setProductType(
                                if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
                            )
                            .build()
                    )
                )
                .build()

        billingClientLazy.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->
            onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    /**
     *  检查商品信息
     */
    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {
        Log.w(
            "pay",
            "queryProductDetails ${billingResult.responseCode}: ${
                getResponseCodeName(
                    billingResult
                )
            } ${productDetailsList.size}"
        )
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.isNotEmpty()) {
                // Only the first returned product is used.
                productDetailsList.firstOrNull()?.apply {
                    launchBillingFlow2(this)
                }
            } else {
                notifyResult(5, "no product ${payData?.productID}")
            }
        } else {
            notifyResult(1, "${billingResult.responseCode}: ${getResponseCodeName(billingResult)}")
        }
    }

    /**
     *  查询订阅和一次性商品的购买
     */
    private fun queryAllPurchases() {
        // Both queries run asynchronously, so their callbacks can arrive in either order.
        queryPurchases(true)
        queryPurchases(false)
    }

    /**
     *  查询已购买的商品并上报
     */
    private fun queryPurchases(isSub: Boolean) {
        ApmLogger.logService("pay_report_start")
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(if (isSub) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
            .build()
        billingClientLazy.queryPurchasesAsync(
            params
        ) { billingResult, purchases ->
            Log.w("pay", "queryPurchasesAsync ${billingResult.responseCode}:${getResponseCodeName(billingResult)} size: ${purchases.size}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The map is cleared on any OK response, whether the query was for subscriptions
                // or one-time products.
                subInfoByProduct.clear()
                val extra = JSONObject()
                purchases.forEach {
                    reportPurchase(it, false)
                    Log.w("pay", "queryPurchasesAsync orderId: ${it.orderId} token: ${it.purchaseToken} ${it.products.firstOrNull()} ${it.accountIdentifiers?.obfuscatedProfileId}")
                    // Each put overwrites the same keys, so the logged extra carries only the last
                    // purchase's values.
                    extra.put("orderId", it.orderId)
                    extra.put("purchaseToken", it.purchaseToken)
                    extra.put("obfuscatedAccountId", it.accountIdentifiers?.obfuscatedAccountId)
                    if (isSub) {
                        saveSubInfo(it)
                    }
                }
                ApmLogger.logDetails(
                    "pay_report_result",
                    mapOf("state" to "SUCCESS"),
                    mapOf("size" to purchases.size.toDouble()),
                    extra
                )
                // When no subscription is owned, or the subscription query fails, the stored
                // reports are loaded and retried instead.
                if (purchases.isEmpty() && isSub) {
                    loadLocalReports()
                }
            } else if (isSub) {
                ApmLogger.logServiceWithMetrics(
                    "pay_report_result",
                    mapOf("state" to getResponseCodeName(billingResult)),
                    mapOf("size" to 0.0)
                )
                loadLocalReports()
            }
        }
    }

    /**
     * Treats the profile id as JSON and records its planID under the first product; a non-JSON id
     * throws, the exception is swallowed, and nothing is recorded. optString yields "" if planID
     * is absent.
     */
    private fun saveSubInfo(it: Purchase) {
        it.accountIdentifiers?.obfuscatedProfileId?.let { objectId ->
            try {
                val planId = JSONObject(objectId).optString("planID")
                Log.w(
                    "pay",
                    "recordSubInfo  oldPurchaseToken " +
                            "planId $planId purchaseToken:${it.purchaseToken}"
                )
                subInfoByProduct[it.products.firstOrNull()] = Pair(planId, it.purchaseToken)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Logs the billing code and debug message to the APM log under pay_gp_error.
     */
    private fun reportBillingError(billingResult: BillingResult) {
        val obj = JSONObject()
        obj.put("code", billingResult.responseCode)
        obj.put("debugMsg", billingResult.debugMessage)
        ApmLogger.logDetails(
            "pay_gp_error",
            mapOf("state" to getResponseCodeName(billingResult))
            ,
            null,
            obj
        )
    }

    /**
     * retry counts the attempts left (3 on the first try), and isCallBackOK decides whether the
     * caller's listener hears the progress and result codes.
     */
    private fun reportToServer(
        interactPayReqBody: PayReportReqBody,
        retry: Int = 3,
        isCallBackOK: Boolean = true,
    ) {
        if (reporting) {
            Log.w("pay", "isReporting ${reporting} ${interactPayReqBody.payOrderID}")
            return
        }
        reporting = true
        // Sends only while attempts remain and the token has not already been confirmed; code 7
        // reaches the listener only on the first attempt.
        if (retry > 0 && !InternalDataManager.hasToken(interactPayReqBody.token)) {
            notifyResult(7, "SERVER_REPORTING", retry == 3 && isCallBackOK)
            val chatRequest = SoulTalkPaymentGooglePay.Input.buildInput(
                interactPayReqBody.payOrderID,
                interactPayReqBody.token,
                interactPayReqBody.orderId,
                interactPayReqBody.obfuscatedAccountId,
                interactPayReqBody.obfuscatedProfileId,
                interactPayReqBody.iapid,
                extraParams["countryCode"] ?: ""
            )
            soulTalkGooglePayServerCall(chatRequest, interactPayReqBody, retry, isCallBackOK)
        } else {
            if (InternalDataManager.hasToken(interactPayReqBody.token)) {
                Log.w("pay", "This token has reported ${interactPayReqBody.token}")
            }
            // The item is skipped by moving the cursor, and the next item is tried in 10 s;
            // reporting stays true until that message clears it.
            reportIndex++
            handler.sendEmptyMessageDelayed(RETRY_WHAT, 10_000)
        }
    }

    // 断开后按指数退避重连，次数用完后释放连接
    private fun scheduleReconnect() {
        // Once attempts are used up, state is reset, stored reports are loaded, and release ends
        // the connection and sets finished.
        if (reconnectCount <= 0) {
            Log.w("pay", "reconnect Count is $reconnectCount, reconnect max count 4 times is resumed.")
            started = false
            reconnectDelay = 1000L
            loadLocalReports()
            release()
            return
        }
        if (finished) {
            Log.w("pay", "isFinish")
            return
        }
        // Any queued reconnect is dropped so only one is ever pending.
        handler.removeMessages(RECONNECT_WHAT)
        val message = Message.obtain()
        message.what = RECONNECT_WHAT
        handler.sendMessageDelayed(message, reconnectDelay)
        reconnectDelay = (reconnectDelay * 2).coerceAtMost(15 * 60 * 1000L)
    }

    @Throws(JSONException::class)
    fun pay(activity: Activity, payData: PayDataFromFE, listener: PayResultListener?) {
        // The flag is set before init so the setup callback can resume this purchase once
        // connected.
        pendingPay = true
        GooglePay.payData = payData
        payCallback = listener
        val extra = JSONObject()
        extra.put("payData", payData.toJsonString())
        ApmLogger.logDetails("pay_click", null, null, extra)
        if (!started) {
            init(activity)
            return
        }
        // Already started but not yet ready: onBillingSetupFinished sees pendingPay and queries
        // the product.
        if (!isConnected()) {
            // 等待连接成功后在回调中查询商品信息
            Log.w("pay", "google pay is connection, waiting for result ")
            return
        }
        // 拦截对应支付信息异常的用户
        if (!checkPayParams(false)) {
            return
        }
        queryProductDetails(false)
        pendingPay = false
    }

    /**
     * Ends the connection and sets finished, which stops reconnect scheduling until init runs
     * again.
     */
    fun release() {
        activity = null
        pendingPay = false
        pendingSub = false
        finished = true
        started = false
        try {
            billingClientLazy.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener call is optional, but every result is logged together with the current payData.
     */
    fun notifyResult(code: Int, errMsg: String, isCallback: Boolean = true) {
        Log.w("pay", "onPayResult code:$code errMsg:$errMsg isCallBack:$isCallback")
        if (isCallback) {
            payCallback?.onPayResult(code, errMsg)
        }
        val obj = JSONObject()
        obj.put("payData", payData.toJsonString())
        obj.put("errMsg", errMsg)
        ApmLogger.logDetails(
            "pay_result",
            mapOf("code" to code.toString()),
            null,
            obj
        )
    }

    /**
     * Posts the report. A payStatus of 1 or any negative value counts as success; a null response
     * gives 0, which counts as failure.
     */
    private fun soulTalkGooglePayServerCall(
        chatRequest: SoulTalkPaymentGooglePay.Input,
        payReportReqBody: PayReportReqBody,
        retry: Int, isCallBackOK: Boolean
    ) {
        Net.post(
            CustomApplication.getApplication(),
            chatRequest,
            object :
                Net.SuccessListener<SoulTalkPaymentGooglePay?>() {
                override fun onResponse(responseData: SoulTalkPaymentGooglePay?) {
                    Log.w("pay", "onResponse ${responseData.toJsonString()}")
                    val code = responseData?.payStatus ?: 0
                    if (responseData?.payStatus == 1 || code < 0) {
                        notifyResult(
                            0,
                            "OK orderId:${payReportReqBody.payOrderID} gOrderId:${payReportReqBody.orderId}",
                            isCallBackOK
                        )
                        // 该订单在缓存数据中查找出来删除
                        pendingReports.remove(payReportReqBody)
                        externalScope.launch(Dispatchers.IO) {
                            InternalDataManager.saveData(pendingReports)
                        }
                        // The saved token makes hasToken true, so any copy of this purchase is
                        // skipped later.
                        InternalDataManager.saveToken(payReportReqBody.token)
                        // 成功的话进行下一项检测
                        handler.sendEmptyMessage(RETRY_WHAT)
                    } else {
                        // Failure code 6 reaches the listener only on the last attempt (retry 1).
                        notifyResult(
                            6,
                            "payStatus: ${responseData?.payStatus} retry:$retry payOrderID:${payReportReqBody.payOrderID}" +
                                    "  GpOrderId:${payReportReqBody.orderId} token:${payReportReqBody.token} ",
                            retry == 1 && isCallBackOK
                        )
                        scheduleRetry(retry, isCallBackOK)
                        Log.w("pay", "onResponse CODE_SERVER_ERR  ${responseData?.payStatus} retry $retry")
                    }
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    Log.w("pay", "onErrorResponse $error retry $retry")
                    notifyResult(
                        6,
                        "orderId:${payReportReqBody.payOrderID} retry:$retry $error",
                        retry == 1 && isCallBackOK
                    )
                    scheduleRetry(retry, isCallBackOK)
                }
            })
    }

    /**
     * Queues the next attempt with retry minus 1; reaching 0 makes reportToServer skip the item.
     * Delay is 10 s × (4 − retry): 10 s, 20 s, 30 s for retry 3, 2, 1, except retry 1 with
     * callback, which goes immediately.
     */
    fun scheduleRetry(retry: Int, isCallBack: Boolean) {
        val delay = if (retry == 1 && isCallBack) {
            0L
        } else {
            val d = (3 - retry) + 1L
            10_000 * d
        }
        val message = Message.obtain()
        message.what = RETRY_WHAT
        val bundle = Bundle()
        bundle.putInt("retry", retry - 1)
        bundle.putBoolean("callback", isCallBack)
        message.data = bundle
        handler.sendMessageDelayed(
            message,
            delay
        )
    }

    @Throws(JSONException::class)
    fun paySubscription(activity: Activity, payData: PayDataFromFE, listener: PayResultListener?) {
        pendingSub = true
        GooglePay.payData = payData
        payCallback = listener
        val extra = JSONObject()
        extra.put("payData", payData.toJsonString())
        ApmLogger.logDetails("pay_click", null, null, extra)
        if (!started) {
            init(activity)
            return
        }
        if (!isConnected()) {
            // 等待连接成功后在回调中查询商品信息
            Log.w("pay", "google pay is connection, waiting for result ")
            return
        }
        // 拦截对应支付信息异常的用户
        if (!checkPayParams(true)) {
            return
        }
        queryProductDetails(true)
        pendingSub = false
    }

    private fun trackSukStart() {
        ApmLogger.logService("pay_suk_start")
    }

    fun getBillingStateListener(): BillingClientStateListener = billingStateListener
    fun getExtraParams(): HashMap<String, String> = extraParams

    /**
     * Looks up the response code's constant name by reflection over BillingResponseCode's declared
     * fields, returning the first static int equal to the code, or null if none matches.
     */
    fun getResponseCodeName(billingResult: BillingResult): String? {
        val clazz = BillingClient.BillingResponseCode::class.java
        val fields: Array<Field> = clazz.getDeclaredFields()
        for (field in fields) {
            if (field.getInt(null) == billingResult.responseCode) {
                return field.getName()
            }
        }
        return null
    }

    /**
     * Runs on an IO coroutine. started guards against a second startConnection, while finished and
     * reconnectCount are reset on every call.
     */
    fun init(activity: Activity) {
        GlobalScope.launch(Dispatchers.IO) {
            if (GooglePay.activity == null) {
                GooglePay.activity = activity
                registerActivityCallbacks(activity)
            }
            finished = false
            reconnectCount = 4
            Log.w("pay", "init startConnection $started")
            if (started) return@launch
            started = true
            billingClientLazy.startConnection(getBillingStateListener())
        }
    }

    fun isConnected() = billingClientLazy.isReady

    /**
     * RECONNECT_WHAT reconnects only if the client is not ready. RETRY_WHAT clears the busy flag
     * and sends the item at reportIndex, with retry and callback taken from the message; these
     * default to 3 and false, so queue items sent from an empty message never call the listener.
     */
    class ReportHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Log.w("pay", "handleMessage# msg $reconnectCount: ${msg.what}")
            when (msg.what) {
                RECONNECT_WHAT -> {
                    if (!isConnected()) {
                        billingClientLazy.startConnection(getBillingStateListener())
                        reconnectCount--
                    }
                }

                RETRY_WHAT -> {
                    reporting = false
                    if (pendingReports.isNotEmpty()) {
                        // A cursor past the end sends nothing.
                        if (reportIndex < pendingReports.size) {
                            val retry = msg.data.getInt("retry", 3)
                            val isCallback = msg.data.getBoolean("callback", false)
                            val request = pendingReports[reportIndex]
                            reportToServer(request, retry, isCallback)
                        }
                    } else {
                        reportIndex = 0
                    }
                    Log.w("pay", "handleMessage# msg $pendingReports: ${pendingReports.size}")
                }
            }
        }
    }
}
