/*
 * Serializes a value to UTF-8 JSON in memory through the given Gson type adapter and wraps the
 * bytes as a JSON request body, passing them through BodyCodec.encode first when encrypt is false.
 */
package app.retrofit

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import common.BodyCodec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

// 请求方法参数解析类
class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>,
    @JvmField val encrypt: Boolean
) : Converter<T, RequestBody> {

    @JvmField
    val mediaType = "application/json; charset=UTF-8".toMediaType()

    @JvmField
    val charset: Charset = Charset.forName("UTF-8")

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer: Writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
        // any earlier could miss characters still held by the writer.
        jsonWriter.close()
        var bytes = buffer.readByteArray()
        // 未开启 encrypt 时对请求体字节做编码
        if (!encrypt) {
            bytes = BodyCodec.encode(bytes)
        }
        return RequestBody.create(mediaType, bytes)
    }

}
