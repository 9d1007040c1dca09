package cc.prinoza.starcrowd.ui.home

import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links the home page's category tabs to its pager: attach, detach and isAttached as in material's mediator.
 */
typealias HomeTabLayoutMediator = TabLayoutMediator
