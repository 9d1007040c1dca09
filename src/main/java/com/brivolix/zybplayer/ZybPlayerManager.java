/*
 * Singleton bridge between the Java player API and the native ZybPlayer library, which is loaded
 * when the class initialises. Most player commands are wrapped in Runnables and queued on one
 * single-thread executor, so native calls run one at a time in submission order, off the caller's
 * thread. Getters, capture and render setup call native code directly on the caller's thread.
 * Player ids come from native code and are tracked in playerArr; releasing the last one queues an
 * SDK cleanup, and init waits for that cleanup before setting the SDK up again. Native callbacks
 * arrive on one PlayerEvent, which forwards them to the listener registered for each player id.
 */
package com.brivolix.zybplayer;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import com.brivolix.utils.EglBase;
import com.brivolix.video_render.RendererCommon;
import com.brivolix.video_render.ZybPlayerView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public class ZybPlayerManager {
    static private ZybPlayerManager instance = null;
    static private String TAG;

    /**
     * Used as a set of live player ids: every value stored is null, and only the keys and
     * emptiness matter, because an empty map after release triggers CleanupSDK.
     */
    private HashMap playerArr = new HashMap();
    /**
     * Keyed by player id; release does not remove the entry, so a listener stays registered after
     * its player is released.
     */
    private HashMap<Integer, ZybPlayerEventListener> listenerArr = new HashMap<>();
    private boolean isInit = false;
    /**
     * Future for the queued native cleanup; init blocks on it so setup cannot start while cleanup
     * is still pending.
     */
    private Future<?> cleanupTask = null;
    /**
     * The single callback object given both to native setup and to every OuterRenderCallback, so
     * all players report through the same instance.
     */
    private PlayerEvent event = new PlayerEvent();
    static private String appName = "zyb";
    /**
     * Evaluated once at class load from external storage; setSDKconfig can replace it before the
     * next setup.
     */
    static private String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zybplayerLog";
    static private String uid = null;
    static private String lessionId = null;
    /**
     * One EGL context created at class load and shared by every view that setOuterRender
     * initialises.
     */
    static private final EglBase eglBase = EglBase.create();
    private ZybPlayerEventListener playerEventListener = null;
    /**
     * Single thread, so queued commands for all players run strictly in the order they were
     * submitted.
     */
    static private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    static {
        // Must run before any native method is called; it runs once, during class initialisation.
        System.loadLibrary("ZybPlayer");
        TAG = "ZybPlayerManager";
    }

    private ZybPlayerManager() {

    }

    /**
     * nativeNeedCleanupSdk runs at once on the caller's thread, but the full cleanup is queued
     * behind every command already submitted, including the nativeRelease that release queued just
     * before. isInit becomes false only once that task has run.
     */
    private void CleanupSDK() {
        nativeNeedCleanupSdk();
        if (executor == null)
            return;

        cleanupTask = executor.submit(new Runnable() {
            @Override
            public void run() {
                nativeCleanupSDK();
                isInit = false;
            }
        });
    }

    private synchronized void SetupPlayerSdk(Context context,
                                             String appName,
                                             String logPath,
                                             String uid,
                                             String lessionId
                                             ) {

        // The int result of native setup is not checked here.
        nativeSetupPlayerSdk(context, appName, logPath, uid, lessionId, event);
    }

    synchronized static protected ZybPlayerManager getInstance() {
        if ( instance == null) {
            instance = new ZybPlayerManager();
        }
        return instance;
    }

    /**
     * These statics are read only by the next SetupPlayerSdk call inside init, so changing them
     * does not affect an SDK that is already set up.
     */
    public static void setSDKconfig(String appName, String logPath, String uid, String lessionId){
        ZybPlayerManager.appName = appName;
        ZybPlayerManager.logPath = logPath;
        ZybPlayerManager.uid = uid;
        ZybPlayerManager.lessionId = lessionId;
    }

    void PrepareAndPlay(final int playerId, final String url, final Surface surface,
                        final String signalFile, final PlayerOptions options)
    {
        if (executor == null)
            return;
        options.getMediaCodecUsable();

        // The options object is captured by reference, so any changes the caller makes before the
        // task runs are seen by native code.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativePrepareAndPlay(playerId, url, surface, signalFile, options);
            }
        });
    }
    int distributePlayer() {
        // Runs synchronously rather than on the executor, so the id is available to the caller
        // straight away; if the same id came back twice, the put would just overwrite it.
        int playerId =  nativeDistribute();
        playerArr.put(playerId, null);
        return playerId;
    }

    /**
     * If a cleanup is pending, the caller blocks until it finishes. For example, releasing the
     * last player queues nativeCleanupSDK; a following init waits for it, sees isInit as false and
     * runs setup again. Interruption restores the thread's flag and continues; a cleanup failure
     * is logged and also continues.
     */
    void init(final Context context) {

        if (cleanupTask != null) {
            try {
                cleanupTask.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                Log.e(TAG, "cleanup failed", e);
            }
            cleanupTask = null;
        }
        if (!isInit) {
            SetupPlayerSdk(context, appName, logPath, uid, lessionId);
        }
        // Set on every call, even when setup was skipped because the SDK was already initialised.
        isInit = true;
    }

    void muteAudio(final int playerId, final boolean bMute) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeMute(playerId, bMute);
            }
        });
    }

    void pause(final int playerId) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativePause(playerId);
            }
        });
    }

    void play(final int playerId) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativePlay(playerId);
            }
        });
    }
    void prepare(final int playerID, final String url, final Surface surface,
                 final String signalFile, final PlayerOptions options) {
        if (executor == null)
            return;

        options.getMediaCodecUsable();

        // Goes through the same queue as play, so a play called afterwards runs only once this
        // prepare has returned.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativePrepare(playerID, url, surface, signalFile, options);
            }
        });
    }

    void release(final int playerId) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeRelease(playerId);
            }
        });
        // Removal happens on the caller's thread after nativeRelease has been queued. With players
        // 1 and 2, release(1) leaves {2}; release(2) empties the map, so the queue then holds
        // nativeRelease(2) followed by nativeCleanupSDK. An unknown id removes nothing, but still
        // triggers cleanup if the map is empty.
        playerArr.remove(playerId); // 删除数组中实例化对象
        if (playerArr.isEmpty()) {
            CleanupSDK();
        }
    }
    void resume(final int playerId) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeResume(playerId);
            }
        });
    }

    void seekTo(final int playerId, final int timeMs) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeSeekTo(playerId, timeMs);
            }
        });
    }

    /**
     * Takes a long position, so values above Integer.MAX_VALUE (2,147,483,647 ms, about 24.8 days)
     * can be passed, which seekTo's int cannot hold.
     */
    void seekToEx(final int playerId, final long timeMs) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeSeekToEx(playerId, timeMs);
            }
        });

    }

    void setOuterRender(final int playerId, final boolean enableClip,
                        final ZybPlayerView... views) {
        // Only views[0] is used; an empty array returns without touching native code.
        if (views.length < 1)
            return;

        // Views are bound to the shared EGL context, with aspect-fit scaling and the hardware
        // scaler turned off. Frames then reach the view through the callback handed to native
        // code, which also carries the shared PlayerEvent.
        views[0].init(this.eglBase.getEglBaseContext(), null);
        views[0].setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        views[0].setEnableHardwareScaler(false);

        nativeSetOuterRender(playerId, new OuterRenderCallback(views[0], event));
    }
    void setPlaySpeed(final int playerId, final float playSpeed) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeSetPlaySpeed(playerId, playSpeed);
            }
        });
    }

    void stop(final int playerId) {
        if (executor == null)
            return;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                nativeStop(playerId);
            }
        });
    }

    /**
     * Implemented by the ZybPlayer library loaded in the static block.
     */
    private native String getSDKVersion();
    private native int nativeDistribute();

    private native int nativeSetupPlayerSdk(Context context,
                                            String appName,
                                            String path,
                                            String uid,
                                            String lession,
                                            PlayerEvent event);

    private native void nativeNeedCleanupSdk();
    private native void nativeCleanupSDK();

    private native int nativePrepare(int playerId, String url, Surface surface, String signalFile,
                                     PlayerOptions options);
    private native void nativePlay(int playerId);
    private native int nativePrepareAndPlay(int playerId, String url, Surface surface, String signalFile,
                                            PlayerOptions options);
    private native void nativePause(int playerId);
    private native void nativeRelease(int playerId);
    private native int nativeGetCurrentPosition(int playerId);
    private native int nativeGetDuration(int playerId);
    private native void nativeSeekTo(int playerId, int pos);
    private native void nativeSeekToEx(int playerId, long pos);
    private native int nativeGetStatus(int playerId);
    private native void nativeSetOuterRender(int playerId, OuterRenderCallback callback);
    private native void nativeTakeCapture(int playerId, String path);
    private native void nativeMute(int playerId, boolean mute);
    private native void nativeSetTimeout(int playerId, int ms);
    private native void nativeSetPlaySpeed(int playerId, float speed);
    private native float nativeGetPlaySpeed(int playerId);
    private native void nativeGetPlayerStatistics(int playerId, PlayerStatistics playerStatistics);

    private native void nativeResume(int playerId);

    private native void nativeStop(int playerId);
    private native void nativeSetAudioEnergy(int playerId, float volume);
    /**
     * The getters bypass the executor, so they can run before earlier queued commands. For
     * example, calling getCurrentPosition right after seekTo may still report the old position.
     */
    int getCurrentPosition(int playerID){
        return nativeGetCurrentPosition(playerID);
    }

    int getDuration(int playerID){
        return nativeGetDuration(playerID);
    }

    float getPlaySpeed(int playerId){
        return nativeGetPlaySpeed(playerId);
    }

    /**
     * The native call fills the supplied PlayerStatistics object rather than returning a new one.
     */
    void getPlayerStatistics(int playerId, PlayerStatistics playerStatistics){
        nativeGetPlayerStatistics(playerId, playerStatistics);
    }

    int getStatus(int playerID){
        return nativeGetStatus(playerID);
    }

    void setAudioEnergy(int playerId, float volume){
        nativeSetAudioEnergy(playerId, volume);
    }

    void setPlayerListener(int playerId, final ZybPlayerEventListener listener){
        // Replaces any earlier listener for this id; a null listener is allowed, and PlayerEvent
        // then skips forwarding.
        listenerArr.put(playerId, listener);
    }

    boolean takeCapture(final int playerId, final String path) {
        nativeTakeCapture(playerId, path);
        // The returned true does not depend on what nativeTakeCapture did.
        return true;
    }

    /**
     * Receives callbacks from native code; each method looks up the listener for the player id and
     * forwards the event only when one is registered.
     */
    private class PlayerEvent implements Event {

        public void onParameterGet(final int playerId, final int timeCost, final int bitrate,
                                   final int fps) {
            Log.d("ZybPlayer", "@@@@ onParameterGet @@@@");
        }

        public void onPrepared(final int playerId) {
            Log.d("ZybPlayer", "@@@@ prepared @@@@");
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onPrepared(playerId);
        }

        public void onVideoRender(final int playerId, final int event) {
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onVideoRender(playerId, event);
        }
        public void onVideoSizeChange(final int playerId, final int width, final int height) {
            Log.d("ZybPlayer", "@@@@ onVideoSizeChange @@@@");
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onVideoSizeChange(playerId, width, height);
        }

        public void onSeekCompleted(final int playerId) {
            Log.d("ZybPlayer", "@@@@ SeekCompleted @@@@");
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onSeekCompleted(playerId);
        }
        public void onCompleted(final int playerId) {
            // stop is only queued here, so the listener is notified before the native stop has
            // necessarily run.
            stop(playerId);
             if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onCompleted(playerId);
        }

        public void onStopped(int playerId) {
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onStopped(playerId);
        }

        public void onBufferStart(int playerId) {
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onBufferStart(playerId);
        }
        public void onInterupted(int playerId, int factor) {
            // As in onCompleted, a stop is queued before the listener hears of the interruption.
            stop(playerId);
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onInterupted(playerId, factor);
        }

        public void onBufferEnd(int playerId, int ms) {
            Log.d("ZybPlayer", "@@@@ onBufferEnd @@@@");
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onBufferEnd(playerId, ms);
        }

        public void onError(final int playerId, final int errorCode, final String errorStr) {
            Log.d("ZybPlayer", "@@@@ onError @@@@");
            // Errors also queue a stop first, so a player that reports an error is stopped without
            // any action from the listener.
            stop(playerId);
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onError(playerId, errorCode,errorStr);
        }

        public void onSeiData(int playerId, ByteBuffer buffer, int size) {
        }

        public void onFirstVideoOrAudio (final int playerId, final int type) {
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onFirstVideoOrAudio(playerId, type);
        }

        public void onCaptureSuccess(final int playerId, final int bSuccess, final String path){
            // Forwarded under a different listener method name, onCaptureComplete, with the
            // success flag passed through as an int.
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onCaptureComplete(playerId, bSuccess, path);
        }

        /**
         * timeStamp, data and sequence are passed through to the listener unchanged.
         */
        public void onSignal(final int playerId, final long timeStamp, final long data, final int sequence) {
            if (listenerArr.get(playerId) != null)
                listenerArr.get(playerId).onSignal (playerId, timeStamp, data, sequence);
        }
    }

    interface AudioEvent{
        public void onAudioFrame(int playerId, ByteBuffer pData, int nFrameSize, long timeStamp);
    }
}
