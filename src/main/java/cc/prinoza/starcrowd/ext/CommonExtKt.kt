/*
 * Activity and view helpers for role creation, notification permission and settings, text
 * formatting, string lookup and the waiting dialog. openCreateRoleOrLogin preloads a reward ad,
 * then opens the role page or starts login. showNotificationDialog checks areNotificationsEnabled2
 * first and acts only when notifications are off. In that case it either shows a confirm dialog or
 * goes straight to openNotificationSettings.
 */
@file:JvmName("CommonExtKt")
package cc.prinoza.starcrowd.ext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import app.ads.AdLoadTracker
import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy
import cc.prinoza.starcrowd.ui.home.dialog.CreateRoleUtils
import cc.prinoza.starcrowd.utils.CommonDialogUtil
import permission.PermissionUtil
import dialog.DialogHelper
import preference.PreferenceStore

//进入创建角色或者登录
fun Activity.openCreateRoleOrLogin() {
    //预拉广告
    RewardAdStrategy.requestAd(
        AdLoadTracker.createPrimaryPreloadParams()
    )
    // A logged-in user goes straight to the role page. Anyone else goes through login, with the
    // role URL stored as the pending bundle on success.
    if (UserSession.isLoggedIn()) {
        //上次创建角色数据   类型时候创建的角色id  >=0弹框
        val lastCreateRoleProfileId =
            PreferenceStore.getLong(CommonPreference.SAVE_CREATE_ROLE_INFO)!!
        // The stored id is a previously created role profile. A value of 0 or more shows the
        // warning dialog, and a negative value opens the plain role URL. The !! throws if the
        // preference lookup returns null.
        if (lastCreateRoleProfileId >= 0) {
            // The first action appends needDelete=1 to the role URL, and the second appends the
            // saved id as templateId.
            CreateRoleUtils.showCreateRoleWarningDialog(this, lastCreateRoleProfileId, 0, {
                DeepLinkUtil.openUrl(
                    this,
                    PageUrls.instance.getRoleUrl() + "&needDelete=1"
                )
            },
                {
                    DeepLinkUtil.openUrl(
                        this,
                        PageUrls.instance.getRoleUrl() + "&templateId=" + lastCreateRoleProfileId
                    )
                })
        } else {
            DeepLinkUtil.openUrl(this, PageUrls.instance.getRoleUrl())
        }
    } else {
        LoginManager.login(
            this,
            from = "",
            callback = object : ResultCallback {
                override fun success(needBindPhone: Boolean) {
                    LoginManager.setPendingBundle(Bundle().apply {
                        putString("url", PageUrls.instance.getRoleUrl())
                    })
                }

                // A failed login is ignored, so the role page is never opened on this path.
                override fun failure(code: Int, message: String?) {
                }
            }
        )
    }
}

fun Activity.areNotificationsEnabled2(): Boolean {
    // From Android 13 on, the check is the POST_NOTIFICATIONS runtime permission. Earlier versions
    // ask NotificationManagerCompat whether app notifications are enabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        PermissionUtil.isGranted(this,Manifest.permission.POST_NOTIFICATIONS)
    } else {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
}

fun Activity.openNotificationSettings() {
    val intent = Intent().apply {
        // This action string is the one behind Settings.ACTION_APP_NOTIFICATION_SETTINGS, used
        // directly so it also resolves below API 26.
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    when {
        // Below Android O, the package and uid go in the app_package and app_uid extras.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo?.uid)
        }
    }

    // From Android O on, the package goes in Settings.EXTRA_APP_PACKAGE instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }

    startActivity(intent)
}

fun Activity.showNotificationDialog(
    showDialog: Boolean = false,
    title: String = "",
    content: String = "",
    onShown: (() -> Unit)? = null, // 弹窗显示后的回调
    onLeftClick: (() -> Unit)? = null,   // 左侧按钮回调（可选）
    onRightClick: (() -> Unit)? = null,  // 右侧按钮回调（可选）
) {
    // Nothing happens when notifications are already allowed, so no callback fires.
    if (!areNotificationsEnabled2()) {
        if (showDialog) {
            // The OK button carries the cancel label and runs onLeftClick only. The No button
            // carries the go-to-settings label, runs onRightClick and then opens settings.
            CommonDialogUtil.createConfirmDialog(
                activity = this,
                title = title,
                subtitle = content,
                btnStrOk = getStringRes(R.string.cancel),
                btnStrNo = getStringRes(R.string.goto_settings),
                onBtnOkClick = { onLeftClick?.invoke() },
                onBtnNoClick = {
                    onRightClick?.invoke()
                    openNotificationSettings()
                }
            )
            // onShown runs right after the dialog is created, before any button is pressed.
            onShown?.invoke()
        } else {
            // Without a dialog, the user is sent to notification settings at once.
            openNotificationSettings()
        }
    }
}

/**
 * 扩展属性：在启用时恢复透明度，禁用时设置为 50%
 */
var View.alphaText: Boolean
    get() = alpha == 1f
    set(value) {
        // The getter reads only alpha, so changing alpha elsewhere changes what this property
        // reports even though isEnabled stays the same.
        isEnabled = value
        alpha = if (value) 1f else 0.5f
    }

/**
 * 通用扩展函数，用于格式化并设置 TextView 文本，并处理相关视觉状态。
 *
 * @param stringFormat 用于格式化文本的字符串模板，例如 "已输入 %d 字"
 * @param count 当前计数值
 * @param limit 限制阈值，默认为 500
 * @param textColorSpanId 当超过限制时使用的颜色资源 ID，默认为 R.color.color_FF0000
 */
fun TextView.setFormattedCount(
    stringFormat: String,
    count: Int,
    limit: Int = 500,
    textColorSpanId: Int = R.color.color_FF0000
) {
    // Below the limit the text stays plain. At or over it, the first N characters are colored,
    // where N is the digit count of limit. For example, limit 500, count 523 and format "%d/500"
    // give "523/500" with "523" colored.
    text = if (count < limit) {
        String.format(stringFormat, count)
    } else {
        val spannableString = SpannableString(String.format(stringFormat, count))
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(textColorSpanId)),
            0,
            limit.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString
    }
}

/**
 * Reads from the application's resources, so callers need no Activity or Context.
 */
fun getStringRes(@StringRes id: Int): String {
    return CustomApplication.getApplication().resources.getString(id)
}

/**
 * Shows the helper's waiting dialog on the given activity with an empty message, then writes a
 * debug log line.
 */
fun DialogHelper.bindActivity(activity: Activity?) {
    this.showWaitingDialog(activity,"")
    this.logDebugMessage("test")
}

/**
 * Dismisses the waiting dialog shown by bindActivity.
 */
fun DialogHelper.disposeSession() {
    this.dismissWaitingDialog()
}
