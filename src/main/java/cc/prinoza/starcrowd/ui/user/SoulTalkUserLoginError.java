/*
 * Maps numeric login error codes to string resources for the message to show. Each constant pairs
 * a code with a resource id. ErrorCodeLookup scans the constants in declaration order to turn a
 * code into its resource id, and entries exposes the same constants as a Kotlin EnumEntries list
 * built once when the class loads.
 */
package cc.prinoza.starcrowd.ui.user;

import cc.prinoza.starcrowd.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SoulTalkUserLoginError {
    /**
     * Codes are neither sorted nor grouped by value (for example, 1301 comes after 2030), so
     * nothing may rely on their order.
     */
    PARAM_ERROR(1, R.string.login_error_param_error),
    USER_NOT_LOGIN(3, R.string.login_error_user_not_login),
    ANTISPAM_SIGNERR(6, R.string.login_error_antispam_signerr),
    REQUEST_TOO_FREQ(2013, R.string.login_error_request_too_freq),
    ACCOUNT_LOCKED(2014, R.string.login_error_account_locked),
    CHANGE_USER_STATUS_FAIL(2018, R.string.login_error_change_user_status_fail),
    USER_NOT_EXIST(2022, R.string.login_error_user_not_exist),
    LOGIN_FAIL(2025, R.string.login_error_login_fail),
    UPDATE_SMS_TOO_OFTEN(2030, R.string.login_error_update_sms_too_often),
    PHONE_INVALID(1301, R.string.login_error_phone_invalid),
    PHONE_CODE_ERROR(1302, R.string.login_error_phone_code_error),
    PHONE_LOGIN_FAIL(1303, R.string.login_error_phone_login_fail),
    EMAIL_INVALID_ERROR(1102, R.string.login_error_email_invalid_error),
    EMAIL_CODE_ERROR(1105, R.string.login_error_email_code_error),
    EMAIL_LOGIN_FAIL(1106, R.string.login_error_email_login_fail),
    CAPTCHA_FAIL(1401, R.string.login_error_captcha_fail);

    private final int code;
    private final int resId;
    private static final EnumEntries<SoulTalkUserLoginError> entries;

    SoulTalkUserLoginError(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    @NotNull
    public static EnumEntries<SoulTalkUserLoginError> getEntries() {
        return entries;
    }

    public final int getCode() {
        return code;
    }

    public final int getResId() {
        return resId;
    }

    static {
        // Built from values(), so entries keeps declaration order.
        SoulTalkUserLoginError[] allValues = values();
        entries = EnumEntriesKt.enumEntries(allValues);
    }

    public static final class ErrorCodeLookup {
        @NotNull
        public static final ErrorCodeLookup INSTANCE = new ErrorCodeLookup();

        private ErrorCodeLookup() {
        }

        /**
         * Linear search in which the first constant with a matching code wins, so a duplicate code
         * would hide any later one. For example, 2014 gives ACCOUNT_LOCKED's resource id.
         */
        public final int getResIdByCode(int code) {
            for (SoulTalkUserLoginError error : SoulTalkUserLoginError.values()) {
                if (error.getCode() == code) {
                    return error.getResId();
                }
            }

            // Returns 0 for an unknown code such as 999, and callers must treat 0 as no message
            // because it is never a valid resource id.
            return 0;
        }
    }
}
