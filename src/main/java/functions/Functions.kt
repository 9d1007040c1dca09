package functions

/**
 * The item callbacks of the chat lists: Kotlin function types under the names the code uses.
 */
typealias ThreeArgFunction<A, B, C, R> = (A, B, C) -> R

typealias ItemEventListener<A, B, C, D, R> = (A, B, C, D) -> R
