/*
 * Carries an immutable message code, two private numeric arguments and an optional payload,
 * compared by value across all four fields.
 */
package message

class Message2 {

    val what: Int

    private val arg1: Int

    private val arg2: Long

    val obj: Any?

    constructor(what: Int, arg1: Int, arg2: Long, obj: Any?) {
        this.what = what
        this.arg1 = arg1
        this.arg2 = arg2
        this.obj = obj
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message2) return false
        if (what != other.what) return false
        if (arg1 != other.arg1) return false
        if (arg2 != other.arg2) return false
        if (obj != other.obj) return false
        return true
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier: obtain(1) gives 1,
     * then 31, then 961, then 29791, since the zero arguments and null payload each add 0.
     */
    override fun hashCode(): Int {
        var result = what.hashCode()
        result = 31 * result + arg1.hashCode()
        result = 31 * result + arg2.hashCode()
        result = 31 * result + (obj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Message2(what=$what, arg1=$arg1, arg2=$arg2, obj=$obj)"
    }

    companion object {
        /**
         * A new message each call; there is no pool to recycle into.
         */
        fun obtain(what: Int, arg1: Int = 0, arg2: Long = 0, obj: Any? = null): Message2 {
            // Unspecified arguments default to zero and a null payload, so obtain(5) equals any
            // other obtain(5).
            return Message2(what, arg1, arg2, obj)
        }
    }
}
