package cc.prinoza.starcrowd.ui.chat.viewmodels;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes one status text holder; callers read and write through it.
 */
public final class StatusViewModel extends r0_2 {
    @NotNull
    private e0_2<String> statusText= new e0_2<>();

    @NotNull
    public final e0_2<String> getStatusText() {
        return statusText;
    }
}
