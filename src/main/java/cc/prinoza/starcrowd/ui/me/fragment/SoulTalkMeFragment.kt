/*
 * Drives the "Me" screen, with a user header (name, UID, avatar, VIP state) above a paged role
 * list, and a banner with empty text in place of the list when there is nothing to show. Each
 * onResume fetches user info through the view model and reloads the role list from page one. The
 * roleList LiveData observer then replaces or appends adapter items and advances the page counter,
 * and the refresh footer's load-more calls request the next page. The pageIndex, pageOffset and
 * hasMore fields are shared by the observer, loadMoreRoles, reloadRoleList and trimRoleListFrom.
 * Login LiveData observers reload the list or rebuild the adapter.
 */
package cc.prinoza.starcrowd.ui.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.UserInfoViewModel
import app.auth.LoginLiveData
import app.auth.LoginManager
import app.auth.UserSession
import app.network.AppHelper
import preference.PreferenceStore
import display.DensityUtils
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.common.network.SoulTalkGetUserInfo
import cc.prinoza.starcrowd.common.network.SoulTalkRoleList
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.CreateRoleFrom
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ext.openCreateRoleOrLogin
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.me.adapter.MeBannerAdapter
import cc.prinoza.starcrowd.ui.me.adapter.RoleListAdapter
import cc.prinoza.starcrowd.ui.me.utils.SoulTalkMeRoleMoreMenuHelper
import cc.prinoza.starcrowd.ui.search.content.SoulTalkSearchContentRefreshFooter
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.widget.FlowLayout
import com.appsflyer.AppsFlyerLib
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.syronix.design.widget.RoundRecyclingImageView

/**
 * Me页面，显示角色列表
 */
class SoulTalkMeFragment : BaseFragment() {

    /**
     * The same view model instance is handed to every SoulTalkMeRoleMoreMenuHelper built here, so
     * the menu helper and this fragment work on shared LiveData.
     */
    private val viewModel: UserInfoViewModel by viewModels()
    
    // 角色列表相关
    private var roleAdapter: RoleListAdapter? = null
    /**
     * Used as the request size, as the threshold for deciding whether more pages exist, and as the
     * divisor in trimRoleListFrom's page arithmetic.
     */
    private val pageSize = 20
    /**
     * Count of leading items in the next non-first page that the adapter already holds after a
     * trim. The roleList observer uses it once and then resets it to 0.
     */
    private var pageOffset = 0
    
    // UI 组件
    private var rootView: View? = null
    private var headerView: View? = null
    private var userId: TextView? = null
    private var userName: TextView? = null
    private var userAvatar: RoundRecyclingImageView? = null
    private var userVipAvatar: View? = null
    private var tags: FlowLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * One-based page number for the next request, advanced by the roleList observer and reset to 1
     * by a full reload.
     */
    private var pageIndex = 1
    /**
     * Set from the size of the last result; once false, load-more requests stop.
     */
    private var hasMore = true
    private var refreshLayout: SmartRefreshLayout? = null
    private var avatarBackground: RoundRecyclingImageView? = null
    private var avatarBackground2: RoundRecyclingImageView? = null
    private var accountName: TextView? = null
    private var emptyText: TextView? = null
    private var scrollPosition = -1

    private var roleListTitle: TextView? = null
    private var banner: BannerViewPager<Int>? = null
    private var bannerAdapter: MeBannerAdapter? = null
    private var loaded = false
    private var userInfoLoaded = false

    private var vipDesc: TextView? = null
    private var vipIcon: View? = null
    private var bannerVipView: View? = null

    // 角色更多菜单 Helper
    private var roleMoreMenuHelper: SoulTalkMeRoleMoreMenuHelper? = null

    /**
     * The inflated root is also kept in rootView; the non-null assertion relies on that assignment
     * just above.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = inflater.inflate(R.layout.soul_talk_fragment_me, container, false)
        return rootView!!
    }

    override fun handleArguments(bundle: Bundle?) {
        // 预留
    }

    /**
     * 控制空状态显示
     */
    private fun updateEmptyState(show: Boolean) {
        // The banner and the role list are shown one at a time: true shows the banner and empty
        // text and hides the list, false does the reverse.
        if (show) {
            banner?.visibility = View.VISIBLE
            refreshLayout?.visibility = View.GONE
            emptyText?.text = getString(R.string.me_empty)
            emptyText?.visibility = View.VISIBLE
            bannerAdapter?.notifyDataSetChanged()
        } else {
            emptyText?.visibility = View.GONE
            banner?.visibility = View.GONE
            refreshLayout?.visibility = View.VISIBLE
        }
    }

