/*
 * Checks GsonConverterFactory's two Retrofit converters. The request converter writes plain JSON
 * when the flag is true, and when it is false it writes AES/CBC output as Base64. The response
 * converter reads the body as UTF-8 into the full generic type. send runs the request converter on
 * a fixed map and returns what it wrote.
 */
package app.retrofit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonConverterFactoryTest {
    /**
     * The TypeToken keeps the full generic type, so the converters see Map<String, List<Integer>>
     * and not a raw Map.
     */
    private static final Type MAP = new TypeToken<Map<String, List<Integer>>>() {}.getType();

    @SuppressWarnings("unchecked")
    private static String send(boolean encrypted) throws Exception {
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>)
                new GsonConverterFactory(new Gson(), encrypted).requestBodyConverter(MAP, new Annotation[0], new Annotation[0], null);
        Buffer sink = new Buffer();
        converter.convert(Collections.singletonMap("n", List.of(1, 2))).writeTo(sink);
        // The body is written into an okio Buffer and read back as UTF-8 text.
        return sink.readUtf8();
    }

    @Test
    public void requestBodiesArePlainJsonWhenEncryptedAndAesBase64Otherwise() throws Exception {
        assertEquals("{\"n\":[1,2]}", send(true));
        byte[] key = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The same 16 key bytes serve as both key and IV, matching how the converter encrypts, so
        // decryption gives back the same JSON.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        byte[] plain = cipher.doFinal(Base64.decode(send(false), Base64.NO_WRAP));
        assertEquals("{\"n\":[1,2]}", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void responsesAreReadAsUtf8IntoTheFullGenericType() throws Exception {
        Converter<ResponseBody, ?> converter =
                new GsonConverterFactory(new Gson(), false).responseBodyConverter(MAP, new Annotation[0], null);
        // The header claims ISO-8859-1 but the bytes are UTF-8; the key "鱼" only matches if the
        // converter reads UTF-8 regardless.
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json; charset=ISO-8859-1"),
                "{\"鱼\":[3]}".getBytes(StandardCharsets.UTF_8));
        Map<String, List<Integer>> value = (Map<String, List<Integer>>) converter.convert(body);
        // Getting an Integer rather than Gson's default Double shows the full generic type was
        // used.
        assertEquals(Integer.valueOf(3), value.get("鱼").get(0));
    }
}
