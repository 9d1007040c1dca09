/*
 * Decides whether to show a dialog asking the user to turn on notifications, and shows one only
 * while notifications are off. The chat path relies on two one-shot preference flags, so it
 * prompts at most once after the first chat and at most once more when a later chat's count
 * reaches 10. The launch path prompts on the very first launch. After that it prompts on the first
 * launch of each new day while a stored remaining count is above zero, and lowers that count by
 * one each time. Every dialog reports through statistics events carrying the user id and cuid2.
 */
package cc.prinoza.starcrowd.utils

import android.annotation.SuppressLint
import android.app.Activity

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.ext.areNotificationsEnabled2
import cc.prinoza.starcrowd.ext.getStringRes
import cc.prinoza.starcrowd.ext.showNotificationDialog
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.statistics.StatisticsCommonInfo

import cc.prinoza.starcrowd.utils.DateUtils

object PushNotificationUtil {

    @SuppressLint("StringFormatInvalid")
    fun checkShowPushNotificationAfterChat(chatName: String, count: Int?) {
        CustomApplication.getCurrentActivity()?.apply {
            if (!this.areNotificationsEnabled2()) {
                // The first chat prompts without checking count. IS_FIRST_CHAT is then cleared, so
                // this branch runs only once per stored preference.
                if (CommonPreference.IS_FIRST_CHAT.get()) {
                    this.showNotificationDialog(
                        true,
                        this.getString(
                            R.string.common_notification_chat_have,
                            chatName
                        ),
                        getStringRes(R.string.common_notification_open),
                        {
                            // The three callbacks send events 012, 013 and 014, each tagged
                            // chat_notification_type 1. showNotificationDialog decides which
                            // dialog action fires which callback.
                            NewCustomStatistics.I8J_012.send(
                                "M_uid", StatisticsCommonInfo.userId,
                                "M_CUID", StatisticsCommonInfo.cuid2,
                                "chat_notification_type", "1"
                            )
                        },
                        {
                            NewCustomStatistics.I8J_013.send(
                                "M_uid", StatisticsCommonInfo.userId,
                                "M_CUID", StatisticsCommonInfo.cuid2,
                                "chat_notification_type", "1"
                            )
                        },
                        {
                            NewCustomStatistics.I8J_014.send(
                                "M_uid", StatisticsCommonInfo.userId,
                                "M_CUID", StatisticsCommonInfo.cuid2,
                                "chat_notification_type", "1"
                            )
                        }
                    )
                    // Cleared right after the dialog is shown, whatever the user then picks.
                    CommonPreference.IS_FIRST_CHAT.set(false)
                } else {
                    // A null count never qualifies. For example, a count of 9 leaves the flag set,
                    // so a later call with 10 or more can still prompt.
                    if (CommonPreference.IS_FIRST_CHAT_OVER_FIVE.get() && count != null && count >= 10) {
                        this.showNotificationDialog(
                            true,
                            this.getString(
                                R.string.common_notification_chat_have,
                                chatName
                            ),
                            getStringRes(R.string.common_notification_open),
                            {
                                // These are the same three events as the first-chat dialog, but
                                // tagged type 2 so the two prompts can be told apart.
                                NewCustomStatistics.I8J_012.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                    "chat_notification_type", "2"
                                )
                            },
                            {
                                NewCustomStatistics.I8J_013.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                    "chat_notification_type", "2"
                                )
                            },
                            {
                                NewCustomStatistics.I8J_014.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                    "chat_notification_type", "2"
                                )
                            }
                        )
                        // Once cleared, neither chat branch can show a dialog again, so this
                        // method prompts no more.
                        CommonPreference.IS_FIRST_CHAT_OVER_FIVE.set(false)
                    }
                }
            }

        }
    }

    //  弹推送权限界面
    fun showFistInstallPushNotification(activity: Activity) {
        // When notifications are already on, nothing is shown and the last-use time is not updated
        // either.
        if (!activity.areNotificationsEnabled2()) {
            // Read before the write at the end of this block. Writing first would make every
            // launch compare against the current time and look like the same day.
            val lastUseTime: Long? = CommonPreference.LAST_USE_DATE_TIME.get()
            //  第一次打开应用
            if (lastUseTime == 0L) {
                // A stored value of 0 marks the first launch. This prompt does not touch the
                // remaining show count.
                activity.showNotificationDialog(
                    true,
                    getStringRes(R.string.common_notification_preset_msg),
                    getStringRes(R.string.common_notification_preset_open),
                    {
                        // Events 009, 010 and 011 carry no type tag, so first-launch and daily
                        // prompts report identically.
                        NewCustomStatistics.I8J_009.send(
                            "M_uid", StatisticsCommonInfo.userId,
                            "M_CUID", StatisticsCommonInfo.cuid2,
                        )
                    },
                    {
                        NewCustomStatistics.I8J_010.send(
                            "M_uid", StatisticsCommonInfo.userId,
                            "M_CUID", StatisticsCommonInfo.cuid2,
                        )
                    },
                    {
                        NewCustomStatistics.I8J_011.send(
                            "M_uid", StatisticsCommonInfo.userId,
                            "M_CUID", StatisticsCommonInfo.cuid2,
                        )
                    }
                )
            } else {
                //  不在同一天启动应用
                if (!DateUtils.isSameDay(lastUseTime!!, System.currentTimeMillis())) {
                    //  还有剩余展示次数时弹出，并减一
                    val count: Int? = CommonPreference.SHOW_PUSH_NOTIFICATION_MAX_COUNT.get()
                    // For example, a stored 3 shows the dialog and writes back 2. At 0 the dialog
                    // stays hidden on all later days.
                    if (count!! > 0) {
                        activity.showNotificationDialog(
                            true,
                            getStringRes(R.string.common_notification_preset_msg),
                            getStringRes(R.string.common_notification_preset_open),
                            {
                                NewCustomStatistics.I8J_009.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                )
                            },
                            {
                                NewCustomStatistics.I8J_010.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                )
                            },
                            {
                                NewCustomStatistics.I8J_011.send(
                                    "M_uid", StatisticsCommonInfo.userId,
                                    "M_CUID", StatisticsCommonInfo.cuid2,
                                )
                            }
                        )
                        // Lowered only when the dialog was actually shown, and whatever the user
                        // chose in it.
                        CommonPreference.SHOW_PUSH_NOTIFICATION_MAX_COUNT.set(count - 1)
                    }
                }
            }
            //  更新最后一次使用时间
            CommonPreference.LAST_USE_DATE_TIME.set(System.currentTimeMillis())
        }

    }
}
