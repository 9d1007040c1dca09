/*
 * Signals a start, then delivers each data chunk as a file plus a position.
 */
package cc.prinoza.starcrowd.ui.chat.audio;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface AudioDataCallback {
    void onStart();

    void onDataChunk(@NotNull File file, long position);

}
