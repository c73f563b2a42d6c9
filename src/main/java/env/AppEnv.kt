/*
 * Holds the body-encryption switch, off by default, and reads the channel from PrivacyCache on
 * every call.
 */
package env

import com.ixnovik.privacy.utils.PrivacyCache

/**
 * The app's install environment: the distribution channel and whether API bodies are encrypted.
 */
object AppEnv {
    @JvmStatic
    var encrypted = false

    @JvmStatic
    fun getChannel(): String = PrivacyCache.app_channel
}
