/*
 * Rewrites each HTTP response into a JSON object that records its status. The body is optionally
 * decrypted, then parsed, then stamped with httpCode. For non-2xx replies the status is changed to
 * 200, so downstream converters handle them as normal replies. Any failure along the way leaves
 * the original response unchanged.
 */
package cn.solroto.api

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal object ResponseDecryptInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)

    // Exceptions are only printed, and execution falls through to return the unmodified response.
    try {
      if (response.isSuccessful) {
        val source = decryptBody(response) ?: return response
        // On successful replies, code and message are overwritten, so any fields with the same
        // names in the server's JSON are replaced.
        source.addProperty("code", 200)
        addHttpCode(source, response)
        source.addProperty("message", "OK")

        return response.newBuilder()
          .body(source.toString().toResponseBody())
          .build()
      } else if (response.code == 401) {
        // Here and in the branch below, the status becomes 200 but the body keeps its own code and
        // message, while httpCode holds the real status, e.g. 401.
        val source = decryptBody(response) ?: return response
        addHttpCode(source, response)
        return response.newBuilder()
          .code(200)
          .body(source.toString().toResponseBody())
          .build()
      } else {
        val source = decryptBody(response) ?: return response
        addHttpCode(source, response)
        return response.newBuilder()
          .code(200)
          .body(source.toString().toResponseBody())
          .build()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return response
  }

  private fun addHttpCode(source: JsonObject, response: Response) {
    source.addProperty("httpCode", response.code)
  }

  private fun decryptBody(response: Response): JsonObject? {
    return try {
      // peekBody copies the body without consuming it, which is why the original response can
      // still be returned when parsing fails.
      val body = response.peekBody(Long.MAX_VALUE)
      val text = if (body != null) {
        var source: ByteArray? = body.bytes()

        // Only when encrypted is false is the body treated as Base64 text of AES/CBC/PKCS5
        // ciphertext; otherwise the bytes are parsed as received.
        if (!ApiManager.encrypted) {
          try {
            val decode = Base64.decode(source, Base64.NO_WRAP)

            val ivParameterSpec = IvParameterSpec("AES_KEY_16_BYTES".toByteArray())
            val skeySpec =
              SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            source = cipher.doFinal(decode)
          } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A null source makes the !! below throw, and the outer catch turns that into a null
            // result.
            source = null
          }
        }

        String(source!!)
      } else {
        ""
      }

      // A body that is not a JSON object also throws here and yields null.
      JsonParser.parseString(
        text
      ).asJsonObject
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }
}
