package cc.prinoza.starcrowd.ui.user;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Maps server login error codes to string resource ids. Codes must stay unique, because lookup
 * returns the first match.
 */
public enum SoulTalkUserLoginError {
    PARAM_ERROR(1, 2132017197),
    USER_NOT_LOGIN(3, 2132017209),
    ANTISPAM_SIGNERR(6, 2132017153),
    REQUEST_TOO_FREQ(2013, 2132018286),
    ACCOUNT_LOCKED(2014, 2132017152),
    CHANGE_USER_STATUS_FAIL(2018, 2132017156),
    USER_NOT_EXIST(2022, 2132017208),
    LOGIN_FAIL(2025, 2132017170),
    UPDATE_SMS_TOO_OFTEN(2030, 2132018285),
    PHONE_INVALID(1301, 2132017199),
    PHONE_CODE_ERROR(1302, 2132017198),
    PHONE_LOGIN_FAIL(1303, 2132017200),
    EMAIL_INVALID_ERROR(1102, 2132017838),
    EMAIL_CODE_ERROR(1105, 2132017711),
    EMAIL_LOGIN_FAIL(1106, 2132017164),
    CAPTCHA_FAIL(1401, 2132017155);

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
        SoulTalkUserLoginError[] allValues = values();
        // Built after values() is available, so the list has every constant in declaration order.
        entries = EnumEntriesKt.enumEntries(allValues);
    }

    public static final class ErrorCodeLookup {
        @NotNull
        public static final ErrorCodeLookup INSTANCE = new ErrorCodeLookup();

        private ErrorCodeLookup() {
        }

        /**
         * Linear scan over all constants. An unknown code returns 0, which is not a valid resource
         * id, so callers must check for 0 before using the result.
         */
        public final int getResIdByCode(int code) {
            for (SoulTalkUserLoginError error : SoulTalkUserLoginError.values()) {
                if (error.getCode() == code) {
                    return error.getResId();
                }
            }

            return 0;
        }
    }
}
