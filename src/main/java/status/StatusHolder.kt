package status

/**
 * The last global status the server reported (time and code); pages reload when it changes.
 */
object StatusHolder {
    @JvmStatic
    var statusTime: Long = 0L

    @JvmStatic
    var statusCode: Int = 0
}
