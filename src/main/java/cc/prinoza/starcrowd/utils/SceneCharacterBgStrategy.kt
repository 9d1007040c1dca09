/*
 * Coordinates swaps of a location background and a character background, remembering the last URLs
 * applied. characterLocationBgChanged compares new URLs against that memory. When the character
 * changes, it fades the character view out, waits, binds the new image, fades it back in, and only
 * then binds the location; when only the location changes, it binds it at once.
 * showIntroBackgrounds and setupHistoryBackgrounds bind both at once, fade the character in, and
 * reset the memory so later checks compare against them.
 */
package cc.prinoza.starcrowd.utils

import android.graphics.drawable.Drawable
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView
import com.baidu.homework.common.net.RecyclingImageView

/**
 * 场景与角色背景切换策略
 */
class SceneCharacterBgStrategy {

    companion object

    /**
     * Last URLs seen; written at the end of each public method and read both for change detection
     * and later inside the deferred location bind.
     */
    private var lastCharacterUrl: String? = null
    private var lastLocationUrl: String? = null

    fun characterLocationBgChanged(
        locationUrl: String?,
        characterUrl: String?,
        chatBg: ExtendRoundRecyclingImageView?,
        characterBg: ExtendRoundRecyclingImageView?,
        callback: () -> Unit
    ) {
        // The callback runs before any check, so it fires even when a URL is missing or nothing
        // changed.
        callback()
        if (locationUrl.isNullOrEmpty() || characterUrl.isNullOrEmpty()) return
        if (locationUrl == lastLocationUrl && characterUrl == lastCharacterUrl) {
            logDebugMessage(this, "location and character bg no change")
            return
        }
        val locationChanged = locationUrl != lastLocationUrl
        val characterChanged = characterUrl != lastCharacterUrl
        logDebugMessage(this, "sceneCharacterLocationBgChange locationChanged:$locationChanged ;  characterChanged:$characterChanged")

        if (characterChanged) {
            fadeOutAndRun(characterBg, characterUrl) {
                // Runs only after the 300 ms fade-out, the 500 ms pause and the 300 ms fade-in; by
                // then lastLocationUrl holds the newest URL, so if a later call set a different
                // location meanwhile, this stale bind is skipped.
                if (locationChanged && locationUrl == lastLocationUrl) bindLocationBg(chatBg, locationUrl)
            }
        } else {
            // Reached only when the character is unchanged, which here means the location did
            // change.
            bindLocationBg(chatBg, locationUrl)
        }
        // Updated synchronously, before the animation chain ends, so the deferred check compares
        // against this call or any newer one.
        lastCharacterUrl = characterUrl
        lastLocationUrl = locationUrl
    }

    fun showIntroBackgrounds(
        locationUrl: String?,
        characterUrl: String?,
        locationBg: ExtendRoundRecyclingImageView?,
        characterBg: ExtendRoundRecyclingImageView?
    ) {
        logDebugMessage(this, "introductionBgChanged locationUrl:$locationUrl characterUrl:$characterUrl")
        locationBg?.bindDistinctUntilChanged(locationUrl)
        // The character view starts invisible; IntroBgCallback fades it in on success or shows it
        // at once on error.
        characterBg?.alpha = 0f
        characterBg?.bind(characterUrl, 0, 0, null, IntroBgCallback(characterBg))
        // Stored even when null, so a following characterLocationBgChanged treats any non-empty
        // URL as changed.
        lastLocationUrl = locationUrl
        lastCharacterUrl = characterUrl
    }

    fun setupHistoryBackgrounds(
        locationUrl: String?,
        characterUrl: String?,
        locationBg: ExtendRoundRecyclingImageView?,
        characterBg: ExtendRoundRecyclingImageView?
    ) {
        logDebugMessage(this, "setupBgsOnHistoryListChange locationUrl:$locationUrl characterUrl:$characterUrl ")
        locationBg?.bindDistinctUntilChanged(locationUrl)
        characterBg?.alpha = 0f
        characterBg?.bind(characterUrl, 0, 0, null, HistoryBgCallback(characterBg))
        lastLocationUrl = locationUrl
        lastCharacterUrl = characterUrl
    }

    private fun fadeOutAndRun(view: ExtendRoundRecyclingImageView?, url: String?, onComplete: () -> Unit) {
        view?.animate()?.alpha(0.0f)?.setDuration(300)?.withEndAction {
            // view is non-null here because animate() was only reached through the safe call.
            postDelayedBind(view!!, url, onComplete)
        }?.start()
    }

    private fun postDelayedBind(view: ExtendRoundRecyclingImageView, url: String?, onComplete: () -> Unit) {
        view.postDelayed({
            bindWithCallback(view, url, onComplete)
        }, 500)
    }

    private fun bindWithCallback(view: ExtendRoundRecyclingImageView, url: String?, onComplete: () -> Unit) {
        view.bindDistinctUntilChanged(url, 0, 0, FadeInCallback(view, onComplete))
    }

    private fun bindLocationBg(view: ExtendRoundRecyclingImageView?, url: String?) {
        view?.bindDistinctUntilChanged(url)
    }

    private class FadeInCallback(
        private val view: ExtendRoundRecyclingImageView,
        private val callback: () -> Unit
    ) : RecyclingImageView.BindCallback {
        override fun onError(v: RecyclingImageView) {
            // Error and success both fade in and run the callback, so the pending location bind
            // still happens if the character image fails to load.
            view.animate().alpha(1.0f).setDuration(300).withEndAction { callback() }.start()
        }

        override fun onSuccess(d: Drawable?, iv: RecyclingImageView) {
            view.animate().alpha(1.0f).setDuration(300).withEndAction { callback() }.start()
        }
    }

    private class IntroBgCallback(private val view: ExtendRoundRecyclingImageView) : RecyclingImageView.BindCallback {
        override fun onError(v: RecyclingImageView) {
            view.alpha = 1f
        }

        override fun onSuccess(d: Drawable?, iv: RecyclingImageView) {
            view.animate().alpha(1f).setDuration(300).start()
        }
    }

    private class HistoryBgCallback(private val view: ExtendRoundRecyclingImageView) : RecyclingImageView.BindCallback {
        override fun onError(v: RecyclingImageView) {
            view.alpha = 1f
        }

        override fun onSuccess(d: Drawable?, iv: RecyclingImageView) {
            view.animate().alpha(1f).setDuration(300).start()
        }
    }
}
