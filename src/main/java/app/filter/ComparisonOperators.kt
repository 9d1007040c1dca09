package app.filter

class ComparisonOperators {
    /**
     * These are plain vals, not const, so Java code reaches them through getters on
     * ComparisonOperators.Companion rather than as compile-time constants.
     */
    companion object {
        /**
         * Logical operator used to evaluate whether two objects are equal.
         */
        val equalsOp = "eq"

        /**
         * Logical operator used to evaluate whether two objects are not equal.
         */
        val notEqualsOp = "neq"

        /**
         * Logical operator used to evaluate whether an object or attribute is greater than another object or attribute.
         */
        val greaterThanOp = "gt"

        /**
         * Logical operator used to evaluate whether an object or attribute is less than another object or attribute.
         */
        val lessThanOp = "lt"

        /**
         * Logical operator used to evaluate whether an object or attribute is like another object or attribute.
         */
        val likeOp = "lk"

        /**
         * Logical operator used to evaluate whether an object or attribute exists.
         */
        val existsOp = "ex"
    }
}