    override fun initViews(view: View) {
        // Applies the stored mother language before the getString and getResources calls below, so
        // they resolve in that language.
        context?.let { LocalLanguageHelper.setAppLanguage(it, LocalLanguageHelper.getMotherLanguageName()) }
        
        // 初始化 Header 和 RecyclerView
        headerView = view.findViewById(R.id.header)
        userId = view.findViewById(R.id.id)
        userName = view.findViewById(R.id.name)
        userAvatar = view.findViewById(R.id.avatar)
        userVipAvatar =view.findViewById(R.id.avatar_vip)
        tags = view.findViewById(R.id.tags)
        recyclerView = view.findViewById(R.id.rv_roles)
        vipIcon = view.findViewById(R.id.vip_icon)
        vipDesc = view.findViewById(R.id.vip_login_desc)
        // 初始化 RoleListAdapter
        val helper = SoulTalkMeRoleMoreMenuHelper(this, viewModel)
        roleMoreMenuHelper = helper
        roleAdapter = RoleListAdapter(helper)
        val settings = view.findViewById<View>(R.id.settings)
        settings?.setOnClickListener {
            // 设置页面的统计事件
            NewCustomStatistics.I8P_002.send()
            DeepLinkUtil.openUrl(activity, PageUrls.instance.getSettingUrl())
        }
       val add = view.findViewById<View>(R.id.add)
        add?.setOnClickListener {
            NewCustomStatistics.I8P_004.send("from", CreateRoleFrom.ME.value)
            val currentActivity = activity
            if (currentActivity != null) {
                currentActivity.openCreateRoleOrLogin()
            }
        }
        roleListTitle = view.findViewById(R.id.tv_role_addr)

        // 初始化 SmartRefreshLayout 与 Banner
        refreshLayout = view.findViewById(R.id.refresh_wrap)
        banner = view.findViewById(R.id.banner_wrap)
        emptyText = view.findViewById(R.id.tv_empty)
        bannerVipView = view.findViewById(R.id.banner_vip_view)
        avatarBackground = view.findViewById(R.id.ad_bg)
        avatarBackground2 = view.findViewById(R.id.ad_bg2)
        accountName = view.findViewById(R.id.tv_account_name)
        // Posted so the height is set after the view is attached. The height keeps a 492:68 ratio
        // to the width, e.g. a width of 984 gives 136.
        bannerVipView?.post {
            bannerVipView?.let { vipView ->
                val params = vipView.layoutParams
                params.height = (params.width / 492f * 68).toInt()
                vipView.requestLayout()
            }
        }
        vipDesc?.setOnClickListener {
            NewCustomStatistics.I8P_008.send()
           IapPageOpener.openIapPage(activity, 1)
        }
        // 初始化状态
        userId?.text = ""
        // Logged-out defaults shown until bindUserInfo runs with a fetched result.
        userName?.text = resources.getString(R.string.default_nick_name)
        userAvatar?.setImageResource(R.drawable.vip_avatar)
        avatarBackground?.setImageResource(R.drawable.vip_avatar)
        userAvatar?.setOnClickListener(View.OnClickListener {
            val currentActivity = activity
            if (currentActivity == null) {
                return@OnClickListener
            }
            // A logged-out tap starts login instead of opening the profile.
            if (!UserSession.isLoggedIn()) {
                NewCustomStatistics.I8P_003.send()
                LoginManager.login(currentActivity, "", null)
                return@OnClickListener
            }
            val profileIntent = DeepLinkUtil.createIntent(currentActivity, PageUrls.instance.getNewProfileUrl())
            if (profileIntent != null) {
                startActivity(profileIntent)
            }
        })
        // A tap on the name behaves exactly like a tap on the avatar.
        userName?.setOnClickListener { userAvatar?.performClick() }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = roleAdapter
        }
        // Banner 初始化
        banner?.let { bannerView ->
            val screenWidthPx = DensityUtils.getScreenWidth()
            // Keeps a 492:326 ratio on the screen width less 32dp, e.g. a 1080px screen with
            // dp(32)=96 gives 984/492*326 = 652px.
            val bannerHpx = ((screenWidthPx - DensityUtils.dp(32f)) / 492f * 326).toInt()
            bannerView.layoutParams.height = bannerHpx
            bannerAdapter = MeBannerAdapter(this)
            bannerView.adapter = bannerAdapter!!
            // The banner starts with a single default drawable.
            bannerView.create(mutableListOf(R.drawable.bg_me_banner_default))
            bannerView.setAutoPlay(true)
            bannerView.setCanLoop(true)
            bannerView.setInterval(3000)
            // A page tap opens role creation or login and sends the banner statistic.
            bannerView.setOnPageClickListener { _, _ ->
                val currentActivity = activity
                if (currentActivity != null) {
                    currentActivity.openCreateRoleOrLogin()
                }
            NewCustomStatistics.I8P_010.send("from", CreateRoleFrom.ME_BANNER.value)
            }
            // 隐藏底部 indicator
            bannerView.findViewById<View>(R.id.layout_indicator)?.visibility = View.GONE
        }
        // 订阅响应式数据
        viewModel.roleList.observe(viewLifecycleOwner, Observer { result ->

            updateRoleListTitle(result)
            // The non-null assertion means the observer expects every posted value to be a result.
            val prevSize = result!!.list.size
            // The page comes from the result, so overlapping page-one reloads each start the list
            // over and the next load asks for page two.
            val resultPage = result.pageInfo.page.toInt()
            if ((resultPage == 1)) {
                roleAdapter?.setItems(result.list)
            } else {
                // Skips the first pageOffset entries, which the adapter still holds after a trim.
                // For example, a delete at position 45 sets pageOffset 5, so a 20-item page 3
                // appends subList(5, 20), 15 items, after the 45 kept ones.
                roleAdapter?.appendItems(result.list.subList(pageOffset, prevSize))
            }
            // Cleared so later pages append in full.
            pageOffset = 0

            // Only a full page counts as "more". A short page leaves pageIndex unchanged and ends
            // loading. A last page of exactly 20 causes one extra request that comes back short.
            hasMore = result.list.size >= pageSize
            if (hasMore) {
                pageIndex = resultPage + 1
            }
        })
        viewModel.userStatistics.observe(viewLifecycleOwner, Observer { unreadCount ->
            if (unreadCount != null) {
                // Any unread notification count above zero sets logoutState to true.
                LoginLiveData.logoutState.value = unreadCount.notifyNoReadCnt > 0
            }
        })

