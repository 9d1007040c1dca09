/*
 * Keeps the signed-in user's session and profile in PreferenceStore keys and exposes them through
 * static getters and predicates. saveSession stores the session after login. fetchUserInfo posts a
 * user-info request, and applyUserInfo writes the response to preferences and to Net's common
 * "paid" and "uid" params, then hands a UserInfo snapshot to an optional callback. clearUserData
 * undoes this: it resets the keys and common params to logged-out defaults and empties the IM
 * cache database in a background task. The class has no fields, and every getter reads the
 * preference store at call time, so results reflect whatever was last stored.
 */
package app.auth;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.bus.flow.FlowBus;
import cc.prinoza.starcrowd.common.CommonPreference;
import cc.prinoza.starcrowd.common.UserPreference;
import cc.prinoza.starcrowd.common.network.SoulTalkGetUserInfo;
import cc.prinoza.starcrowd.common.network.common.Picture;
import cc.prinoza.starcrowd.common.network.common.VipTag;
import cc.prinoza.starcrowd.base.utils.PushTokenUploader;
import cc.prinoza.starcrowd.database.ImStorageDatabase;
import cc.prinoza.starcrowd.newads.SoulTalkAdManager;
import cc.prinoza.starcrowd.preference.SoulTalkMainPreference;
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkSceneCallUtlKt;
import cc.prinoza.starcrowd.utils.ApmLogger;
import cc.prinoza.starcrowd.utils.LocalLanguageHelper;

import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetError;
import com.baidu.homework.common.work.TaskUtils;
import com.baidu.homework.common.work.Worker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import storage.CacheDatabase2;
import imcache.ImCacheItemDao;
import preference.PreferenceStore;

public class UserSession {

    /**
     * Both writes finish before code 40000 is sent on FlowBus, so anything reacting to that code
     * already sees the new session.
     */
    public static void saveSession(String sessionId, boolean isNewUser) {
        PreferenceStore.putString(UserPreference.USER_SESSION, sessionId);
        PreferenceStore.putBoolean(UserPreference.NEW_USER, isNewUser);
        FlowBus.INSTANCE.sendCode(40000);
    }

