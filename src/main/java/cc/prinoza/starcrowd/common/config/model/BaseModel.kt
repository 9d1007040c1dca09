/*
 * Holds one configuration entry as raw text, a type tag and an optional key, and converts the text
 * to a typed value on demand. parseModel uses valueType to pick the kind of conversion and the
 * reified type argument to pick the target type. A mismatch between the two is logged and yields
 * null, or throws in a QA build. Equality and hashing cover all three fields.
 */
package cc.prinoza.starcrowd.common.config.model

import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import com.google.gson.Gson
import java.io.Serializable

data class BaseModel(
    val value: String,
    val valueType: String,
    val confKey: String?
) : Serializable {
    /**
     * Needs an explicit type argument, because T is resolved at each call site. Non-numeric text
     * under a numeric tag makes toInt and the like throw NumberFormatException, which is not
     * caught here.
     */
    inline fun <reified T : Serializable> parseModel(): T? {
        var ret: Any? = null
        when (valueType) {
            "double", "number", "int", "long", "float" -> {
                // The tag only marks the value as numeric, and T picks the conversion. So tag
                // "int" with T = Double turns "3" into 3.0, while "3.5" with T = Int throws.
                ret = when (T::class) {
                    Int::class -> value.toInt()
                    Long::class -> value.toLong()
                    Float::class -> value.toFloat()
                    Double::class -> value.toDouble()
                    else -> {
                        Log.e("BaseModel.parseModel", "${T::class} is not supported, please input a real type[Int, Long, Float, Double]")
                        if (CustomApplication.isQaBuild()) {
                            throw IllegalArgumentException("${T::class} is not supported, please input a real type[Int, Long, Float, Double]")
                        }
                        null
                    }
                }
            }
            "string" -> {
                ret = when (T::class) {
                    String::class -> value
                    else -> {
                        Log.e("BaseModel.parseModel", "${T::class} is not supported, please input a String")
                        if (CustomApplication.isQaBuild()) {
                            throw IllegalArgumentException("${T::class} is not supported, please input a String")
                        }
                        null
                    }
                }
            }
            "bool" -> {
                ret = when (T::class) {
                    // toBoolean gives true only for "true", ignoring case; any other text gives
                    // false.
                    Boolean::class -> value.toBoolean()
                    else -> {
                        Log.e("BaseModel.parseModel", "${T::class} is not supported, please input a Boolean")
                        if (CustomApplication.isQaBuild()) {
                            throw IllegalArgumentException("${T::class} is not supported, please input a Boolean")
                        }
                        null
                    }
                }
            }

            "json" -> {
                val gson = Gson()
                ret = gson.fromJson(value, T::class.java)
            }
            else -> {
                 Log.e("BaseModel.parseModel", "unknown value type, parse failed")
                if (CustomApplication.isQaBuild()) {
                    throw Exception("unknown value type, parse failed")
                }
            }
        }
        return ret as? T
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseModel) return false

        if (this.value != other.value) return false
        if (this.valueType != other.valueType) return false
        if (confKey != other.confKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + valueType.hashCode()
        result = 31 * result + (confKey?.hashCode() ?: 0)
        return result
    }

}
