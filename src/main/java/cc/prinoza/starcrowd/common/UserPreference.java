/*
 * Lists the stored profile keys of the signed-in user, each with a default, all in the
 * "UserPreference" namespace. The default's type sets how each key is read: long keys use 0L,
 * flags use false, and strings use empty text.
 */
package cc.prinoza.starcrowd.common;

import preference.PreferenceStore;

/**
 * The signed-in user's profile, rights and switches, as the user info response stored them.
 */
public enum UserPreference implements PreferenceStore.PreferenceKey
{
    ALLOW_SEARCH_SUG(0),
    /**
     * Any value other than 2 allows ads, including the default 0.
     */
    ALLOW_SHOW_AD(0),                               // 2 = no ads
    AVATAR_FRAME(""),
    BACKGROUND_IMG(""),
    CLEAN_MODE(false),
    HOMEPAGE_TYPE(0),
    IS_FAKE_LOGIN(0),
    NEW_USER(false),
    SCENE_CREATE_COUNT(0L),
    SHOW_HOME_CARD_INTRO(0L),
    USER_AVATAR(""),
    USER_BACKGROUND_RIGHTS(0L),
    USER_BUBBLE_RIGHTS(0L),
    USER_COUNTRY(""),
    USER_CREDIT(0L),
    USER_EMAIL(""),
    USER_IS_VIP(false),
    USER_MOTHER_LANGUAGE(0),
    USER_NATIVE_LANGUAGE(0),
    USER_NICKNAME_RIGHTS(0L),
    USER_NICK_NAME(""),
    USER_PAID(""),
    USER_PROFILE(""),
    USER_SECRET_UID(""),
    /**
     * Empty means no stored session.
     */
    USER_SESSION(""),
    USER_STUDY_LANGUAGE(0),
    USER_SUID(""),
    /**
     * A Long default, so the uid reads back as a long, 0 when unset.
     */
    USER_UID(0L),
    USER_VIP_TYPE(0),
    VIP_TAG("")
    ;

    private Object defaultValue;
    UserPreference(Object defaultValue)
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
        return "UserPreference";
    }
}
