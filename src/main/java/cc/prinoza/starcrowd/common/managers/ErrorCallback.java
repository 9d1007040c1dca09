/*
 * Callback with one method that receives a non-null Throwable when an operation fails.
 */
package cc.prinoza.starcrowd.common.managers;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {
    void onError(@NotNull Throwable throwable);
}
