/*
 * Singleton wrapper around one player engine that plays a file and reports its state to a
 * listener. play opens the path and starts a task on the main looper that reposts itself. Once per
 * second the task polls the engine, forwards prepare and progress events, and stops when the
 * engine reports completion. stop2 and release2 end the engine and cancel that task. The listener
 * lives on the engine, so setListener and getListener just pass through to it.
 */
package media.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import player.DefaultPlayerEngine;

/**
 * 音频播放管理器
 */

public class PlayerManager {

    private static volatile PlayerManager instance;
    private PlayerEngine engine; // 播放器对象
    private Handler handler;
    /**
     * Runs on the main thread on each tick. onPrepare fires on every tick in which the engine
     * reports prepared, not only once, and it comes before onProgress. Only an engine that has not
     * completed reposts the task. An exception thrown before the repost ends the loop and is
     * reported through onError with the current position.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (null != engine) {
                try {
                    boolean isPlaying = engine.isPlaying();
                    if (engine.isPrepared() && engine.getListener() != null) {
                        engine.getListener().onPrepare();
                    }
                    if (isPlaying && engine.getListener() != null) {
                        engine.getListener().onProgress(engine.getCurrentPosition());
                    }
                    if (engine.isCompleted()) {
                        if (engine.getListener() != null) {
                            engine.getListener().onIdle();
                        }
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //通知播放错误
                    if (engine.getListener() != null) {
                        engine.getListener().onError(engine.getCurrentPosition());
                    }
                }
            }
        }
    };

    private PlayerManager() {
        engine = new DefaultPlayerEngine();
    }

    public static PlayerManager getInstance() {
        if (null == instance) {
            synchronized (PlayerManager.class) {
                if (null == instance) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    //停止任务
    private void stopProgress() {
        if (handler != null) {
            handler.removeCallbacks(progressTask);
            // Clearing the handler makes the next startProgress create a fresh main-looper
            // handler.
            handler = null;
        }
    }

    //开始任务
    private void startProgress() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Removing the pending task first keeps a repeated play call from running two loops at
        // once. The loop restarts from its first tick.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public PlayerListener getListener() {
        return engine != null ? engine.getListener() : null;
    }

    public void play(Context context, String path) {
        if (engine != null) {
            engine.open(context, path);
        }
        // Polling starts even when there is no engine. The task then does nothing and does not
        // repost.
        startProgress();
    }

    /**
     * 释放资源并停止进度任务
     */
    public void release2() {
        if (engine != null) {
            engine.release();
        }
        stopProgress();
    }


    public void setListener(PlayerListener playListener) {
        if (engine != null) {
            engine.setListener(playListener);
        }
    }

    public void stop2() {
        if (engine != null) {
            engine.stop();
        }
        stopProgress();
    }

    /**
     * Callbacks fired from the main-thread polling task. onComplete and onPlayDone are not called
     * by this class.
     */
    public interface PlayerListener {

        void onComplete(int playType);

        void onError(int position);

        void onIdle();

        void onPlayDone(String filePath, String originMessage);

        void onPrepare();

        void onProgress(int progress);

    }


    /**
     * The polling task reads isPlaying, isPrepared and isCompleted every second on the main
     * thread.
     */
    public interface PlayerEngine {

        int getCurrentPosition();

        PlayerListener getListener();

        boolean isCompleted();

        boolean isPlaying();

        boolean isPrepared();

        void open(Context context, String filePath);

        void release();

        void setListener(PlayerListener listener);

        void stop();


    }

}
