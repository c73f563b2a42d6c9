/*
 * Base64-encodes the UTF-8 bytes of a string.
 */
package app.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Maps report text to the transport alphabet: its UTF-8 bytes in Base64, on one line. */
public final class CharMapper {
    private CharMapper() {
    }

    public static String encode(String text) {
        // Example: "hi" gives "aGk="; NO_WRAP adds no line breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