        LoginLiveData.exitState.observe(viewLifecycleOwner, Observer {
            // An exit event restarts the list from page one.
            reloadRoleList(true)
        })

        // Also fired by fetchUserInfo when the mother language changes. A new helper and adapter
        // are built so rows use the reapplied language, and the list then reloads from page one.
        LoginLiveData.loggedInState.observe(viewLifecycleOwner, Observer {
            logDebugMessage(this, "changeLanguage.observe ---" + LocalLanguageHelper.getMotherLanguageName())
            context?.let { ctx -> LocalLanguageHelper.setAppLanguage(ctx, LocalLanguageHelper.getMotherLanguageName()) }
            // 语言切换后重建角色列表
            val menuHelper = SoulTalkMeRoleMoreMenuHelper(this, viewModel)
            roleMoreMenuHelper = menuHelper
            roleAdapter = RoleListAdapter(menuHelper)
            recyclerView?.adapter = roleAdapter
            reloadRoleList(true)
        })

        refreshLayout?.apply {
            // Pull-to-refresh is off; only the load-more footer drives paging here.
            setEnableAutoLoadMore(true)
            setEnableRefresh(false)
            // 设置自定义底部加载更多视图
            setRefreshFooter(SoulTalkSearchContentRefreshFooter(context))
            setOnLoadMoreListener { loadMoreRoles() }
        }

