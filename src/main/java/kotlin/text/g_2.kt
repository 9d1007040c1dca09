/*
 * Exposes top-level string helpers in kotlin.text, each a one-line forward to the same-named
 * function on StringsKt__StringsKt, StringsKt__IndentKt, o_2, q_2, h_2, k_2, m_2 or n_2. Each
 * forward passes its receiver, if any, first and then every argument in declared order. No
 * function adds logic of its own, so null handling, range checks and the meaning of mask and
 * marker are all decided by the target. @file:JvmName makes Java see these as static methods of
 * class g_2.
 */
@file:JvmName("g_2")

package kotlin.text

import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.StringCompanionObject

/**
 * B0 is not an extension: the sequence and char array may both be null and are handed on
 * unchecked, and the returned list may be null.
 */
public fun B0(sequence: CharSequence?, chars: CharArray?, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?): List<String>? =
    StringsKt__StringsKt.B0(sequence, chars, ignoreCase, limit, mask, marker)

/**
 * The receiver may be null and the result is a nullable String to match; oldChar, newChar and
 * ignoreCase go through as given.
 */
public fun String?.C(oldChar: Char, newChar: Char, ignoreCase: Boolean, mask: Int, marker: Any?): String? =
    o_2.C(
        this, oldChar, newChar, ignoreCase, mask, marker
    )

public fun C0(sequence: CharSequence?, strings: Array<String>?, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?): List<String>? =
    StringsKt__StringsKt.C0(sequence, strings, ignoreCase, limit, mask, marker)

public fun String?.D(oldValue: String?, newValue: String?, ignoreCase: Boolean, mask: Int, marker: Any?): String? =
    o_2.D(
        this, oldValue, newValue, ignoreCase, mask, marker
    )

/**
 * Unlike G, E takes a non-null receiver and prefix and has no mask or marker; the Boolean comes
 * straight from o_2.E.
 */
public fun String.E(prefix: String, startIndex: Int, ignoreCase: Boolean): Boolean =
    o_2.E(
        this, prefix, startIndex, ignoreCase
    )

public fun String.F(prefix: String, ignoreCase: Boolean): Boolean =
    o_2.F(
        this, prefix, ignoreCase
    )

