/*
 * Lists the states and events a video player can report: idle, preparation, first frame, playback
 * control, completion, replay, quality change, buffering, interruption, error and release.
 */
package cc.prinoza.starcrowd.videoplayer;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keep stops code shrinking from renaming or removing the constants, so their names stay stable.
 */
@Keep
public enum VideoPlayStatus {
    ON_IDLE,
    ON_PREPARED,
    ON_FIRST_FRAME_VALID,
    ON_STARTED,
    ON_PAUSED,
    ON_STOPPED,
    ON_COMPLETED,
    ON_RELEASED,
    ON_CHANGE_QUALITY,
    ON_REPLAY,
    ON_BUFFER_START,
    ON_BUFFER_END,
    ON_ERROR,
    ON_INTERUPTED;

    @NotNull
    public static EnumEntries<VideoPlayStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class initializes; getEntries returns this same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