    /**
     * Resets each user key to its logged-out default. USER_PAID becomes "-1", the same fallback
     * getPaidId uses, and USER_AVATAR becomes "0". ALLOW_SEARCH_SUG is set to 1, so after logout
     * isSearchSugAllowed is true and isHistoryDisabled is false. HOMEPAGE_TYPE,
     * SHOW_HOME_CARD_INTRO, SCENE_CREATE_COUNT, ALLOW_SHOW_AD and LAST_USER_LOGIN_EMAIL are not
     * written here and keep their values.
     */
    public static void clearUserData() {
        // postValue is used, so this method may be called from any thread.
        LoginLiveData.Companion.getLogoutState().postValue(false);
        LoginLiveData.Companion.getLoadingState().postValue(false);
        // Once the session is empty, hasSession and isLoggedIn both return false, whatever else is
        // stored.
        PreferenceStore.putString(UserPreference.USER_SESSION, "");
        PreferenceStore.putBoolean(UserPreference.NEW_USER, false);
        PreferenceStore.putString(UserPreference.USER_NICK_NAME, "");
        PreferenceStore.putString(UserPreference.USER_AVATAR, "0");
        PreferenceStore.putString(UserPreference.USER_EMAIL, "");
        PreferenceStore.putLong(UserPreference.USER_UID, 0L);
        PreferenceStore.putString(UserPreference.USER_PAID, "-1");
        PreferenceStore.putInt(UserPreference.USER_MOTHER_LANGUAGE, 0);
        PreferenceStore.putString(UserPreference.USER_COUNTRY, "");
        PreferenceStore.putString(UserPreference.USER_PROFILE, "");
        PreferenceStore.putString(UserPreference.USER_SECRET_UID, "");
        PreferenceStore.putInt(UserPreference.IS_FAKE_LOGIN, 0);
        PreferenceStore.putInt(UserPreference.USER_STUDY_LANGUAGE, 0);
        PreferenceStore.putInt(UserPreference.USER_NATIVE_LANGUAGE, 0);
        PreferenceStore.putInt(SoulTalkMainPreference.KEY_QUESTION_ASK_RESULT_TOAST_VERSION, 0);
        PreferenceStore.putInt(SoulTalkMainPreference.KEY_QUESTION_ASK_RESULT_ON, 1);
        PreferenceStore.putInt(CommonPreference.LOGIN_TYPE, 0);
        PreferenceStore.putInt(UserPreference.USER_VIP_TYPE, 0);
        PreferenceStore.putBoolean(UserPreference.USER_IS_VIP, false);
        PreferenceStore.putString(UserPreference.USER_SUID, "");
        PreferenceStore.putLong(CommonPreference.SAVE_CREATE_ROLE_INFO, -1L);
        PreferenceStore.putString(UserPreference.VIP_TAG, "");
        PreferenceStore.putString(UserPreference.AVATAR_FRAME, "");
        PreferenceStore.putString(UserPreference.BACKGROUND_IMG, "");
        PreferenceStore.putInt(UserPreference.ALLOW_SEARCH_SUG, 1);
        PreferenceStore.putLong(UserPreference.USER_BACKGROUND_RIGHTS, 0L);
        PreferenceStore.putLong(UserPreference.USER_NICKNAME_RIGHTS, 0L);
        PreferenceStore.putLong(UserPreference.USER_BUBBLE_RIGHTS, 0L);
        // Later Net requests carry "-1" for both common params until applyUserInfo sets them to
        // the real uid again.
        Net.setCommonParams("paid", "-1");
        Net.setCommonParams("uid", "-1");
        // The cache deletion runs as a background task and may finish after this method returns. A
        // null database is skipped, and a database that cannot be opened is only logged.
        TaskUtils.execute(new Worker() {
            @Override
            public void work() {
                ImStorageDatabase db = CacheDatabase2.INSTANCE.getDatabase(CustomApplication.getApplication());
                if (db != null) {
                    ImCacheItemDao dao = db.getItemDao();
                    try {
                        dao.deleteAll();
                    } catch (SQLiteCantOpenDatabaseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns "" unless isLoggedIn holds, so a fake login that has a session still gets an empty
     * avatar.
     */
    public static String getAvatar() {
        if (!UserSession.isLoggedIn()) {
            return "";
        }
        return PreferenceStore.getString(UserPreference.USER_AVATAR);
    }

    /**
     * When no user email is stored, this falls back to the last login email. clearUserData does
     * not clear that key, so this can still return an address after logout.
     */
    public static String getEmail() {
        String email = PreferenceStore.getString(UserPreference.USER_EMAIL);
        if(TextUtils.isEmpty(email)){
            email = PreferenceStore.getString(CommonPreference.LAST_USER_LOGIN_EMAIL);
        }
        return email;
    }

    /**
     * An empty or null value maps to "-1", which matches what clearUserData writes.
     */
    public static String getPaidId() {
        String paidId = PreferenceStore.getString(UserPreference.USER_PAID);
        if (TextUtils.isEmpty(paidId)) {
            paidId = "-1";
        }
        return paidId;
    }

    /**
     * Returns the Volley request that Net.post gives back. On success the response goes through
     * applyUserInfo. On error the callback gets the error's number and info, and any exception on
     * that path is swallowed, including one thrown by the callback itself. With a null callback an
     * error has no effect.
     */
    public static com.android.volley.Request<?> fetchUserInfo(Context context,
                                                              String uid,
                                                              UserInfoCallback callback) {
        return Net.post(context,
                SoulTalkGetUserInfo.Input.buildInput(uid),
                new Net.SuccessListener<SoulTalkGetUserInfo>() {
                    @Override
                    public void onResponse(SoulTalkGetUserInfo response) {
                        UserSession.applyUserInfo(response, context, callback);
                    }
                }, new Net.ErrorListener() {
                    @Override
                    public void onErrorResponse(NetError error) {
                        try {
                            if (callback != null) {
                                callback.onFailure(error.getErrorCode().getErrorNo(),
                                        error.getErrorCode().getErrorInfo());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 持久化拉取到的用户信息。
     *
     * @param response 用户信息
     * @param activity 当前场景
     * @param callback 获取用户信息结果回调
     */
    public static void applyUserInfo(@NonNull SoulTalkGetUserInfo response, @NonNull Context activity,
                                     @Nullable UserInfoCallback callback) {
        Log.i("soulLog", "getUserInfo uid:" + response.uid);
        // The decimal uid text is used for both Net common params and USER_PAID; for example, uid
        // 12345 gives "12345".
        final String uid = String.valueOf(response.uid);
        Net.setCommonParams("paid", uid);
        Net.setCommonParams("uid", uid);
        final String avatar = response.avatar;
        final String nick = response.nickname;
        final int studyLanguage = response.studyLanguage;
        final int nativeLanguage = response.nativeLanguage;
        final int language = response.motherTongue;
        // The old mother tongue must be read before the putInt below overwrites it, or
        // isLanguageChanged would always be false. Example: stored 3 and response 5 give true, and
        // the event logs previous 3 and current 5.
        int currentLanguage = PreferenceStore.getInt(UserPreference.USER_MOTHER_LANGUAGE);
        boolean isLanguageChanged = currentLanguage != language;
        final String country = response.country;
        final String profile = response.profile;
        final String secretUid = response.secretUid;
        PreferenceStore.putString(UserPreference.USER_AVATAR, avatar);
        PreferenceStore.putString(UserPreference.USER_NICK_NAME, nick);
        PreferenceStore.putString(UserPreference.USER_PAID, uid);
        PreferenceStore.putLong(UserPreference.USER_UID, response.uid);
        PreferenceStore.putInt(UserPreference.USER_STUDY_LANGUAGE, studyLanguage);
        PreferenceStore.putInt(UserPreference.USER_NATIVE_LANGUAGE, nativeLanguage);
        PreferenceStore.putInt(UserPreference.USER_MOTHER_LANGUAGE, language);
        PreferenceStore.putString(UserPreference.USER_COUNTRY, country);
        PreferenceStore.putString(UserPreference.USER_PROFILE, profile);
        PreferenceStore.putString(UserPreference.USER_SECRET_UID, secretUid);
        PreferenceStore.putInt(UserPreference.IS_FAKE_LOGIN, response.isFake);
        PreferenceStore.putInt(UserPreference.USER_VIP_TYPE, response.vipType);
        PreferenceStore.putBoolean(UserPreference.USER_IS_VIP, response.vipUserInfo.isVip);
        PreferenceStore.putString(UserPreference.USER_SUID, response.sUid);
        // The VIP tag and avatar frame lists are stored as Gson JSON strings, not as separate
        // keys.
        PreferenceStore.putString(UserPreference.VIP_TAG, new Gson().toJson(response.vipTag));
        PreferenceStore.putString(UserPreference.AVATAR_FRAME, new Gson().toJson(response.avatarFrame));
        PreferenceStore.putString(UserPreference.BACKGROUND_IMG, response.backgroundImg);
        PreferenceStore.putInt(UserPreference.HOMEPAGE_TYPE, response.homepageType);
        PreferenceStore.putInt(UserPreference.ALLOW_SEARCH_SUG, response.allowSearchSug);
        PreferenceStore.putLong(UserPreference.SHOW_HOME_CARD_INTRO, response.homepageCardType);
        PreferenceStore.putLong(UserPreference.SCENE_CREATE_COUNT, response.sceneCreateCnt);
        PreferenceStore.putInt(UserPreference.ALLOW_SHOW_AD, response.allowShowAd);

        // Each right's expireTime goes to its own key: id 2 to background, 9 to nickname and 11 to
        // bubble. Other ids are ignored, a repeated id leaves the last entry stored, and a right
        // missing from the list keeps its earlier stored value.
        ArrayList<SoulTalkGetUserInfo.UserRights> userRights = response.userRights;
        if (userRights != null) {
            for (SoulTalkGetUserInfo.UserRights userRight : userRights) {
                if (userRight.rightId == 2) {
                    setBackgroundRights(userRight.expireTime);
                } else if (userRight.rightId == 9) {
                    setNicknameRights(userRight.expireTime);
                } else if (userRight.rightId == 11) {
                    setBubbleRights(userRight.expireTime);
                }
            }
        }
        LocalLanguageHelper localLanguageHelper = LocalLanguageHelper.instance;
        // This runs after USER_MOTHER_LANGUAGE has been written with the new value.
        localLanguageHelper.setAppLanguage(activity, localLanguageHelper.getMotherLanguageName());
        if (isLanguageChanged) {
            // setValue, unlike the postValue calls in clearUserData, must be called on the main
            // thread under LiveData's rules.
            LoginLiveData.Companion.getLoggedInState().setValue(true);
            // JSONObject.put can throw JSONException; any failure while logging is swallowed so
            // the rest of the update still runs.
            try {
                // user_language_change
                // previous	用户上一次设置的语言ID
                // current	用户当前设置的语言ID
                // 语言差异
                JSONObject details = new JSONObject();
                details.put("previous", currentLanguage);
                details.put("current", language);
                HashMap<String, String> queries = new HashMap<>();
                queries.put("language", String.valueOf(language));
                ApmLogger.logDetails("setter_user_language_change", queries, null, details);
            } catch (Exception e) {

            }
        }
        LoginLiveData.Companion.postFrom("userInfo");
        // The email comes from preferences, not the response, because this method never writes
        // USER_EMAIL.
        String email = PreferenceStore.getString(UserPreference.USER_EMAIL);
        SoulTalkAdManager.INSTANCE.setHotStartThreshold(response.currentDayTotalChatCnt);
        if (callback != null) {
            UserInfo userInfo = new UserInfo();
            // hasSession is used rather than isLoggedIn, so a fake login with a session reports
            // loggedIn as true.
            userInfo.loggedIn = UserSession.hasSession();
            userInfo.nickname = nick;
            userInfo.avatar = avatar;
            userInfo.uidText = uid;
            userInfo.uid = response.uid;
            userInfo.email = email;
            userInfo.nativeLanguage = nativeLanguage;
            userInfo.studyLanguage = studyLanguage;
            userInfo.isFake = response.isFake;
            userInfo.motherTongue = language;
            userInfo.country = country;
            userInfo.profile = profile;
            userInfo.secretUid = secretUid;
            userInfo.backgroundImg = response.backgroundImg;
            userInfo.avatarFrames = response.avatarFrame;
            userInfo.vipTags = response.vipTag;
            userInfo.isVip = response.vipUserInfo.isVip;
            userInfo.vipType = response.vipType;
            userInfo.sUid = response.sUid;
            userInfo.homepageType = response.homepageType;
            userInfo.allowSearchSug = response.allowSearchSug;
            userInfo.homepageCardType = response.homepageCardType;
            userInfo.sceneCreateCnt = response.sceneCreateCnt;
            callback.onSuccess(userInfo);
        }

        // These two calls run whether or not a callback was given, after the callback has been
        // told of success.
        SoulTalkSceneCallUtlKt.loadCallInfo();
        new PushTokenUploader().uploadStoredToken(activity);
    }

    /**
     * Needs both a non-empty session and a fake-login flag of 0. Example: session "abc" with
     * IS_FAKE_LOGIN 1 gives false, and an empty session gives false whatever the flag is.
     */
    public static boolean isLoggedIn() {
        String session = getSession();
        boolean hasSession = !TextUtils.isEmpty(session);
        int isFaked = PreferenceStore.getInt(UserPreference.IS_FAKE_LOGIN);
        return hasSession && isFaked == 0;
    }

    public static boolean isVip() {
        final boolean isVip = PreferenceStore.getBoolean(UserPreference.USER_IS_VIP);
        return isVip;
    }

    /**
     * applyUserInfo passes the expireTime of right id 2 here, and it is stored unchanged; the two
     * setters below work the same way for ids 11 and 9.
     */
    public static void setBackgroundRights(long timeSecond) {
        PreferenceStore.putLong(UserPreference.USER_BACKGROUND_RIGHTS, timeSecond);
    }

    public static void setBubbleRights(long timeSecond) {
        PreferenceStore.putLong(UserPreference.USER_BUBBLE_RIGHTS, timeSecond);
    }

    public static void setNicknameRights(long timeSecond) {
        PreferenceStore.putLong(UserPreference.USER_NICKNAME_RIGHTS, timeSecond);
    }

    /**
     * Only the stored value 2 turns ads off; 0, 1 and every other value allow them.
     */
    public static boolean isAdAllowed() {
        final int allowed = PreferenceStore.getInt(UserPreference.ALLOW_SHOW_AD);
        return allowed != 2;
    }

    /**
     * True only for the value 1, and the result is a boxed Boolean.
     */
    public static Boolean isSearchSugAllowed() {
        int suggestOpen = PreferenceStore.getInt(UserPreference.ALLOW_SEARCH_SUG);
        return suggestOpen == 1;
    }

    public static String getCountry() {
        return PreferenceStore.getString(UserPreference.USER_COUNTRY);
    }

    /**
     * The key holds the response's homepageCardType as a long, and the result is true only when
     * that value equals 1.
     */
    public static Boolean isHomeCardIntroShown() {
        return PreferenceStore.getLong(UserPreference.SHOW_HOME_CARD_INTRO) == 1;
    }

    public static int getMotherLanguage() {
        return PreferenceStore.getInt(UserPreference.USER_MOTHER_LANGUAGE);
    }

    public static int getNativeLanguage() {
        return PreferenceStore.getInt(UserPreference.USER_NATIVE_LANGUAGE);
    }

    public static String getProfile() {
        return PreferenceStore.getString(UserPreference.USER_PROFILE);
    }

    public static String getSession() {
        return PreferenceStore.getString(UserPreference.USER_SESSION);
    }

    public static int getStudyLanguage() {
        return PreferenceStore.getInt(UserPreference.USER_STUDY_LANGUAGE);
    }

    public static long getUid() {
        return PreferenceStore.getLong(UserPreference.USER_UID);
    }

    public static long getBackgroundRights() {
        return PreferenceStore.getLong(UserPreference.USER_BACKGROUND_RIGHTS);
    }

    public static long getBubbleRights() {
        return PreferenceStore.getLong(UserPreference.USER_BUBBLE_RIGHTS);
    }

    public static String getNickName() {
        return PreferenceStore.getString(UserPreference.USER_NICK_NAME);
    }

    public static long getNicknameRights() {
        return PreferenceStore.getLong(UserPreference.USER_NICKNAME_RIGHTS);
    }

    public static String getSecretUid() {
        return PreferenceStore.getString(UserPreference.USER_SECRET_UID);
    }

    public static String getSuid() {
        return PreferenceStore.getString(UserPreference.USER_SUID);
    }

    public static int getVipType() {
        return PreferenceStore.getInt(UserPreference.USER_VIP_TYPE);
    }

    /**
     * Unlike isLoggedIn, this ignores the fake-login flag.
     */
    public static boolean hasSession() {
        return !TextUtils.isEmpty(getSession());
    }

    /**
     * Search history is kept only while search suggestions are allowed (ALLOW_SEARCH_SUG is 1).
     */
    public static boolean isHistoryDisabled() {
        return !isSearchSugAllowed();
    }

    /**
     * Called when the network goes between connected and disconnected: with a session, the stored
     * user info is fetched again. A failed fetch changes nothing.
     */
    public static void onConnectivityChanged() {
        if (hasSession()) {
            // The empty uid is passed to buildInput as it is.
            fetchUserInfo(CustomApplication.getApplication(), "", null);
        }
    }

    /**
     * True only when the last homepageType stored by applyUserInfo was 2.
     */
    public static boolean isHomepageCustom() {
        final int homepageType = PreferenceStore.getInt(UserPreference.HOMEPAGE_TYPE);
        return homepageType == 2;
    }

    /**
     * A snapshot filled by applyUserInfo from one response. uidText is the decimal form of uid,
     * email is read from preferences, and loggedIn comes from hasSession.
     */
    public static class UserInfo {
        public boolean loggedIn;
        public long uid;
        public String uidText;
        public String nickname;
        public String avatar;
        public String email;
        public int nativeLanguage;
        public int studyLanguage;
        public int isFake;
        public int motherTongue;
        public String country;
        public String profile;
        public String secretUid;
        public String backgroundImg;
        public ArrayList<Picture> avatarFrames;
        public ArrayList<VipTag> vipTags;
        public boolean isVip;
        public int vipType;
        public String sUid;
        public int homepageType;
        public int allowSearchSug;
        public long homepageCardType;
        public long sceneCreateCnt;
    }

    /**
     * applyUserInfo calls onSuccess, and fetchUserInfo's error listener calls onFailure with the
     * NetError's number and info.
     */
    public interface UserInfoCallback {

        void onSuccess(UserInfo userInfo);

        void onFailure(int errCode, String msg);
    }
}
