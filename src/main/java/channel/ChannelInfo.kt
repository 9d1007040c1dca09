package channel

import app.network.AppHelper

/**
 * The distribution channel the app was built for, as the host app told the framework.
 */
object ChannelInfo {
    fun getChannel(): String = AppHelper.getChannel()
}
