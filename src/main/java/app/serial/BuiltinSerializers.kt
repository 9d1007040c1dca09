@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import kotlin.reflect.KClass
import kotlin.time.Duration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer

/**
 * 64位签名整型的 [KSerializer] 对象。
 */
public val Long.Companion.serializer: KSerializer<Long> get() = LongSerializer

/**
 * 不可空的 32 位有符号整型的 [KSerializer] 对象。
 */
public val Int.Companion.serializer: KSerializer<Int> get() = IntSerializer

/**
 * 不可空的 16 位有符号整型的 [KSerializer] 对象。
 */
public val Short.Companion.serializer: KSerializer<Short> get() = ShortSerializer

/**
 * 不可空的字符类型的 [KSerializer] 对象。
 */
public val Char.Companion.serializer: KSerializer<Char> get() = CharSerializer

/**
 * 不可空的 32 位浮点型的 [KSerializer] 对象。
 */
public val Float.Companion.serializer: KSerializer<Float> get() = FloatSerializer

/**
 * 不可空的 64 位浮点型的 [KSerializer] 对象。
 */
public val Double.Companion.serializer: KSerializer<Double> get() = DoubleSerializer

/**
 * 不可空的字符串类型的 [KSerializer] 对象。
 */
public val String.Companion.serializer: KSerializer<String> get() = StringSerializer

/**
 * Unit 的 [KSerializer] 对象。
 */
public val Unit.serializer: KSerializer<Unit> get() = UnitSerializer

/**
 * UInt 的 [KSerializer] 对象。
 */
public val UInt.Companion.serializer: KSerializer<UInt> get()= UIntSerializer


/**
 * Duration 的 [KSerializer] 对象。
 */
public val Duration.Companion.serializer: KSerializer<Duration> get()= DurationSerializer

/**
 * 创建一个能处理由 [elementSerializer] 处理的类型 [E] 的数组的 [KSerializer]。
 *
 * 因为 Kotlin 和 Java 数组不能在运行时具化 (类型擦除)，这需要实际上的传递数组元素的类型为一个显式类型参数，
 * 使用符合 [KClass] 参数提供的运行时类的对象。
 */
public fun <T : Any, E : T?> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
    ReferenceArraySerializer(kClass, elementSerializer)

/**
 * Boolean 的 [KSerializer] 对象。
 */
public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> {
     // This and the other serializers here come from kotlinx.serialization.internal. The
     // file-level INVISIBLE_MEMBER and INVISIBLE_REFERENCE suppression is what lets them be
     // referenced, and removing it stops this file compiling. Long and Int expose a serializer
     // property, but Boolean is reached as a function call, Boolean.booleanSerializer(). It
     // returns the same shared object each time.
     return BooleanSerializer
}

/**
 * Byte 的 [KSerializer] 对象。
 */
public fun Byte.Companion.byteSerializer(): KSerializer<Byte> {
     // Same shape as the Boolean variant: it is called as Byte.byteSerializer() rather than
     // through a serializer property. It always returns the single ByteSerializer object, so
     // results compare equal by identity across calls.
     return ByteSerializer
}

/**
 * BooleanArray 的 [KSerializer] 对象。
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> =
        BooleanArraySerializer

/**
 * ByteArray 的 [KSerializer] 对象。
 */
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

/**
 * CharArray 的 [KSerializer] 对象。
 */
public fun charArraySerializer(): KSerializer<CharArray> =
        CharArraySerializer

/**
 * DoubleArray 的 [KSerializer] 对象。
 */
public fun doubleArraySerializer(): KSerializer<DoubleArray> =
        DoubleArraySerializer

/**
 * FloatArray 的 [KSerializer] 对象。
 */
public fun floatArraySerializer(): KSerializer<FloatArray> =
        FloatArraySerializer

/**
 * IntArray 的 [KSerializer] 对象。
 */
public fun intArraySerializer(): KSerializer<IntArray> =
        IntArraySerializer

/**
 * 给定类型 [T] 的 [KSerializer] 的 [List]。
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
        ArrayListSerializer(elementSerializer)

/**
 * LongArray 的 [KSerializer] 对象。
 */
public fun longArraySerializer(): KSerializer<LongArray> =
        LongArraySerializer

/**
 * 给定键类型 [K] 与值类型 [V] 的 [KSerializer] 的 [Map.Entry]。
 */
public fun <K, V> mapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
        MapEntrySerializer(keySerializer, valueSerializer)

/**
 * 给定键类型 [K] 与值类型 [V] 的 [KSerializer] 的 [Map]。
 */
public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
        LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * 给定键类型 [K] 与值类型 [V] 的 [KSerializer] 的成对值。
 */
public fun <K, V> pairSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> =
        PairSerializer(keySerializer, valueSerializer)

/**
 * ShortArray 的 [KSerializer] 对象。
 */
public fun shortArraySerializer(): KSerializer<ShortArray> =
        ShortArraySerializer

/**
 * 给定类型 [A], [B], [C] 的 [KSerializer] 的 [Triple]。
 */
public fun <A, B, C> tripleSerializer(aSerializer: KSerializer<A>, bSerializer: KSerializer<B>, cSerializer: KSerializer<C>): KSerializer<Triple<A, B, C>> =
        TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * 无符号的 UByte 类型的 [KSerializer] 对象。
 */
public fun UByte.Companion.serializer(): KSerializer<UByte> = UByteSerializer


/**
 * 无符号的 UShort 类型的 [KSerializer] 对象。
 */
public fun UShort.Companion.serializer(): KSerializer<UShort> = UShortSerializer

/**
 * 无符号的 ULong 类型的 [KSerializer] 对象。
 */
public fun ULong.Companion.serializer(): KSerializer<ULong> = ULongSerializer


/**
 * UIntArray 的 [KSerializer] 对象。
 */
public fun uIntArraySerializer(): KSerializer<UIntArray> =
        UIntArraySerializer

/**
 * UByteArray 的 [KSerializer] 对象。
 */
public fun uByteArraySerializer(): KSerializer<UByteArray> =
        UByteArraySerializer

/**
 * UShortArray 的 [KSerializer] 对象。
 */
public fun uShortArraySerializer(): KSerializer<UShortArray> =
        UShortArraySerializer

/**
 * ULongArray 的 [KSerializer] 对象。
 */
public fun uLongArraySerializer(): KSerializer<ULongArray> =
        ULongArraySerializer

/**
 * 让类型 [T] 可空的 [KSerializer]。
 */
public fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> = if(descriptor.isNullable) {
    // A serializer whose descriptor already reports nullable is handed back unchanged, so null
    // support is never wrapped twice. The unchecked cast only changes the static type parameter
    // from T to T? and builds no new object.
    @Suppress("UNCHECKED_CAST")
    this as KSerializer<T?>
} else {
    // Otherwise the value is wrapped in NullableSerializer, giving a serializer that accepts null
    // in addition to every value this one handles. Each call creates a fresh wrapper.
    NullableSerializer(this)
}
