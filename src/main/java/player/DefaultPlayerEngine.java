/*
 * Wraps one MediaPlayer at a time: open releases any previous player, prepares the new source
 * asynchronously and starts it once prepared. The prepared and completed flags record its state
 * for the polling methods. Completion, errors and stop all set completed, while release drops the
 * player and clears prepared.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import media.audio.PlayerManager;

/**
 * Plays one local file or URL at a time with android.media.MediaPlayer; PlayerManager polls its
 * state (prepared, playing, completed, position) and tells the listener.
 */
public class DefaultPlayerEngine implements PlayerManager.PlayerEngine {
    private MediaPlayer player;
    private PlayerManager.PlayerListener listener;
    private boolean prepared;
    private boolean completed;

    @Override
    public void open(Context context, String filePath) {
        // Release comes first so that opening over a playing track frees the old player; the flags
        // are reset afterwards, since release clears only prepared.
        release();
        prepared = false;
        completed = false;
        MediaPlayer p = new MediaPlayer();
        player = p;
        try {
            p.setDataSource(context, Uri.parse(filePath));
            p.setOnPreparedListener(mp -> {
                prepared = true;
                // If stop ran or an error came while preparing, completed is already true and
                // playback does not start.
                if (!completed) {
                    mp.start();
                }
            });
            p.setOnCompletionListener(mp -> completed = true);
            p.setOnErrorListener((mp, what, extra) -> {
                completed = true;
                if (listener != null) {
                    listener.onError(getCurrentPosition());
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            p.prepareAsync();
        } catch (Exception e) {
            completed = true;
            if (listener != null) {
                listener.onError(0);
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            // Before preparation no position can be read, so 0 is returned; a player that throws
            // IllegalStateException also reads as 0.
            return player != null && prepared ? player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public PlayerManager.PlayerListener getListener() {
        return listener;
    }

    @Override
    public void setListener(PlayerManager.PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void stop() {
        if (player != null && prepared) {
            player.stop();
        }
        completed = true;
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
