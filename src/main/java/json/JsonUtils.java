package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson in one place. The readers return null for null or empty text and throw on text that is
 * not valid JSON for the type.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    public static <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }
}
