/*
 * Declares named error codes of the networking library's ErrorCode type. Each is built from a
 * numeric code, a Chinese message and the same true flag, and codes 20103 and 9998 carry the same
 * message.
 */
package cc.prinoza.starcrowd.base;

import com.baidu.homework.common.net.ErrorCode;

public class ErrorCodes {

    // 绑定手机
    public static final ErrorCode bindPhone = ErrorCode.newErrorCode(101,
            "绑定手机", true);

    // 请先开通vip
    public static final ErrorCode vipRequired = ErrorCode.newErrorCode(20100,
            "请先开通vip", true);

    // 下载次数已达到上限
    public static final ErrorCode downloadLimitReached = ErrorCode.newErrorCode(20101,
            "下载次数已达到上限", true);

    // 下载地址不存在
    public static final ErrorCode downloadUrlMissing = ErrorCode.newErrorCode(20103,
            "下载地址不存在", true);

    // 下载地址不存在
    public static final ErrorCode downloadUrlGone = ErrorCode.newErrorCode(9998,
            "下载地址不存在", true);

    // 账号被封禁，不能登录
    public static final ErrorCode accountBanned = ErrorCode.newErrorCode(21999,
            "账号被封禁，不能登录", true);

}
