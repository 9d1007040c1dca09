/*
 * Notified about a recorded audio file when recording finishes with its duration and md5, when it
 * is uploaded with its recording result, and when it is deleted or canceled.
 */
package cc.prinoza.starcrowd.ui.chat.audio;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface AudioRecordCallback {
    void onRecordFinished(@NotNull File file, @NotNull String str, long duration, @NotNull String md5);

    void onRecordUpload(@NotNull File file, @NotNull String str, @NotNull SoulTalkAudioRecordMediator.RecordingResult recordingResult, long duration);

    void onRecordDeleted(@NotNull File file);
    void onRecordCanceled(@NotNull File file);

}
