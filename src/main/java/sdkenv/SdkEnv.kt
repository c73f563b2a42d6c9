/*
 * A global debug switch, false by default, plus an environment check handed straight to
 * EcpmFormatter.getSimErrorCode.
 */
package sdkenv

import android.content.Context
import app.retrofit.EcpmFormatter

/**
 * Environment flags shared with the ad SDKs.
 */
object SdkEnv {
    @JvmStatic
    var debug = false

    /** The SIM/emulator check: 1005 when the device looks like an emulator or has no ready SIM, else 0. */
    @JvmStatic
    fun checkEnvironment(context: Context): Int = EcpmFormatter.getSimErrorCode(context)
}
