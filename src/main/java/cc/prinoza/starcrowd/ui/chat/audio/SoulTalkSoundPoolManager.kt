/*
 * Holds one process-wide SoundPool that plays a single bundled message sound. ensureInitialized
 * builds the pool once, with up to three streams on the music stream type, and loads the sound
 * under key 0 in loadedSounds. play calls it first, so callers need no separate setup. The stream
 * id from the last play is kept so stopCurrent can stop it, and after release the next play builds
 * the pool and loads the sound again.
 */
package cc.prinoza.starcrowd.ui.chat.audio

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication

class SoulTalkSoundPoolManager private constructor() {
    companion object {
        val instance = SoulTalkSoundPoolManager()
    }

    private var soundPool : SoundPool? = null

    private var loaded : Boolean = false;

    private var lastStreamId: Int = 0
    private val loadedSounds: HashMap<Int, Int> = hashMapOf()

    private var lock = Object()

    /**
     * Checks soundPool before and after taking the lock so that concurrent first calls build only
     * one pool; the listener is used only by the call that builds it.
     */
    fun ensureInitialized(loadCompleteListener: SoundPool.OnLoadCompleteListener? ) {
        if (soundPool != null) {
            return
        }

        synchronized(lock) {

            if (soundPool != null) {
                return
            }

            try {
                val builder = SoundPool.Builder()
                builder.setMaxStreams(3)

                val attrBuilder = AudioAttributes.Builder()
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
                builder.setAudioAttributes(attrBuilder.build())

                soundPool = builder.build()

                loadSound(loadCompleteListener)

                loaded = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Key 0 maps to the sample id returned by load, or to 0 when the pool is null or load throws,
     * and play treats 0 as nothing to play.
     */
    private fun loadSound(loadCompleteListener: SoundPool.OnLoadCompleteListener? ) {
        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            loadCompleteListener?.onLoadComplete(soundPool, sampleId, status)
        }

        try {
            val id = soundPool?.load(CustomApplication.getApplication(), R.raw.message, 1) ?: 0
            loadedSounds[0] = id
        } catch (e: Exception) {
            loadedSounds[0] = 0
        }
    }

    /**
     * id must be 0, the only key loadSound stores; any other key has no entry and the !! throws.
     * Returns the stream id, or 0 when nothing played.
     */
    fun play(id: Int, loadCompleteListener: SoundPool.OnLoadCompleteListener? = null): Int {
        ensureInitialized(loadCompleteListener)
        val soundId = loadedSounds[id]!!
        if (soundId == 0) {
            return 0
        }

        return playSound(soundId)
    }

    private fun playSound(soundId: Int): Int {
        lastStreamId = soundPool?.play(soundId,1f,1f,1,0, 1f) ?: 0
        return lastStreamId
    }

    fun release() {
        try {
            soundPool?.release()
            soundPool = null
        } catch (e: Exception) {
        }
    }

    fun stopCurrent() {
        if (lastStreamId == 0) {
            return
        }

        soundPool?.stop(lastStreamId)
    }

    fun stopAll() {
        loadedSounds.forEach {
            soundPool?.stop(it.value)
        }
    }
}
