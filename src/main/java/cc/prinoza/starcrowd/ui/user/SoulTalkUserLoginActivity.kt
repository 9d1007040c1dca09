/*
 * Hosts the login flow: onCreate builds a two-page navigation graph in code, starts it at the
 * email page and hands the launch extras "source" and "needBackToInit" to that page as start
 * arguments. A LoginHelper created in onCreate runs the Google sign-in started by startLogin and
 * receives its results through onActivityResult, so both calls depend on onCreate having run. The
 * companion builds intents that open this screen, or that clear the task and restart the app at
 * the init or main screen.
 */
package cc.prinoza.starcrowd.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkBaseActivity
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.SoulTalkInitActivity
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import cc.prinoza.starcrowd.ui.user.fragments.SoulTalkUserLoginInputFragment
import cc.prinoza.starcrowd.ui.user.fragments.SoulTalkUserVerifyCodeFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.StatusBarHelper

import com.appsflyer.AppsFlyerLib

import java.util.HashMap

import login.LoginHelper

import app.network.AppHelper

import util.ActivityHelper

class SoulTalkUserLoginActivity : SoulTalkBaseActivity() {

    /**
     * Null until onCreate; assigned before initClient, so it stays set even if that call throws.
     */
    private var mLoginHelper: LoginHelper? = null
    /**
     * Called by the email page's Google button; does nothing while the helper is null.
     */
    public fun startLogin() {
        mLoginHelper?.startSignIn(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the helper together with this activity.
        mLoginHelper?.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stc_activity_user_login)

        val needBackToInit = intent.getBooleanExtra("needBackToInit", false)

        val source = intent.getStringExtra("source")

        // A missing "from" extra is reported as "0" in the statistics below.
        val logintype = intent.getStringExtra("from") ?: "0"

        var args = Bundle()
        args.putString("source", source)
        args.putBoolean("needBackToInit", needBackToInit)
        // The cast throws if the layout has no NavHostFragment under nav_host_fragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // aapt 1 has no res/navigation, so the graph nav_user_login is built here: the email page, then the code page
        val pages = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
        graph.id = R.navigation.nav_user_login
        // Each page becomes a fragment destination named by its class and given the paired id.
        for ((id, page) in listOf(R.id.fs_login_input to SoulTalkUserLoginInputFragment::class, R.id.fs_verify to SoulTalkUserVerifyCodeFragment::class))
            graph.addDestination(pages.createDestination().setClassName(page.java.name).also { it.id = id })
        // The start destination must be set before setGraph; args become the email page's
        // arguments, where its close button reads needBackToInit.
        graph.startDestination = R.id.fs_login_input
        navController.setGraph(graph, args)
        mLoginHelper = LoginHelper()
        // A failure here is only printed, so the email path still works without the sign-in
        // client.
        try {
            mLoginHelper?.initClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The page view is recorded in two statistics channels, AppsFlyer and the APM lifecycle
        // log; none of them affect the screen.
        CommonStatistics.GRL_001.send("logintype", logintype)

        NewCustomStatistics.I46_001.send("logintype_m",logintype)

        AppsFlyerLib.getInstance().logEvent(
            AppHelper.getApplication(),
            "af_grl_001", null
        )
        var metrics=HashMap<String,String>()
        metrics.put("lifecycle","onCreate")
        ApmLogger.logServiceWithMetrics("login_page_lifecycle",metrics,null)
    }

    override fun onStart() {
        super.onStart()
        // Status bar styling is reapplied with a new helper on every start.
        createLayoutHelper().setupStatusBar()
        ActivityHelper.onActivityStart(this)
    }

    private fun createLayoutHelper() = StatusBarHelper(this)

    override fun allowsBackNavigation(): Boolean {
        return true
    }

    companion object {
        /**
         * Leaves needBackToInit unset, so onCreate reads false and the close button simply
         * finishes the activity.
         */
        fun createIntent(context: Context?, source: String?, from: String): Intent {
            val intent = Intent(context, SoulTalkUserLoginActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("from",from)
            return intent
        }

        /**
         * Sets needBackToInit explicitly; true makes the close button restart the app at the init
         * screen.
         */
        fun createIntent(context: Context?, source: String?, from: String, needBackToInit: Boolean): Intent {
            val intent = Intent(context, SoulTalkUserLoginActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("from",from)
            intent.putExtra("needBackToInit", needBackToInit)
            return intent
        }

        fun createInitIntent(context: Context?, source: String?): Intent {
            // Logs a fresh Throwable so the log shows the caller's stack trace.
            Log.i("TAG", "createInitIntent: ",Throwable())
            val intent = Intent(context, SoulTalkInitActivity::class.java)
            intent.putExtra("source", source)
            // NEW_TASK together with CLEAR_TASK drops the current task, this screen included,
            // before the init screen opens.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            return intent
        }

        /**
         * Same flags as createInitIntent, but the new task starts at the main screen.
         */
        fun createIndexIntent(context: Context?, source: String?): Intent {
            val intent = Intent(context, SoulTalkMainActivity::class.java)
            intent.putExtra("source", source)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            return intent
        }
    }
}
