package listener

/**
 * Events of a video player: position while playing (ms), play/pause changes, buffering, ready to
 * play, end of the video and errors.
 */
interface VideoPlayerListener {
    fun onProgress(currentPosition: Long)

    fun onIsPlayingChanged(isPlaying: Boolean)

    fun onBuffering()

    fun onReady()

    fun onCompleted()

    fun onError(errCode: Int, errMsg: String)
}
