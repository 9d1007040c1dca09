/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package cc.prinoza.starcrowd.ui.chat.menu

object ShareBackAction :()->Unit {
    override fun invoke() {

    }
}
