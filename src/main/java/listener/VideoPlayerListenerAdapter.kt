package listener

/**
 * A VideoPlayerListener that ignores every event; subclasses override what they need. Ready is
 * also reported as onPrepared and onStarted.
 */
open class VideoPlayerListenerAdapter : VideoPlayerListener {
    open fun onPrepared() {
    }

    open fun onStarted() {
    }

    override fun onProgress(currentPosition: Long) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onBuffering() {
    }

    override fun onReady() {
        onPrepared()
        onStarted()
    }

    override fun onCompleted() {
    }

    override fun onError(errCode: Int, errMsg: String) {
    }
}
