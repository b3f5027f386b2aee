/*
 * Wraps the adapter Gson returns for the requested type so that reading accepts a value that is
 * not an array; writing passes straight through.
 */
package com.alvito.oa.enterprise.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * @Description：列表字段容错：服务器对空列表可能返回 "" 等非数组值，此时解析为空列表，数组照常解析
 */
public class ListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> delegate = gson.getAdapter(type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                // Arrays and JSON null go to the wrapped adapter unchanged.
                if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) {
                    return delegate.read(in);
                }
                // Any other token is skipped whole so the reader moves past it, and an empty
                // ArrayList is returned; "" therefore reads as an empty list.
                in.skipValue();
                return (T) new ArrayList<>();
            }
        };
    }
}
