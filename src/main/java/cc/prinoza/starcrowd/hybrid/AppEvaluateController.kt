/*
 * Decides when to ask the user to rate the app and, if they agree, launches the Play in-app review
 * flow. tryShowEvaluate reads a stored daily AI reply count and the last prompt time. When the
 * count reaches ten and enough time has passed, it starts fetching ReviewInfo in the background
 * and shows a confirm dialog. Choosing to rate calls showAppEvaluateDialog, which launches the
 * review only if that fetch has already finished. The singleton keeps the review manager and the
 * pending request between these calls, so initReviewManager must run before showAppEvaluateDialog
 * for a review to appear.
 */
package cc.prinoza.starcrowd.hybrid

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.utils.ConfirmDialogHelper
import cc.prinoza.starcrowd.utils.StringChecks
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import preference.PreferenceStore

object AppEvaluateController {
    private var reviewManager: ReviewManager? = null
    private var reviewInfoRequest: Deferred<ReviewInfo?>? = null

    fun tryShowEvaluate(activity: FragmentActivity?) {
        if (activity == null) return
        shouldShowEvaluate(activity)
    }

    private fun shouldShowEvaluate(activity: FragmentActivity): Boolean {
        if (activity.isFinishing) return true
        val lastEvaluateShowTime = PreferenceStore.getLong(CommonPreference.LAST_EVALUATE_SHOW_TIME)
        // The stored value is a JSON object with "time" and "count" fields; when isNotEmpty fails,
        // no prompt is shown.
        val dailyValue = PreferenceStore.getString(CommonPreference.CURRENT_DAY_AI_REPLY_COUNT)
        if (StringChecks.INSTANCE.isNotEmpty(dailyValue)) {
            val jsonObject = JSONObject(dailyValue)
            val time = jsonObject.getLong("time")
            val count = jsonObject.getInt("count")
            if (count >= 10) {
                // The window is 30 * 60 * 60 * 1000 = 108,000,000 ms, or 30 hours. If the stored
                // time is 20 hours after the last prompt, nothing is shown; at 40 hours the prompt
                // appears. A last time of 0 means no prompt has been recorded, so the wait is
                // skipped.
                if (lastEvaluateShowTime != 0L && (time - lastEvaluateShowTime!!) <= 30 * 60 * 60 * 1000L) {
                    return false
                }
                // Starts the ReviewInfo request now so it can finish while the dialog is open.
                initReviewManager(activity)

                ConfirmDialogHelper.showConfirmDialog(activity,
                    {onLaterClicked(it)},
                    {onRatingPromptClicked(activity, it)}
                )

                // Clearing the count and recording the show time means the next prompt needs a
                // fresh count of ten and a new 30-hour gap.
                PreferenceStore.putString(CommonPreference.CURRENT_DAY_AI_REPLY_COUNT, "")
                PreferenceStore.putLong(
                    CommonPreference.LAST_EVALUATE_SHOW_TIME,
                    System.currentTimeMillis()
                )
                return true
            }
            return false
        }
        return false
    }

    private fun onLaterClicked(v: View?) {
    }

    private fun onRatingPromptClicked(activity: FragmentActivity, v: View?) {
        showAppEvaluateDialog(activity)
    }

    fun initReviewManager(mActivity: FragmentActivity){
        reviewManager = ReviewManagerFactory.create(mActivity)
        // Only one request is kept, until requestReviewInfo takes its result or it is cancelled.
        if(reviewInfoRequest == null || reviewInfoRequest?.isCancelled == true){
            // The request runs in this activity's lifecycleScope, so destroying the activity
            // cancels it and the next call starts a new one.
            reviewInfoRequest = mActivity.lifecycleScope.async {
                reviewManager?.requestReview()
            }
        }
    }

    fun showAppEvaluateDialog(mActivity: FragmentActivity){
        if(mActivity.isFinishing)
            return

        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            val reviewInfo = requestReviewInfo()

            // A request that is still running yields null, so tapping to rate before it finishes
            // shows nothing, and the request is kept for a later call.
            reviewInfo ?: return@launch
            reviewManager?.let { it.launchReview(mActivity, reviewInfo) }
        }
    }

    // 仅在请求已完成且未取消时取出结果并清空请求
    private suspend fun requestReviewInfo() = withContext(Dispatchers.Main.immediate) {
        var reviewInfo: ReviewInfo? = null
        if (reviewInfoRequest?.isCompleted == true && reviewInfoRequest?.isCancelled == false) {
            reviewInfo = reviewInfoRequest?.getCompleted()
            reviewInfoRequest = null
        }
        reviewInfo
    }
}