public fun String?.G(other: String?, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    o_2.G(
        this, other, startIndex, ignoreCase, mask, marker
    )

public fun String?.H(other: String?, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    o_2.H(
        this, other, ignoreCase, mask, marker
    )

/**
 * H0, L and P share one signature shape: a nullable CharSequence receiver, a Char, ignoreCase,
 * mask and marker. Each returns the Boolean its StringsKt__StringsKt target gives.
 */
public fun CharSequence?.H0(char: Char, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean = StringsKt__StringsKt.H0(
    this, char, ignoreCase, mask, marker
)

public fun CharSequence.K(seq: CharSequence, ignoreCase: Boolean): Boolean = StringsKt__StringsKt.K(
        this, seq, ignoreCase
    )

public fun CharSequence?.L(char: Char, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    StringsKt__StringsKt.L(
        this, char, ignoreCase, mask, marker
    )

public fun CharSequence?.M(seq: CharSequence?, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    StringsKt__StringsKt.M(
        this, seq, ignoreCase, mask, marker
    )

/**
 * missingDelimiterValue is forwarded, not applied here, so what comes back when the delimiter is
 * absent depends on StringsKt__StringsKt.M0.
 */
public fun String?.M0(delimiter: Char, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.M0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

/**
 * Takes the same delimiter and missingDelimiterValue as M0 but is non-null throughout and has no
 * mask or marker, so the result is a plain String.
 */
public fun String.O0(delimiter: Char, missingDelimiterValue: String): String =
    StringsKt__StringsKt.O0(
        this,
        delimiter,
        missingDelimiterValue
    )

public fun String?.N0(delimiter: String?, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.N0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun CharSequence?.P(char: Char, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    StringsKt__StringsKt.P(
        this,
        char,
        ignoreCase,
        mask,
        marker
    )

public fun String?.Q0(delimiter: Char, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.Q0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun String?.R0(delimiter: String?, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.R0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun String?.U0(delimiter: Char, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.U0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun String?.V0(delimiter: String?, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.V0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun String?.X0(delimiter: String?, missingDelimiterValue: String?, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.X0(
        this,
        delimiter,
        missingDelimiterValue,
        mask,
        marker
    )

public fun CharSequence.T(): Int =
    StringsKt__StringsKt.T(
        this
    )

/**
 * Y, Z, e0 and f0 return an Int computed by StringsKt__StringsKt from a start index the caller
 * chooses; no bounds adjustment happens here.
 */
public fun CharSequence?.Y(char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Int =
    StringsKt__StringsKt.Y(
        this,
        char,
        startIndex,
        ignoreCase,
        mask,
        marker
    )

public fun CharSequence.Y0(): CharSequence {
    return StringsKt__StringsKt.Y0(
        this
    )
}

public fun CharSequence?.Z(string: String?, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Int =
    StringsKt__StringsKt.Z(
        this,
        string,
        startIndex,
        ignoreCase,
        mask,
        marker
    )

/**
 * The vararg is spread with *, so the target receives the chars as its own vararg rather than as a
 * single array element.
 */
public fun String.Z0(vararg chars: Char): String {
    return StringsKt__StringsKt.Z0(
        this,
        *chars
    )
}

@Throws(IOException::class)
public fun Appendable.a(element: Any?, transform: Function1<Any?, CharSequence>?) {
    h_2.a(this, element, transform)
}

/**
 * a1, b1 and f1 take an Int n and forward it with the receiver to q_2; negative values are not
 * rejected here.
 */
public fun String.a1(n: Int): String {
    return q_2.a1(this, n)
}

public fun String.b1(n: Int): String
{
    return q_2.b1(this, n)
}

public fun CharSequence.c1(): Char = q_2.c1(
    this
)

public fun CharSequence.d1(): CharSequence {
    return q_2.d1(
        this
    )
}

public fun CharSequence.e1(): Char = q_2.e1(
    this
)

public fun String.f1(n: Int): String = q_2.f1(
    this,
    n
)

public fun CharSequence?.e0(char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Int =
    StringsKt__StringsKt.e0(
        this,
        char,
        startIndex,
        ignoreCase,
        mask,
        marker
    )

public fun CharSequence?.f0(string: String?, startIndex: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Int =
    StringsKt__StringsKt.f0(
        this,
        string,
        startIndex,
        ignoreCase,
        mask,
        marker
    )

public fun String.f(): String {
    return StringsKt__IndentKt.f(
        this
    )
}

public fun String?.h(newIndent: String?, mask: Int, marker: Any?): String? {
    return StringsKt__IndentKt.h(
        this,
        newIndent,
        mask,
        marker
    )
}

public fun StringBuilder.i(): StringBuilder { return k_2.i(this) }

/**
 * The nullable Double comes back from m_2.j unchanged, so callers must handle null.
 */
public fun String.j(): Double? {
    return m_2.j(this)
}

public fun String.l(): Int? {
    return n_2.l(this)
}

public fun String?.l0(length: Int, padChar: Char, mask: Int, marker: Any?): String? =
    StringsKt__StringsKt.l0(
        this,
        length,
        padChar,
        mask,
        marker
    )

public fun String.n(): Long? {
    return n_2.n(this)
}

public fun String.n0(length: Int, padChar: Char): String
{
    return StringsKt__StringsKt.n0(
        this,
        length,
        padChar
    )
}

/**
 * p and q are plain functions rather than extensions. q's offset and length are passed unchanged,
 * so their range is checked, if at all, by o_2.q.
 */
public fun p(chars: CharArray): String {
    return o_2.p(
        chars
    )
}

public fun q(chars: CharArray, offset: Int, length: Int): String {
    return o_2.q(
        chars,
        offset,
        length
    )
}

public fun String.r(other: String, ignoreCase: Boolean): Boolean = o_2.r(this, other, ignoreCase)

public fun String?.s(other: String?, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    o_2.s(this, other, ignoreCase, mask, marker)

public fun String?.t(prefix: String?, ignoreCase: Boolean): Boolean =
    o_2.t(this,
        prefix, ignoreCase)

public fun String?.u(other: String?, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
    o_2.u(this, other, ignoreCase, mask, marker)

public fun String.t0(prefix: CharSequence): String {
    return StringsKt__StringsKt.t0(
        this,
        prefix
    )
}

public fun String.u0(suffix: CharSequence): String
{
    return StringsKt__StringsKt.u0(
        this,
        suffix
    )
}

public fun String.v0(delimiter: CharSequence): String {
    return StringsKt__StringsKt.v0(
        this,
        delimiter
    )
}

/**
 * The receiver is the companion object type of String from kotlin.jvm.internal. The function is
 * called on that companion and yields the Comparator<String> that o_2.v returns.
 */
public fun StringCompanionObject.v(): Comparator<String> {
    return o_2.v(
        this
    )
}

public fun CharSequence.w(): Boolean = o_2.w(
    this
)

public fun String.x(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    return o_2.x(
        this,
        thisOffset,
        other,
        otherOffset,
        length,
        ignoreCase
    )
}

/**
 * y takes the same offsets, length and ignoreCase as x, but both strings may be null and mask and
 * marker are appended. Its Boolean result is never null.
 */
public fun String?.y(thisOffset: Int, other: String?, otherOffset: Int, length: Int, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean {
    return o_2.y(
        this,
        thisOffset,
        other,
        otherOffset,
        length,
        ignoreCase,
        mask,
        marker
    )
}

public fun CharSequence.z(n: Int): String = o_2.z(
    this,
    n
)
