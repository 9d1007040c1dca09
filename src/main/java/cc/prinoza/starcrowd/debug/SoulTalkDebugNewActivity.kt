/*
 * Builds a developer settings screen as a four-column grid of rows, where each row is a
 * DebugNewItemData whose action lambda runs when the adapter reports a click. onCreate must create
 * prefs before initList, because the list reads stored switch values, and initList must run before
 * setupRecyclerView, which hands the list to the adapter and sizes cells from it. Row actions
 * share the activity's prefs, adapter and dialogBuilder, and persist changes to SharedPrefs,
 * PreferenceStore, CommonCache or the global Config. Environment changes go through switchEnv,
 * which keeps Config, the cache, the prefs and the router download in step.
 */
package cc.prinoza.starcrowd.debug

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkCompatTitleActivity
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonCache
import cc.prinoza.starcrowd.common.UserCommon
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.common.utils.SharedPrefs
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.google.FirebasePushPreference
import cc.prinoza.starcrowd.utils.CommonDialogUtil
import com.baidu.homework.common.net.core.HWNetwork
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.syronix.router.HybridStorage
import com.syronix.router.RouterManager
import dialog.DialogHelper
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ViewClickListener
import log.Logger
import preference.PreferenceStore
import select.IItemData
import app.auth.UserSession

class SoulTalkDebugNewActivity : SoulTalkCompatTitleActivity() {

    /**
     * Null until initList fills it; the span lookup and the adapter read this same list, so rows
     * must be added before setupRecyclerView runs.
     */
    var items: MutableList<DebugNewItemData>? = null
    private var recyclerView: RecyclerView? = null
    var adapter: DebugNewItemAdapter? = null
    var dialogBuilder: DialogHelper? = null
    var prefs: SharedPrefs? = null
    /**
     * Kept in a field as well as in the list, so the same instance is reachable outside the list.
     */
    private var tipsItem: DebugNewItemData? = null
    /**
     * Starts as "" and is filled in by the background thread in addGoogleAdIdItem, so a copy made
     * before that thread finishes puts an empty string on the clipboard.
     */
    private var adId: String? = ""
    /**
     * Read once when the activity is constructed, so a token stored later is not shown until the
     * activity is created again.
     */
    private val pushToken: String = PreferenceStore.getString(FirebasePushPreference.KEY_PUSH_TOKEN)

    /**
     * Adds the row first and fills in adId afterwards. The click lambda reads the field at click
     * time, so it copies whatever value the thread has written by then.
     */
    private fun addGoogleAdIdItem(items: MutableList<DebugNewItemData>) {
        items.add(
            DebugNewItemData(
                "谷歌广告id(点击复制到粘贴板)", "", type = 1,
                action = { _, _ ->
                    copyToClipboard(
                        "谷歌广告Id",
                        adId ?: ""
                    )
                    Log.w("Gid", "谷歌广告Id: $adId")
                })
        )
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread,
        // which is why the lookup runs on a plain worker thread.
        object : Thread() {
            override fun run() {
                super.run()
                ///获取广告ID
                try {
                    val adInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(this@SoulTalkDebugNewActivity)
                    adId = adInfo.id
                } catch (e: Exception) {
                    // Any failure stores this fixed label in place of an id, so the copy action
                    // still has a string to copy.
                    adId = "获取失败"
                }
            }
        }.start()
    }

    /**
     * Replaces the current primary clip, then logs the label and the text together.
     */
    private fun copyToClipboard(label: String, text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Logger.info("$label: $text 已经复制到粘贴板了！")
    }

