/*
 * Only one instance exists, reached through INSTANCE, because the constructor is private;
 * logMessage accepts a message and does nothing with it.
 */
package cc.prinoza.starcrowd.ui.chat.audio;

import org.jetbrains.annotations.NotNull;

public final class AudioLogger {

    /**
     * 单例实例
     */
    @NotNull
    public static final AudioLogger INSTANCE = new AudioLogger();

    private AudioLogger() {
    }

    public final void logMessage(String message) {
    }
}
