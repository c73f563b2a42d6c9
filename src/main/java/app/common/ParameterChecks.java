/*
 * Stores one long per call into the shared config store.
 */
package app.common;

import com.tencent.mmkv.MMKV;

/** Writes to the ad layer's shared store (midas_config_store), which other processes read too. */
public final class ParameterChecks {
    public static final String STORE_ID = "midas_config_store";

    private ParameterChecks() {
    }

    public static void encodeLong(String key, long value) {
        // MULTI_PROCESS_MODE lets the app's other processes see the write.
        MMKV.mmkvWithID(STORE_ID, MMKV.MULTI_PROCESS_MODE).encode(key, value);
    }
}
