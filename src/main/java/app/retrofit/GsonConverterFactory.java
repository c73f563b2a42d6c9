/*
 * Retrofit converter factory that builds Gson-based converters for request and response bodies.
 * For each type Retrofit asks about, it fetches the Gson adapter for that type and hands it, the
 * shared Gson instance and the encrypted flag to a new converter, so one factory configures both
 * directions alike.
 */
package app.retrofit;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;
    public final boolean encrypted;

    public GsonConverterFactory(Gson gson, boolean encrypted) {
        this.gson = gson;
        this.encrypted = encrypted;
    }

    @Override // retrofit2.Converter.Factory
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Throws if Gson returned no adapter for the type, before any converter is built.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new GsonRequestBodyConverter<>(this.gson, adapter, this.encrypted);
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new GsonResponseBodyConverter<>(this.gson, adapter, this.encrypted);
    }
}
