package account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import cc.prinoza.starcrowd.hybrid.AppEvaluateController

/**
 * Runs when a chat page closes: the app rating prompt gets its chance then.
 */
object ChatExitHandler {
    fun handle(activity: Activity?) {
        AppEvaluateController.tryShowEvaluate(activity as? FragmentActivity)
    }
}
