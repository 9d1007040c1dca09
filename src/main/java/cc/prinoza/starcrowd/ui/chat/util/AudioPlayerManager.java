/*
 * Process-wide holder for one native audio player that is created lazily and fed raw audio bytes.
 * Callers run ensurePlayer first, because until then appendAudioData, startPlayback and
 * stopPlayback do nothing. Player events arrive through onPlayerEvent and are passed on to the
 * single registered PlayerListener.
 */
package cc.prinoza.starcrowd.ui.chat.util;

import cc.prinoza.starcrowd.base.CustomApplication;

import com.dradenor.zms.audioplayer.ZmsAudioPlayer;
import com.dradenor.zms.constants.AudioPlayerEvent;

import media.audio.PlayerManager;

public class AudioPlayerManager {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AudioPlayerManager instance;
    private ZmsAudioPlayer audioPlayer;
    private PlayerListener listener;

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public void ensurePlayer() {
        if (audioPlayer == null) {
            initPlayer();
        }
    }

    public Boolean isPlayerReady() {
        return audioPlayer != null;
    }

    /**
     * The JVM is set up with the application context before CreateAudioPlayer runs, and
     * CreateAudioPlayer receives the log and event callbacks.
     */
    private void initPlayer() {
        // 初始化 JVM
        ZmsAudioPlayer.initJVM(CustomApplication.getApplication().getApplicationContext());

        // 创建播放器
        audioPlayer = ZmsAudioPlayer.CreateAudioPlayer(AudioPlayerManager::logPlayerMessage, this::onPlayerEvent);
    }

    private static void logPlayerMessage(String msg) {
    }

    /**
     * Forwards BUFFERING to onComplete, PLAYING to onProgress and ERROR to onError; any other
     * event is dropped, and so is every event while no listener is set.
     */
    private void onPlayerEvent(AudioPlayerEvent arg) {
        if (listener == null) return;

        switch (arg) {
            case BUFFERING:
                listener.onComplete();
                break;
            case PLAYING:
                listener.onProgress();
                break;
            case ERROR:
                listener.onError();
                break;
        }
    }

    /**
     * Passes the whole array length, so callers hand over exactly the bytes to play; a null array
     * throws once a player exists.
     */
    public void appendAudioData(byte[] data) {
        if (audioPlayer != null) {
            audioPlayer.appendAudioData(data, data.length);
        }
    }

    public void startPlayback() {
        if (audioPlayer != null) {
            audioPlayer.start();
        }
    }

    public void stopPlayback() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public interface PlayerListener {
        void onProgress();

        void onComplete();

        void onError();
    }

    public PlayerListener getListener() {
        return listener;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }
}
