package cn.solroto.api.third

import com.sdk.engine.RiskTokenCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [cont] with the engine's token, or with null on an error. */
internal class TokenCallback(private val cont: CancellableContinuation<String?>) : RiskTokenCallback {

    override fun onSuccess(token: String?) {
        if (cont.isActive) cont.resume(token)
    }

    override fun onError(code: Int, message: String?) {
        if (cont.isActive) cont.resume(null)
    }
}
