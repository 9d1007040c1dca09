package cc.prinoza.starcrowd.videoplayer.model

/**
 * What a video player starts with: the video to play and the cover shown until it plays.
 */
class InitPropsModel {
    var url: String? = null
    var coverUrl: String? = null
}
