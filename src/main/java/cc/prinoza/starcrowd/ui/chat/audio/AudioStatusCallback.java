/*
 * Reports playback state changes: a start, then play, pause and stop events, each carrying three
 * string values and a long total duration.
 */
package cc.prinoza.starcrowd.ui.chat.audio;

import org.jetbrains.annotations.NotNull;

public interface AudioStatusCallback {
    void onStart(@NotNull String duration);

    void onAudioPlayed(@NotNull String duration, @NotNull String str, @NotNull String currentPosition, long totalDuration);

    void onAudioPaused(@NotNull String duration, @NotNull String str, @NotNull String currentPosition, long totalDuration);

    void onAudioStopped(@NotNull String duration, @NotNull String str, @NotNull String currentPosition, long totalDuration);

}
