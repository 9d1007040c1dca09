/*
 * Declares the push-messaging preference keys (push token, subscribed topic, token-upload flag);
 * each defaults to an empty string, and all are stored under one namespace, MessagePreference.
 */
package cc.prinoza.starcrowd.google;

import preference.PreferenceStore;

/**
 * 推送信息的设置
 */
public enum FirebasePushPreference implements PreferenceStore.PreferenceKey {
    /**
     * 推送的 token
     */
    KEY_PUSH_TOKEN(""),

    /**
     * 已经订阅的消息
     */
    KEY_SUBSCRIBE_TOPIC(""),

    /**
     * 本地上传 token 状态标识
     */
    KEY_TOKEN_UPLOAD_TAG("");

    /**
     * The default handed in by each constant and returned by getDefaultValue.
     */
    private Object mDv;

    FirebasePushPreference(Object dv) {
        this.mDv = dv;
    }

    @Override
    public Object getDefaultValue() {
        return mDv;
    }

    /**
     * Static, so all constants share it; it is filled on the first getNameSpace call and only ever
     * set to the one literal.
     */
    static String namespace;

    @Override
    public String getNameSpace() {
        if (null == namespace) {
            namespace = "MessagePreference";
        }
        return namespace;
    }
}
