package task

/**
 * A job handed to taskAll / taskMain.
 */
interface PhotoConfig {
    fun run()
}
