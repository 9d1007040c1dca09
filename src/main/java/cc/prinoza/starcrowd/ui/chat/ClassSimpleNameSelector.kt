/*
 * Function object mapping a Class to its simpleName as CharSequence.
 */
package cc.prinoza.starcrowd.ui.chat

private object ClassSimpleNameSelector : (Class<*>) -> CharSequence {
    override fun invoke(param: Class<*>): CharSequence {
        return param.simpleName
    }
}
