/*
 * Receives progress updates for an audio file together with its recording result, then a final
 * call with the duration and md5 once the upload is done.
 */
package cc.prinoza.starcrowd.ui.chat.audio;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface AudioUploadCallback {
    void onUploadFinished(@NotNull File file, @NotNull String str, long duration, @NotNull String md5);

    void onUploadProgress(@NotNull File file, @NotNull String str, @NotNull SoulTalkAudioRecordMediator.RecordingResult recordingResult, long progress);

}
