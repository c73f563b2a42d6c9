/*
 * Bundles a list-item entry animation and a Gson object constructor in one class, with a companion
 * of static helpers for ad-event reporting, hex and UTF-8 conversion, reflective ViewBinding
 * inflation, Glide image loading, map sizing and starting suspend functions on the calling thread.
 * The two instance methods serve adapter and Gson callers. The companion helpers share no state
 * beyond the lateinit application and the initialized flag. Because application is lateinit,
 * reading it before assignment throws UninitializedPropertyAccessException. Each coroutine helper
 * delivers a result to its continuation at once, unless the block suspends and resumes the
 * continuation later itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package app.retrofit

import app.stats.OaidListener
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.animation.BaseAnimation
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import cn.solroto.statistics.StatisticsManager
import com.bumptech.glide.Glide
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.ixnovik.extension.ThrottledClickListener
import java.io.Closeable
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class EcpmFormatter() : BaseAnimation, ObjectConstructor<Any> {

    /**
     * The owner argument is ignored, so instances built through either constructor behave the
     * same.
     */
    constructor(owner: com.google.gson.internal.ConstructorConstructor) : this()

    override fun animators(view: View): Array<Animator> {
        // Slides the view up from one full measured height below its resting place to zero; a view
        // not yet measured has height 0 and does not move.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400L
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }

    /**
     * Each call returns a new empty map, so every deserialized object gets its own instance.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    companion object {

        @JvmStatic
        lateinit var application: Application

        @JvmField
        var initialized = false

        @JvmField
        val INSTANCE = EcpmFormatter()

        @JvmField
        val RESUME_TOKEN = kotlinx.coroutines.internal.Symbol("RESUME_TOKEN")

        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmStatic
        fun View.setThrottledClickListener(l: (View) -> Unit) {
            // A new LongRef is made per call, so each view gets its own last-click time that the
            // listener can update across clicks.
            val lastClickTime = Ref.LongRef()
            setOnClickListener(ThrottledClickListener(lastClickTime, l))
        }

        // Converts by char-code offset: 'a' (97) minus 0x57 gives 10 and 'F' (70) minus 0x37 gives
        // 15; any other character throws.
        @JvmStatic
        fun Char.hexCharToInt(): Int = when (this) {
            in '0'..'9' -> code - 0x30
            in 'a'..'f' -> code - 0x57
            in 'A'..'F' -> code - 0x37
            else -> throw IllegalArgumentException("Unexpected hex digit: $this")
        }

        @JvmStatic
        fun report404(placementId: String?, type: String, code: String?, message: String?) {
            // The event name is built from type, so type "banner" sends "banner_request_fail";
            // placementId is passed as the last ad-event argument.
            val map = OaidListener.mapOfTwoPairs("code", code, "message", message) as Map<String, Any?>
            StatisticsManager.umengEvent("${type}_request_fail", map)
            TrackHelper.trackEvent(TrackEventParam.ad("fail", type, null, null, null, placementId))
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun String?.reportFill(type: String, reason: Int) {
            // The receiver string takes the last ad-event position, where report404 passes
            // placementId, and reason fills the slot that report404 leaves null.
            StatisticsManager.umengCountEvent("${type}_fill")
            TrackHelper.trackEvent(TrackEventParam.ad("fill", type, reason, null, null, this))
        }

        // 关闭资源，关闭时的异常作为 cause 的 suppressed 异常
        @JvmStatic
        fun Closeable?.closeFinally(cause: Throwable?) {
            if (this != null) {
                // With no pending cause, a failure from close reaches the caller; with a cause, it
                // is attached as suppressed and swallowed, so the original exception stays the one
                // thrown.
                if (cause == null) {
                    close()
                } else {
                    try {
                        close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Walks up from the runtime class of any, checking each generic superclass's type
        // arguments for the first ViewBinding class or raw type, then calls that class's static
        // inflate(LayoutInflater, ViewGroup, boolean).
        @JvmStatic
        fun createBinding(
            any: Any,
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding {
            var clazz: Class<*> = any.javaClass
            var viewBindingClass: Class<*>? = null
            while (viewBindingClass == null) {
                val genericSuperclass = clazz.genericSuperclass
                // 当传递进来的是 ViewBinding 类型 ;
                if (genericSuperclass is ParameterizedType) {
                    val actualTypeArguments = genericSuperclass.actualTypeArguments
                    for (argument in actualTypeArguments) {
                        if (argument is Class<*>) {
                            if (ViewBinding::class.java.isAssignableFrom(argument)) {
                                viewBindingClass = argument
                                break
                            }
                        } else if (argument is ParameterizedType) {
                            // 如果是泛型参数的话取其原始类型 ;
                            val rawType = argument.rawType
                            if (rawType is Class<*> && ViewBinding::class.java.isAssignableFrom(
                                    rawType
                                )
                            ) {
                                viewBindingClass = rawType
                                break
                            }
                        }
                    }
                }
                // The climb happens even after a match, and the loop then stops, so the binding
                // comes from the nearest ancestor that declares one; if none does, Object's null
                // superclass makes !! throw.
                clazz = clazz.superclass!!
            }
            // 需要解析的Class已经找到，接下来需要解析的是该Class里面的inflate方法
            val method = viewBindingClass!!.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE
            )
            // Passing null as the receiver works because inflate is static.
            return method.invoke(null, inflater, parent, attachToParent) as ViewBinding
        }

        @JvmStatic
        fun String?.toBytes(): ByteArray? {
            return try {
                // A null string yields null instead of throwing; a charset failure is rethrown as
                // IllegalStateException through encodingError.
                this?.toByteArray(charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                throw encodingError("UTF-8", e)
            }
        }

        @JvmStatic
        val Any.classSimpleName: String
            get() = javaClass.simpleName

        // A preEcpm of "1250" gives 12.5; null info, a null preEcpm or text that does not parse as
        // a double gives 0.0.
        @JvmStatic
        val GMAdEcpmInfo?.ecpmValue: Double
            get() = (this?.preEcpm?.toDoubleOrNull() ?: 0.0) / 100

        // SIM 卡未就绪时返回 1005，否则返回 0
        @JvmStatic
        fun getSimErrorCode(context: Context) =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .takeIf {
                    // Any listed state makes takeIf keep the manager, so let maps it to 1005; any
                    // other state, such as ready, gives null and the elvis returns 0.
                    when (it.simState) {
                        TelephonyManager.SIM_STATE_UNKNOWN, TelephonyManager.SIM_STATE_ABSENT,
                        TelephonyManager.SIM_STATE_PIN_REQUIRED, TelephonyManager.SIM_STATE_PUK_REQUIRED,
                        TelephonyManager.SIM_STATE_NETWORK_LOCKED, TelephonyManager.SIM_STATE_NOT_READY,
                        TelephonyManager.SIM_STATE_PERM_DISABLED, TelephonyManager.SIM_STATE_CARD_IO_ERROR,
                        TelephonyManager.SIM_STATE_CARD_RESTRICTED -> true
                        else -> false
                    }
                }?.let { 1005 } ?: 0

        @JvmStatic
        val Any?.identityHashHex: String
            get() = Integer.toHexString(System.identityHashCode(this))

        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            url: String?,
            @DrawableRes placeholderId: Int? = null,
            @DrawableRes errorId: Int? = null,
            circleCrop: Boolean? = false
        ) {
            var request = Glide.with(imageView).load(url)
            if (placeholderId != null) {
                request = request.placeholder(placeholderId)
            }
            if (errorId != null) {
                request = request.error(errorId)
            }
            // Exactly one transform is applied: CircleCrop only when circleCrop is true, so both
            // false and null fall back to CenterCrop.
            request.transform(
                if (circleCrop == true) com.bumptech.glide.load.resource.bitmap.CircleCrop()
                else com.bumptech.glide.load.resource.bitmap.CenterCrop()
            ).into(imageView)
        }

        // Sizes a hash map so expectedSize entries fit under a 0.75 load factor: 12 gives
        // 12/0.75+1 = 17, 2 gives 3, negatives come back unchanged and the largest inputs clamp to
        // Int.MAX_VALUE.
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = when {
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

        @JvmStatic
        fun encodingError(charsetName: String, e: UnsupportedEncodingException): IllegalStateException =
            IllegalStateException("$charsetName: $e")

        @JvmStatic
        fun toSingletonMap(pair: Pair<Any?, Any?>): Map<Any?, Any?> =
            java.util.Collections.singletonMap(pair.first, pair.second)

        @JvmStatic
        fun ByteArray?.fromUtf8Bytes(): String? {
            return try {
                this?.let { String(it, charset("UTF-8")) }
            } catch (e: UnsupportedEncodingException) {
                throw encodingError("UTF-8", e)
            }
        }

        @JvmStatic
        val <K, V> Map<K, V>.firstEntryMap: Map<K, V>
            get() = entries.iterator().next().let {
                java.util.Collections.singletonMap(it.key, it.value)
            }

        // 直接在当前线程启动带接收者的挂起函数
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
            // Invokes the suspend lambda through its Function2 form with completion as the
            // continuation, so it runs on the caller's thread until its first suspension.
            val value = try {
                (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
            } catch (e: Throwable) {
                // A synchronous throw is delivered through the continuation, not to the caller,
                // and the return skips the success path.
                completion.resumeWith(Result.failure(e))
                return
            }
            // A suspended block resumes completion itself later, so resuming here too would
            // deliver the result twice.
            if (value !== COROUTINE_SUSPENDED) {
                completion.resumeWith(Result.success(value as T))
            }
        }

        // 直接在当前线程启动挂起函数
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
            // Same flow as the receiver version, with the lambda invoked through its Function1
            // form.
            val value = try {
                (this as Function1<Continuation<T>, Any?>).invoke(completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (value !== COROUTINE_SUSPENDED) {
                completion.resumeWith(Result.success(value as T))
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T, R> kotlinx.coroutines.internal.ScopeCoroutine<T>.startUndispatchedOrReturn(
            receiver: R,
            block: suspend R.() -> T
        ): Any? {
            // Runs block with this scope coroutine as its continuation; a throw is wrapped as an
            // exceptional completion so it takes the same path as a normal result.
            val result = try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            } catch (e: Throwable) {
                kotlinx.coroutines.CompletedExceptionally(e)
            }
            var state: Any? = COROUTINE_SUSPENDED
            if (result !== COROUTINE_SUSPENDED) {
                // If completion must wait for children, state stays COROUTINE_SUSPENDED and the
                // caller suspends; an exceptional completion is rethrown directly, and otherwise
                // the unboxed value is returned.
                val completed = makeCompletingOnce(result)
                if (completed !== kotlin.reflect.AppGlobals.COMPLETING_WAITING_CHILDREN) {
                    if (completed is kotlinx.coroutines.CompletedExceptionally) {
                        throw completed.cause
                    }
                    state = kotlin.reflect.AppGlobals.unboxState(completed)
                }
            }
            return state
        }

        // A DispatchedContinuation uses its own toString; any other continuation prints its
        // toString plus its identity hash in hex, falling back to the class name if toString
        // throws.
        @JvmStatic
        fun Continuation<*>.toDebugString(): String = when (this) {
            is kotlinx.coroutines.internal.DispatchedContinuation<*> -> toString()
            else -> runCatching { "$this@$identityHashHex" }
                .getOrElse { "${javaClass.name}@$identityHashHex" }
        }
    }
}