        // 默认占位图
        updateEmptyState(true)
        
    }

    private fun loadMoreRoles() {
        if (!hasMore) {
            // Marks the footer as having no more data instead of sending a request.
            refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        
        // The callback ignores its arguments and ends the load-more spinner whatever the outcome.
        viewModel.loadRoleList(pageIndex, pageSize) { _, _ ->
            // 使用 finishLoadMore 方法，只在加载时触发
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * 刷新角色列表，resetPage 为 true 时从第一页开始
     */
    private fun reloadRoleList(resetPage: Boolean) {
        // With false, pageIndex keeps its current value, e.g. the page trimRoleListFrom computed.
        if (resetPage) {
            pageIndex = 1
        }
        viewModel.loadRoleList(pageIndex, pageSize) { _, _ ->
            // 使用 finishLoadMore 方法，只在加载时触发
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * 更新角色列表标题
     */
    private fun updateRoleListTitle(result: SoulTalkRoleList?) {
        logDebugMessage(this, "---refreshRoleListTitle----"+getString(R.string.profile_role_empty)+"----"+context)

        // The list is shown only when it is non-empty and the user is logged in; otherwise the
        // empty state wins even if data arrived.
        if (result != null && result.list.isNotEmpty() && UserSession.isLoggedIn()) {
            updateEmptyState(false)
            val title = getString(R.string.profile_role_empty)
            val totalRows = result.pageInfo.totalRows
            // A positive total is appended, e.g. 12 rows gives "title (12)"; zero or less shows
            // the bare title.
            roleListTitle?.text = if (totalRows > 0L) "$title ($totalRows)" else title
        } else {
            roleListTitle?.text = getString(R.string.profile_role_empty)
            updateEmptyState(true)
        }
    }
    /**
     * Drops every item from deletedPosition onward and reloads the page that held it, so the list
     * after the deleted item is fetched again. With pageSize 20, position 45 gives pageIndex 3 and
     * pageOffset 5; position 40 gives page 3 with offset 0.
     */
    fun trimRoleListFrom(deletedPosition: Int) {
        // Negative positions are ignored and nothing is reloaded.
        if (deletedPosition < 0) return
        // 删除列表从 deletedPosition 开始
        // 计算页码（基于 pageSize）
        pageIndex = deletedPosition / pageSize + 1
        // 在该页内的起始偏移
        pageOffset =  (deletedPosition % pageSize)
        // 更新 adapter UI
        roleAdapter?.truncateItems(deletedPosition)
        // 同步 LiveData 数据，保证后续分页数据 append 的是删除点之后的页
        viewModel.roleList.value?.let { live ->
            val list = live.list
            // Cuts the LiveData's list in place without posting a new value, so observers are not
            // triggered. The list stays the same length as the truncated adapter.
            if (list != null && list.size > deletedPosition) {
                list.subList(deletedPosition, list.size).clear()
            }
        }
        // Keeps the computed pageIndex instead of resetting to page one.
        reloadRoleList(false)
    }


    override fun onResume() {
        super.onResume()
        context?.let { LocalLanguageHelper.setAppLanguage(it, LocalLanguageHelper.getMotherLanguageName()) }
        scrollPosition = -1
        // Both flags are reset to false here on every resume.
        userInfoLoaded = false
        loaded = false
        CommonStatistics.GRS_001.send()

        // Each resume refetches user info and restarts the role list at page one.
        fetchUserInfo()
        reloadRoleList(true)

        // The login state is reported as "1" or "0".
        NewCustomStatistics.I8P_001.send("M_log", if (UserSession.isLoggedIn()) "1" else "0")
        AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "", null)
    }

    /**
     * Left empty because loading is handled in onResume.
     */
    override fun loadData() {
        // 在 onResume 中已经处理，这里留空
    }

    /**
     * 获取 RoleListAdapter 实例
     */
    fun getRoleAdapter(): RoleListAdapter? {
        return roleAdapter
    }

    /**
     * 从 ViewModel 获取用户信息
     */
    private fun fetchUserInfo() {
        viewModel.loadUserInfo { result ->
            if (!isAdded() || activity == null || activity!!.isDestroyed()) {
                return@loadUserInfo
            }
            result?.let {
                // Holds the previously stored language before it is overwritten, so a change can
                // be detected.
                var preL=PreferenceStore.getInt(UserPreference.USER_MOTHER_LANGUAGE)
                PreferenceStore.put(UserPreference.USER_MOTHER_LANGUAGE, it.motherTongue)
                logDebugMessage(it,"getUserInfo----preL :${preL}----mother:${it.motherTongue}")

                if (preL != it.motherTongue) {
                    // A changed language triggers the loggedInState observer, which rebuilds the
                    // adapter and reloads the list.
                    LoginLiveData.loggedInState.value = true
                }

                bindUserInfo(it)
            }
        }
    }

    /**
     * 绑定用户信息到 UI
     */
    private fun bindUserInfo(userInfo: SoulTalkGetUserInfo) {
        // The avatar comes from the session, not from the fetched userInfo.
        val avatar = UserSession.getAvatar()

        // 更新用户名称
        val displayName =
                if (UserSession.isLoggedIn())
                        UserSession.getNickName()
                else getString(R.string.default_nick_name)

        userName?.text = displayName

        // 更新用户ID
        val displayId = if (UserSession.isLoggedIn()) {
            val suid = UserSession.getSuid()
            // Shows "UID: " plus the id when it is non-empty; logged-out users get an empty
            // string.
            if (suid!!.isNotEmpty()) "UID: $suid" else ""
        } else {
            ""
        }

       userId?.text = displayId

        // Logged-in users get their avatar with a placeholder; otherwise the default drawable is
        // restored on both image views.
        if (UserSession.isLoggedIn()) {
            // 更新用户头像
            userAvatar?.bind(avatar, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder)

            avatarBackground?.bind(avatar)

            accountName?.text = UserSession.getNickName()
        } else {
            userAvatar?.setImageResource(R.drawable.vip_avatar)
            avatarBackground?.setImageResource(R.drawable.vip_avatar)
        }

        // 更新VIP状态
        val isVip =  userInfo.vipUserInfo.isVip
        // The VIP flag switches the description text and shows or hides both the avatar badge and
        // the icon together.
        if (isVip) {
            vipDesc?.text = getString(R.string.me_vip_desc)
            userVipAvatar?.visibility = View.VISIBLE
            vipIcon?.visibility = View.VISIBLE
        } else {
            vipDesc?.text = getString(R.string.me_to_vip)
            userVipAvatar?.visibility = View.GONE
            vipIcon?.visibility = View.GONE
        }
    }
}