    private fun setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view)
        adapter = DebugNewItemAdapter(this)
        adapter!!.setItems(items)

        // 创建 GridLayoutManager，设置列数为 4
        val layoutManager = GridLayoutManager(this, 4)
        recyclerView?.layoutManager = layoutManager

        // 设置 SpanSizeLookup，根据 item 的宽度特性调整 SpanSize
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 根据 item 的宽度特性来返回相应的 SpanSize，默认占满一行
                return items?.get(position)?.width ?: 4
            }
        }
        recyclerView?.adapter = adapter
    }

    private fun initList() {
        items = ArrayList()
        // Header label built as name(versionName:versionCode@channel); for example, versionName
        // 1.2.0, code 120 and channel gp give "(1.2.0:120@gp)" after the app name.
        items!!.add(
            DebugNewItemData(
                (getString(R.string.app_name) + "(" + CustomApplication.getVersionName() + ":"
                        + CustomApplication.getVersionCode() + "@" + CustomApplication.getChannel() + ")")
            )
        )
        items!!.add(
            DebugNewItemData(
                "CUID(点击复制到粘贴板)",
                CustomApplication.getCuid(), type = 1,
                action = { _, _ ->
                    copyToClipboard(
                        "cuid",
                        CustomApplication.getCuid()
                    )
                    Log.w("cuid", CustomApplication.getCuid())
                })
        )
        items!!.add(
            DebugNewItemData(
                "UID(点击复制到粘贴板)", UserSession.getPaidId(), type = 1,
                action = { _, _ -> copyToClipboard("uid", UserSession.getPaidId()) })
        )
        // Adds its row in this position and starts the asynchronous ad-id lookup.
        addGoogleAdIdItem(items!!)
        items!!.add(
            DebugNewItemData(
                "请求地理位置", "", type = 1,
                action = { _, _ -> }
            )
        )
        items!!.add(
            DebugNewItemData(
                "环境设置(同步设置三峡)"
            )
        )
        // The row's content is the name of the current Config.Env. Picking an entry switches the
        // environment and writes the chosen name back into the row.
        items!!.add(
            DebugNewItemData(
                Config.getEnv().name,
                "", type = 1,
                action = { item, position ->
                    val list: MutableList<SelectItem> = ArrayList()
                    for (env in Config.Env.values()) {
                        val selectItem = SelectItem()
                        selectItem.text = env.name
                        list.add(selectItem)
                    }
                    showSelectDialog(this, list, ViewClickListener { index ->
                        val envName = list[index].getItemText()
                        // The switch runs before the row is updated, so if switchEnv throws, the
                        // row keeps showing the old environment.
                        switchEnv(envName)
                        item?.content = envName
                        adapter?.notifyItemChanged(position)
                    })
                })
        )
        // Shows the current host as editable text. On confirm, the TEMP environment gets the typed
        // host and becomes active.
        items!!.add(
            DebugNewItemData(
                "手动输入测试环境",
                Config.getHost2(), type = 1,
                action = { item, position ->
                    val text: String = item?.content ?: ""
                    showEditDialog(
                        "手动输入测试环境",
                        "",
                        text,
                        EditConfirmListener { content ->
                            val host = content.text.toString()
                            applyTempHost(host)
                            item?.content = host
                            adapter?.notifyItemChanged(position)
                        }
                    )
                })
        )
        items!!.add(
            DebugNewItemData(
                "路由",
                Config.getRouter().url, type = 1,
                action = { _, _ -> copyToClipboard("sanxia", Config.getRouter().url) })
        )
        items!!.add(
            DebugNewItemData(
                "查看生效路由",
                "", type = 1,
                action = { _, _ -> showHybridStorage() })
        )
        items!!.add(DebugNewItemData("开关设置"))
        // Each switch row takes its initial checked state from the stored preference; the default
        // here (true) must match the default used in the toggle lambda.
        val useHttps = prefs!!.getBoolean("use_https", true)
        items!!.add(
            DebugNewItemData(
                "是否启用HTTPS", "启用HTTPS", true, 1, useHttps,
                action = { item, _ ->
                    val enabled = !prefs!!.getBoolean("use_https", true)
                    prefs!!.putValue("use_https", enabled)
                    item?.isChecked = enabled
                    adapter!!.refresh()
                })
        )
        val siteH5Console = prefs!!.getBoolean("key_h5_console", false)
        items!!.add(
            DebugNewItemData(
                "开启H5的console开关",
                "", true, 1, siteH5Console,
                action = { item, _ ->
                    val enabled = !prefs!!.getBoolean("key_h5_console", false)
                    prefs!!.putValue("key_h5_console", enabled)
                    item?.isChecked = enabled
                    adapter!!.refresh()
                })
        )
        // This switch lives in a companion field and is not written to prefs, so it starts as
        // false again in a new process and survives only while the class stays loaded.
        items!!.add(
            DebugNewItemData(
                "埋点的测试开关",
                "请求服务端打开", true, 1, isTrackingTestEnabled,
                action = { item, _ ->
                    isTrackingTestEnabled = !isTrackingTestEnabled
                    item?.isChecked = isTrackingTestEnabled
                    adapter!!.refresh()
                    com.dradenor.doraemon.tracker.b_2.e.k(
                        isTrackingTestEnabled, { statusCode: Int? ->
                            Logger.info("TrackingTest taskSuccess: $statusCode")
                        }
                    ) { _: String?, message: String? ->
                        runOnUiThread {
                            // The callback may arrive on any thread, so the toast is posted
                            // through runOnUiThread.
                            Toast.makeText(this, "TrackingTest taskError: $message", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        )
        val screenShot = prefs!!.getBoolean("screenshot", false)
        items!!.add(
            DebugNewItemData(
                "是否允许截屏",
                "允许截屏，将不再拦截截屏动作", true, 1, screenShot,
                action = { item, _ ->
                    val enabled = !prefs!!.getBoolean("screenshot", false)
                    prefs!!.putValue("screenshot", enabled)
                    item?.isChecked = enabled
                    adapter!!.refresh()
                })
        )
        val urlInput = prefs?.getString("key_statistic_url", "") ?: ""
        // The checked argument reuses the in-memory tracking flag, while the content is the stored
        // IP string. Confirming the edit only stores the string, which takes effect after an app
        // restart.
        items!!.add(
            DebugNewItemData(
                "输入的埋点测试IP地址,重启App生效",
                urlInput, false, 1, isTrackingTestEnabled,
                action = { item, _ ->
                    val text: String = item?.content ?: ""
                    showEditDialog(
                        "打开埋点工具，输入IP地址",
                        "",
                        text,
                        EditConfirmListener { content ->
                            val url = content.text.toString()
                            prefs?.putValue("key_statistic_url", url)
                            item?.content = url
                            adapter?.refresh()
                        }
                    )
                })
        )
        val tips = prefs!!.getBoolean("tips", false)
        // Writes the negated value, reads it back into isChecked, and passes that same value to
        // HWNetwork, so the network layer and the row agree after each click.
        tipsItem = DebugNewItemData(
            "是否开启Tips测试", "启用tips", true, 1, tips,
            action = { item, _ ->
                prefs!!.putValue("tips", !prefs!!.getBoolean("tips", false))
                item?.isChecked = prefs!!.getBoolean("tips", false)
                HWNetwork.setEnableTips(item?.isChecked ?: false)
                adapter!!.refresh()
            })
        items!!.add(tipsItem!!)
        // Pre-fills the dialog with the last URL entered. The confirmed input is stored before it
        // is opened, so the next visit shows it even if opening fails.
        items!!.add(
            DebugNewItemData(
                "端内协议跳转",
                "(http/zyb)打开hybrid容器, (app)打开原生页面", type = 1,
                action = { _, _ ->
                    val url = prefs!!.getString("web_url", "")
                    showEditDialog("输入您的url", "", url!!, EditConfirmListener { content ->
                        val input = content.text.toString()
                        prefs?.putValue("web_url", input)
                        DeepLinkUtil.openUrl(this, input)
                    })
                })
        )
        items!!.add(
            DebugNewItemData(
                "Action Test",
                "action测试页", type = 1,
                action = { _, _ ->
                    DeepLinkUtil.openUrl(
                        this@SoulTalkDebugNewActivity,
                        "https://www.action.example/action.html"
                    )
                })
        )
        items!!.add(DebugNewItemData("广告测试"))
        items!!.add(
            DebugNewItemData(
                "跳转广告测试页面并判断是否是测试设备(第一次需要先去广告页面触发预加载，而后在通过摇一摇进入这个页面在操作一次)",
                "", type = 1,
                action = { _, _ ->
                    MobileAds.openAdInspector(this) { error ->
                        // 没有错误信息时视为测试设备
                        val message = error?.message
                        // A null error or an empty message counts as success: the device is marked
                        // as a test device and that is written to PreferenceStore. A failure sets
                        // only the in-memory flag back to false and does not clear the stored
                        // value.
                        if (message.isNullOrEmpty()) {
                            isTestDevice = true
                            PreferenceStore.setBoolean(UserCommon.USER_DEVICE_IS_TEST, true)
                            items!!.logDebugMessage("当前设备是测试设备")
                            Toast.makeText(this, "当前设备是测试设备", Toast.LENGTH_SHORT).show()
                        } else {
                            isTestDevice = false
                        }
                        // Logs the result in both cases; code and message are null when no error
                        // came back.
                        items!!.logDebugMessage(
                            "isTestDevice=" + isTestDevice + " code = " + error?.code
                                    + "   message = " + error?.message
                        )
                    }
                })
        )
        items!!.add(
            DebugNewItemData(
                "展示开屏广告",
                "", type = 1,
                action = { _, _ -> }
            )
        )
        items!!.add(
            DebugNewItemData(
                "展示激励广告",
                "", type = 1,
                action = { _, _ -> }
            )
        )
        items!!.add(
            DebugNewItemData(
                "展示插屏广告",
                "", type = 1,
                action = { _, _ -> }
            )
        )
        items!!.add(
            DebugNewItemData(
                "缓存插屏广告",
                "", type = 1,
                action = { _, _ -> }
            )
        )
        items!!.add(DebugNewItemData("push"))
        items!!.add(
            DebugNewItemData(
                "PUSH测试",
                "", type = 1,
                action = { _, _ ->
                    showEditDialog(
                        "请输入跳转URL",
                        "",
                        "",
                        EditConfirmListener { }
                    )
                })
        )

        items!!.add(
            DebugNewItemData(
                "Token(点击复制到粘贴板)",
                pushToken, type = 1,
                action = { _, _ -> copyToClipboard("token", pushToken) })
        )
        items!!.add(DebugNewItemData("测试环境-登录调试"))
        // Builds a fresh DialogHelper rather than using dialogBuilder. The confirm button is
        // handled by LogoutConfirmListener with this activity.
        items!!.add(
            DebugNewItemData(
                "退出账号",
                "", type = 1,
                action = { _, _ ->
                    val dialog = DialogHelper().createDialog(this)
                    dialog.setTitle("退出账号")
                        .setMessage("")
                        .setRightButton("退出")
                    dialog.setButtonClickListener(LogoutConfirmListener(this))
                    dialog.show()
                })
        )

        items!!.add(DebugNewItemData("埋点"))

        // Width 1 makes this one of four quarter-width cells that share a single grid row.
        items!!.add(
            DebugNewItemData(
                "分享日志", "", type = 1,
                action = { _, _ ->
                    shareLog()
                },
                width = 1
            )
        )

        // 查看日志
        items!!.add(
            DebugNewItemData(
                "查看日志", "", type = 1,
                action = { _, _ ->
                    openLogActivity()
                },
                width = 1
            )
        )

        // 删除日志
        items!!.add(
            DebugNewItemData(
                "删除日志", "", type = 1,
                action = { _, _ ->
                    CommonDialogUtil.createConfirmDialog(
                        this@SoulTalkDebugNewActivity,
                        "删除", "是否确认？",
                        "取消", "确认",
                        { }
                    ) { }
                },
                width = 1
            )
        )
        items!!.add(
            DebugNewItemData(
                "查看广告日志", "", type = 1,
                action = { _, _ ->
                    SoulTalkAdLogActivitySoulTalkCompatTitleActivity.start(this)
                },
                width = 1
            )
        )
    }

    /**
     * Mutates the shared Config.Env.TEMP constant and Config.Router.TEMP, so the new host and
     * router URL stay visible to every user of Config for the rest of the process. The router URL
     * is getRouterUrl(host) followed by the fixed module-list path and query, and switchEnv then
     * activates TEMP.
     */
    fun applyTempHost(host: String) {
        val temp = Config.Env.TEMP
        temp.host = host
        Config.Router.TEMP.url = Config.getRouterUrl(host) + "/sanxia/module/list?appId=YOUR_APP_ID&osType=android"
        switchEnv(temp.name)
    }

    /**
     * Env.valueOf throws IllegalArgumentException for a name that is not an enum constant.
     * Router.valueOf uses the same name, so every Env constant needs a Router constant with an
     * identical name.
     */
    fun switchEnv(envName: String) {
        val env = Config.Env.valueOf(envName)
        Config.setEnv(env)
        // Caches both the environment name and its host, so readers of CommonCache see the host
        // that belongs to the selected environment.
        CommonCache.getInstance().put("env", envName)
        CommonCache.getInstance().put("env_content", env.host)
        val router = Config.Router.valueOf(envName)
        Config.setRouter(Config.Router.valueOf(envName))
        // Persists the router name and URL in prefs, then starts an immediate router download from
        // the new URL.
        prefs!!.putValue("router_url", envName)
        prefs!!.putValue("edit_router_value", router.url)
        RouterManager.instance().debugDownloadRouterAtOnce(router.url)
    }

    /**
     * Inflates a small title-plus-EditText view and shows it through dialogBuilder, which exists
     * only after onCreate has finished. The OK button hands the EditText to the listener.
     */
    private fun showEditDialog(
        title: String,
        hint: String,
        defValue: String,
        listener: EditConfirmListener
    ) {
        val view = View.inflate(this, R.layout.layout_edit_view, null)
        val content = view.findViewById<EditText>(R.id.tv_content)
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        content.hint = hint
        content.setText(defValue)
        titleView.text = title
        view.findViewById<View>(R.id.ok).setOnClickListener { v: View -> onEditConfirmed(listener, content, this, v) }
        view.findViewById<View>(R.id.cancel).setOnClickListener { v: View -> dismissDialog(v) }
        dialogBuilder!!.createViewDialog(this).setView(view).show()
    }

    private fun onEditConfirmed(
        listener: EditConfirmListener,
        content: EditText,
        activity: SoulTalkDebugNewActivity,
        view: View
    ) {
        // The listener runs before the dialog is dismissed, so it can still read the EditText's
        // text.
        listener.onConfirm(content)
        activity.dialogBuilder!!.dismissViewDialog()
    }

    /**
     * Receives the EditText itself rather than a string, so each caller reads and converts the
     * text on its own.
     */
    fun interface EditConfirmListener {
        fun onConfirm(content: EditText)
    }

    private fun dismissDialog(view: View) {
        dialogBuilder!!.dismissViewDialog()
    }

    private fun showSelectDialog(
        activity: Activity,
        items: List<IItemData>,
        listener: ViewClickListener
    ) {
        // The callback passes on the clicked position unchanged, and callers use it as an index
        // into the same list they passed in.
        dialogBuilder!!.listDialog(activity).cancelText("取消").callback { position ->
            listener.onItemClick(position)
        }.items(items).show()
    }

    private fun showHybridStorage() {
        val view = View.inflate(this, R.layout.layout_storage, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        val gson = Gson()
        // Serializes whatever HybridStorage.load returns to JSON with a default Gson and shows it
        // as raw text in a cancelable dialog.
        tv.text = gson.toJson(HybridStorage.load())
        dialogBuilder!!.createViewDialog(this).setView(view).setCancelable(true).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 1 reads the "res" extra only on RESULT_OK, and data is expected to be
            // non-null in that case. A null or empty URL is ignored.
            1 -> if (resultCode == RESULT_OK) {
                val url = data!!.getStringExtra("res")
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkUtil.openUrl(this, url)
                }
            }

            // Request 111 reads the "BARCODE" extra whatever the result code, as long as data is
            // present, and opens it as a deep link.
            111 -> if (data != null) {
                val content = data.getStringExtra("BARCODE")
                if (!TextUtils.isEmpty(content)) {
                    DeepLinkUtil.openUrl(this, content)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_settings_new)
        setTitleText(getString(R.string.app_name))
        // prefs must exist before initList, which reads stored switch values through prefs!!.
        prefs = DebugPreferences(this)
        initList()
        setupRecyclerView()
        // Created after the list is built. Row actions use it only when clicked, which happens
        // after onCreate returns.
        dialogBuilder = DialogHelper()
    }

    /**
     * Used only to fill the environment picker. The id is always 0 and there are no child items.
     */
    inner class SelectItem : IItemData {
        private val id = 0
        var text: String? = null
        private var selected = false

        override fun getItemId(): Int {
            return id
        }

        override fun getItemText(): String {
            // Throws if text was never set; every instance built in initList sets text before it
            // is shown.
            return text!!
        }

        override fun getItemSelected(): Boolean {
            return selected
        }

        override fun setItemSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun getIItemData(): MutableList<IItemData>? {
            return null
        }
    }

    private fun shareLog() {
        // Runs on the IO dispatcher so file writing stays off the main thread, and it is cancelled
        // with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                val logFile = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "debug_logs.txt"
                )

                // Deletes any earlier export so the file holds only the current snapshot.
                if (logFile.exists()) {
                    logFile.delete()
                }

                FileWriter(logFile).use { writer ->
                    val logLines = synchronized(SoulTalkDebugLogManager.logLines) { SoulTalkDebugLogManager.logLines.toList() }
                    for (line in logLines) {
                        // One log entry per line, ended with the platform line separator.
                        writer.write(line + System.lineSeparator())
                    }
                }
                // getUriForFile throws IllegalArgumentException if this authority or the Downloads
                // path is not configured for the app's FileProvider.
                val uri = FileProvider.getUriForFile(
                    this@SoulTalkDebugNewActivity,
                    this@SoulTalkDebugNewActivity.packageName + ".fileprovider",
                    logFile
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.type = "text/plain"
                // Lets the app chosen by the user read the content URI without broader storage
                // access.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this@SoulTalkDebugNewActivity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share Logs"
                    )
                )
            } catch (e: Exception) {
                // Errors are only printed to the stack trace, so a failed export shows nothing in
                // the UI.
                e.printStackTrace()
            }
        }
    }

    private fun openLogActivity() {
        SoulTalkDebugLogActivity.start(this)
    }

    companion object {
        /**
         * In-memory only; it is read when initList builds the tracking rows and flipped by the
         * tracking switch.
         */
        var isTrackingTestEnabled = false

        /**
         * Loaded from PreferenceStore when the companion is first initialized. The ad inspector
         * action can set it to true and save that, but a later false is kept only in memory.
         */
        var isTestDevice: Boolean = PreferenceStore.getBoolean(UserCommon.USER_DEVICE_IS_TEST)

        // The web action opens the panel as open(), the launcher as start().
        @JvmStatic
        fun open(context: Context?) = start(context)

        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, SoulTalkDebugNewActivity::class.java)
            // NEW_TASK allows launching from a context that is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
