/*
 * Producer that returns the fragment captured at construction, unchanged, on every call.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.fragment.app.Fragment

class SoulTalkChatFragmentViewModelsDefault1(private val `$this_viewModels`: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
