/*
 * Builds one Gson whose String adapter passes each non-null JSON string value it reads through
 * JtmConfig.decrypt, and h parses with it. Writing leaves strings as they are, so serializing with
 * this Gson does not reverse the decryption.
 */
package com.google.jtm;

import com.baidu.homework.common.net.core.http.JtmConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The framework's Gson: string values the server sent encrypted are decrypted through JtmConfig's
 * decryptor while parsing.
 */
public class e_2 {

    private final Gson gson;

    public e_2() {
        gson = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                // A JSON null has to be consumed with nextNull before returning, or the reader
                // stays on that token, and nextString would throw on it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // This covers every String-typed value at any depth of the parsed object, and a
                // JSON number read into a String field also comes through nextString.
                return JtmConfig.decrypt(in.nextString());
            }
        }).create();
    }

    /**
     * fromJson.
     */
    public <T> T h(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
