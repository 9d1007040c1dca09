/*
 * Asks the fragment to operate the model with a mode picked from the current modIds, then reacts
 * to the result codes and errors it reports back. Codes 1, 2, 4 and 5 first pop a nested back
 * stack. Code 3 sets the dialog flag and shows a time-limit toast. Other error numbers go to
 * showModelError with the network error string.
 */
package cc.prinoza.starcrowd.ui.chat

import cc.prinoza.starcrowd.R

internal class ModelOperateAction(
    private val fragment: SoulTalkChatFragment,
) : () -> Unit {
    override fun invoke() {
        // Mode 2 when the view model's modId is 0, else 1 when the fragment's modId is 0, else 3;
        // a null live value moves on to the fragment check.
        val mode =
            when {
                fragment.getMessageViewModel().modIdLiveData.value == 0L -> {
                    2
                }

                fragment.modId == 0L -> {
                    1
                }

                else -> {
                    3
                }
            }

        // A null live modId is sent as 0.
        fragment.operateModel(mode, fragment.getMessageViewModel().modIdLiveData.value ?: 0, code = { error ->
            when (error) {
                // Codes other than 1 to 5 take no action. Code 1 switches to a new chat by
                // default.
                1 -> {
                    fragment.popBackStackIfNested()
                    fragment.changeRestartNewChatDefault()
                }

                2 -> {
                    fragment.popBackStackIfNested()

                    // Code 2 is shown as error 2 with a fixed key and an empty message.
                    fragment.showModelError(errno = 2, "operateModel_errno2", msg = "", R.string.network_error)
                }

                3 -> {
                    fragment.getMessageViewModel().dialogLiveData.value = true
                    fragment.showStringResToast(R.string.timeLimit6006)
                }

                4 -> {
                    fragment.popBackStackIfNested()
                    // Codes 4 and 5 both show the take-down notice, each with its own string.
                    fragment.showTakeDown(fragment.getString(R.string.takeDown5009), true)
                }

                5 -> {
                    fragment.popBackStackIfNested()
                    fragment.showTakeDown(fragment.getString(R.string.takeDown5008), true)
                }
            }
        }, error = { errNo, errStrKey, msg ->
            fragment.showModelError(errNo, errStrKey, msg, R.string.network_error)
        })
        // Playback stops whatever the outcome, as soon as operateModel returns.
        fragment.stopAudioPlayback()
    }
}
