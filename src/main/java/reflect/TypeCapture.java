package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type through an anonymous subclass:
 * {@code new TypeCapture<Map<String, Item>>() {}.resolveType()}.
 */
public abstract class TypeCapture<T> {
    public Type resolveType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeCapture needs a type argument");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
