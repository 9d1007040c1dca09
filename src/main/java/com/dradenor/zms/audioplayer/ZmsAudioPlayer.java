/*
 * Plays an audio stream that arrives in chunks. appendAudioData writes each chunk to a temp file,
 * and playback on the main thread plays that file with MediaPlayer. Each player covers only the
 * bytes written when it was prepared. When it finishes, it records its position; if more bytes
 * arrived meanwhile, a new player starts there, otherwise BUFFERING is reported and the next
 * append resumes playback. stop() drops the file, so the next append begins a new stream. Without
 * initJVM, the file goes to the JVM temp directory.
 */
package com.dradenor.zms.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.dradenor.zms.constants.AudioPlayerEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Desc: 流式音频播放：收到的编码音频块顺序写入临时文件，边收边播；播完已收数据时报 BUFFERING，
 * 之后再收到数据从断点继续播放
 */
public class ZmsAudioPlayer {

    public interface LogCallback {
        void onLog(String message);
    }

    public interface EventCallback {
        void onEvent(AudioPlayerEvent event);
    }

    private static Context appContext;

    private final LogCallback log;
    private final EventCallback events;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private FileOutputStream out;
    /**
     * written counts bytes in the file, and playedUpTo is how many of them the latest player was
     * prepared with.
     */
    private long written;
    private long playedUpTo;
    private MediaPlayer player;
    private int resumeAtMs;
    private boolean started;

    public static void initJVM(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ZmsAudioPlayer CreateAudioPlayer(LogCallback log, EventCallback events) {
        return new ZmsAudioPlayer(log, events);
    }

    private ZmsAudioPlayer(LogCallback log, EventCallback events) {
        this.log = log;
        this.events = events;
    }

    /** Appends len bytes of the stream; playback goes on if it was waiting for data. */
    public synchronized void appendAudioData(byte[] data, int len) {
        try {
            // The first chunk after construction or stop opens a new file and resets the counters
            // and the resume position.
            if (out == null) {
                File dir = appContext != null ? appContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
                file = File.createTempFile("zms_stream", ".opus", dir);
                out = new FileOutputStream(file);
                written = 0;
                playedUpTo = 0;
                resumeAtMs = 0;
            }
            out.write(data, 0, len);
            // The flush makes these bytes visible to a player that is prepared right after.
            out.flush();
            written += len;
        } catch (IOException e) {
            log.onLog("append failed: " + e);
            events.onEvent(AudioPlayerEvent.ERROR);
            return;
        }
        // Playback resumes here only while no player runs; a running player picks up the new bytes
        // when it completes, through onPlayedAll.
        if (started && player == null) {
            // Posting keeps player creation and its callbacks on the main looper.
            main.post(this::playFromResumePoint);
        }
    }

    public synchronized void start() {
        started = true;
        if (player == null && written > 0) {
            main.post(this::playFromResumePoint);
        }
    }

    /** Stops playback and drops the stream; the next data starts a new one. */
    public synchronized void stop() {
        started = false;
        // playedUpTo and resumeAtMs are not reset here; the next append that opens a file resets
        // them.
        releasePlayer();
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        if (file != null && !file.delete()) {
            file.deleteOnExit();
        }
        out = null;
        file = null;
        written = 0;
    }

    private synchronized void playFromResumePoint() {
        // Several posts can queue up before one runs; later ones return because a player exists or
        // nothing new was written (written 4000, playedUpTo 4000).
        if (!started || player != null || file == null || written <= playedUpTo) {
            return;
        }
        // This snapshot is the byte count the new player covers, and it is compared with written
        // when that player completes.
        final long upTo = written;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getAbsolutePath());
            // prepare blocks the main thread while holding this object's lock.
            mp.prepare();
            if (resumeAtMs > 0) {
                mp.seekTo(resumeAtMs);
            }
        } catch (IOException | RuntimeException e) {
            mp.release();
            log.onLog("prepare failed: " + e);
            events.onEvent(AudioPlayerEvent.ERROR);
            return;
        }
        mp.setOnCompletionListener(done -> onPlayedAll(done, upTo));
        mp.setOnErrorListener((failed, what, extra) -> {
            log.onLog("play error " + what + "/" + extra);
            // The error callback takes the lock because it clears the shared player field.
            synchronized (this) {
                releasePlayer();
            }
            events.onEvent(AudioPlayerEvent.ERROR);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player = mp;
        playedUpTo = upTo;
        mp.start();
        events.onEvent(AudioPlayerEvent.PLAYING);
    }

    private synchronized void onPlayedAll(MediaPlayer done, long upTo) {
        // The end position becomes the next seek point. For example, a player prepared with 40000
        // bytes ends at 3200 ms; if 52000 bytes are now written, a new player seeks to 3200 ms.
        resumeAtMs = done.getCurrentPosition();
        releasePlayer();
        if (written > upTo) {
            playFromResumePoint();
        } else {
            // With nothing new, the player stays null, so the next appendAudioData posts a
            // restart.
            events.onEvent(AudioPlayerEvent.BUFFERING);
        }
    }

    /**
     * Callers hold the lock, since this clears the shared player field.
     */
    private void releasePlayer() {
        if (player != null) {
            try {
                // stop can throw in states such as after an error; the exception is ignored so
                // that release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
