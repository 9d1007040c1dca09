/*
 * Producer that returns, on every call, the same fragment it was constructed with.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.fragment.app.Fragment

class SoulTalkChatFragmentViewModelsFragment16(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
