package cc.prinoza.starcrowd.common.camera;

import org.jetbrains.annotations.NotNull;

/**
 * errorMessage is declared non-null, so implementers need no null check.
 */
public interface ErrorCallback {
    /**
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onError(int errorCode, @NotNull String errorMessage);
}
