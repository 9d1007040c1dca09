/*
 * Returns the same Fragment it was built with on every call.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }
}
