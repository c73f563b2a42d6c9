/*
 * Encrypts a request body and Base64-encodes the result.
 */
package common

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Request-side mirror of ResponseDecryptInterceptor: AES/CBC/PKCS5Padding with the same key and
 * IV, then Base64 without line breaks.
 */
object BodyCodec {
    private const val KEY = "AES_KEY_16_BYTES"

    @JvmStatic
    fun encode(bytes: ByteArray): ByteArray {
        // A Cipher keeps state between calls, so each encode builds its own.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(KEY.toByteArray()))
        // Padding rounds up to whole 16-byte blocks. For example, 20 input bytes give 32 cipher
        // bytes and 44 Base64 characters, and an empty body still gives 16 bytes and 24
        // characters.
        return Base64.encode(cipher.doFinal(bytes), Base64.NO_WRAP)
    }
}
