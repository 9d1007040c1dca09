package cc.prinoza.starcrowd.common;

import preference.PreferenceStore;

/**
 * App-wide flags and values; unset first-chat flags read true and the push prompt may show on three days.
 */
public enum CommonPreference implements PreferenceStore.PreferenceKey
{
    AUDIT_STATUS(0L),
    CHAT_ACTIVITY_DARK(0),
    CHAT_CALL_VIEW_HAS_CLICK(false),
    CHAT_FOOTER_FUNCTION_HAS_CLICK(false),
    CHAT_MESSAGE_REGEN_NO_REMINDER(false),
    CHAT_PAGE_LAST_ITEM(null),                      // JSON of the last opened chat list item
    COMMON_FILE_SIZE_UPLOAD_LIMIT(0),               // in units of 1000 bytes, 0 = no stored limit
    CURRENT_DAY_AI_REPLY_COUNT(""),                 // {"time": ms, "count": n}
    HOME_NATIVE_CACHE_REFRESH_TIME(0),              // hours
    IS_FIRST_CHAT(true),
    IS_FIRST_CHAT_OVER_FIVE(true),
    LAST_EVALUATE_SHOW_TIME(0L),
    LAST_USER_LOGIN_EMAIL(""),
    LAST_USER_SAVE_SPEAK_NET_REGION(""),
    LAST_USER_SAVE_SPEAK_NET_TOKEN(""),
    LAST_USE_DATE_TIME(0L),
    LOGIN_TYPE(0),
    PAGE_ME_TYPE(0L),
    PHOTO_WIDTH(1080),
    PRELOAD_WEBVIEW(0),
    SAVE_CREATE_ROLE_INFO(-1L),
    SERVER_VC_NAME(""),
    SHOW_PUSH_NOTIFICATION_MAX_COUNT(3)
    ;

    private Object defaultValue;
    CommonPreference(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public String getNameSpace()
    {
        return "CommonPreference";
    }
}
