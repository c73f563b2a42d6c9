/*
 * Turns a response body into an object by reading all of it as UTF-8 text and parsing that text
 * with the Gson type adapter supplied by the factory.
 */
package app.retrofit;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter, boolean encrypted) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.typeAdapter = typeAdapter;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody value) throws IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        // Reads the whole body into memory at once, so the full text exists before parsing starts.
        byte[] bytes = value.bytes();
        return this.typeAdapter.fromJson(new String(bytes, kotlin.text.Charsets.UTF_8));
    }
}
