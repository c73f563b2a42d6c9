/*
 * Gathers unrelated static helpers in one companion: an identifier lookup that binds an external
 * service and blocks for it, md5 request signing, a search of URL config entries, task log and
 * nanosecond formatting, coroutine creation and thread-context helpers, a queue drain loop and
 * primitive-to-wrapper class mapping. The companion also holds shared state: the lazily created
 * instance and fixed marker symbols with preset mutex states. init() must run before getOuid, and
 * getOuid must run off the main thread. An instance builds empty LinkedHashMaps for Gson and
 * attaches a view near the top of an activity's content area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.event

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.activity.ActivityViewCallback
import app.config.UrlEntryConfig
import io.reactivex.functions.BooleanSupplier
import app.openid.OpenIdClient
import app.prefs.PrefDelegate
import app.prefs.PrefsProvider
import app.reactive.Subscriber
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import io.reactivex.exceptions.Exceptions
import com.google.gson.internal.ObjectConstructor
import java.security.MessageDigest
import java.util.Queue
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createFromSuspendFunction
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.EmptyMutexState
import kotlinx.coroutines.sync.Mutex

open class SignUtils() : ActivityViewCallback, ObjectConstructor<Any> {

    /**
     * Only delegates to the no-argument constructor; owner is neither stored nor read.
     */
    constructor(owner: com.google.gson.internal.ConstructorConstructor) : this()

    companion object {
        // Holds the object getInstance creates; it is a public var, so any assignment changes what
        // later getInstance calls return.
        @JvmField
        var instance: SignUtils? = null
        @JvmField
        var pendingBlock: ((Any?, Any?) -> Any?)? = null
        @JvmStatic
        fun getOuid(context: Context): String {
            // The flag is set only by init(), so calling getOuid before init() throws instead of
            // binding.
            if (!kotlin.reflect.AppGlobals.openIdInitialized) {
                throw RuntimeException("SDK Need Init First!")
            } else {
                val client = OpenIdClient.Holder.INSTANCE
                val applicationContext = context.applicationContext
                // Locking on the client serializes concurrent callers, so at most one
                // bind-and-wait runs at a time and later callers re-check client.service only
                // after the earlier call finishes.
                synchronized(client) {
                    // Throws on the main thread because the bind path below can block for up to
                    // three seconds.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw IllegalStateException("Cannot run on MainThread")
                    } else {
                        if (client.service == null) {
                            // An explicit component plus an action addresses one service in
                            // another package; the application context keeps the binding
                            // independent of the passed-in context's lifecycle.
                            val intent = Intent()
                            intent.setComponent(
                                ComponentName(
                                    "com.heytap.openid",
                                    "com.heytap.openid.IdentifyService"
                                )
                            )
                            intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
                            // If the bind is refused there is
                            // no wait and the null service below yields "".
                            if (applicationContext.bindService(
                                    intent,
                                    client.connection,
                                    Context.BIND_AUTO_CREATE
                                )
                            ) {
                                val lock = client.lock
                                synchronized(lock) {
                                    // Waits on the same object whose monitor is held; the wait
                                    // ends when client.lock is notified or after 3000 ms, and an
                                    // interrupt is printed and treated like a timeout.
                                    try {
                                        (client.lock as Object).wait(3000L)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Service is re-read after the wait: if it is still null, because of a
                            // timeout or a refused bind, the result is an empty string.
                            return if (client.service == null) {
                                ""
                            } else {
                                try {
                                    client.getId(applicationContext, "OUID")
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                    ""
                                }
                            }
                        } else {
                            // Service already bound: it is queried directly without binding again,
                            // and a RemoteException yields an empty string.
                            return try {
                                client.getId(applicationContext, "OUID")
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                                ""
                            }
                        }
                    }
                }
            }
        }

        @JvmField
        val EMPTY_CONTINUATIONS: Array<Continuation<Any?>?> = arrayOfNulls(0)
        // Sentinel symbols compared by identity; asSegment treats CLOSED_MARKER as the closed
        // state.
        @JvmField
        val CLOSED_MARKER = Symbol("CLOSED")
        @JvmField
        val LOCK_FAIL_MARKER = Symbol("LOCK_FAIL")
        @JvmField
        val UNLOCK_FAIL_MARKER = Symbol("UNLOCK_FAIL")
        @JvmField
        val LOCKED_MARKER = Symbol("LOCKED")
        @JvmField
        val UNLOCKED_MARKER = Symbol("UNLOCKED")
        // Single shared states wrapping the LOCKED and UNLOCKED markers.
        @JvmField
        val lockedMutex: EmptyMutexState = EmptyMutexState(LOCKED_MARKER)
        @JvmField
        val unlockedMutex: EmptyMutexState = EmptyMutexState(UNLOCKED_MARKER)
        @JvmStatic
        fun createMutex(locked: Boolean = false): Mutex {
            return MutexImpl(locked)
        }

        /** Marks the SDK as initialised, which getOuid requires. */
        @JvmStatic
        fun init() {
            kotlin.reflect.AppGlobals.openIdInitialized = true
        }

        /** The request signature: the md5 hex of the raw parameter string. */
        @JvmStatic
        fun sign(raw: String): String = md5Hex(raw)

        @JvmStatic
        fun md5Hex(text: String): String {
            // Any failure, including a missing MD5 provider, is caught and yields an empty string
            // instead of throwing.
            return try {
                val mDigest = MessageDigest.getInstance("MD5")
                // toByteArray encodes as UTF-8, so the same text gives the same digest on every
                // device.
                mDigest.update(text.toByteArray())
                val digestBytes = mDigest.digest()
                val hex = StringBuilder(digestBytes.size * 2)
                for (element in digestBytes) {
                    // Each byte gives two characters, high nibble first; masking the int drops
                    // sign extension, e.g. byte -81 (0xAF) gives indexes 10 and 15, so 'A' then
                    // 'F'.
                    hex.append(HEX_DIGITS[(element.toInt() and 0xf0) ushr 4])
                    hex.append(HEX_DIGITS[element.toInt() and 0xf])
                }
                // The table holds uppercase letters, so lowercase() is what makes the 32-character
                // result lowercase hex.
                hex.toString().lowercase()
            } catch (e: Exception) {
                ""
            }
        }

        // Public var read by md5Hex; it must keep 16 entries in order 0 to F, or the digest text
        // changes.
        @JvmField
        var HEX_DIGITS = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )

        @JvmStatic
        @Synchronized
        fun getInstance(): SignUtils? {
            // The whole method is synchronized on the companion, so concurrent first calls still
            // create one instance.
            if (instance == null) {
                instance = SignUtils()
            }
            return instance
        }

        /**
         * 找到第一个值以http开头的key
         */
        @JvmStatic
        fun findHttpKey(config: UrlEntryConfig): String {
            val entryMap = config.entryMap
            if (entryMap != null) {
                // Scans keys in the map's iteration order and returns the first non-empty key
                // whose entry url starts with "http", which also matches "https"; a null map or no
                // match gives an empty string.
                val keys: Iterator<String> = entryMap.keys.iterator()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (!TextUtils.isEmpty(key)) {
                        val entry = entryMap[key]
                        if (entry != null && !TextUtils.isEmpty(entry.url) && entry.url.startsWith("http")) {
                            return key
                        }
                    }
                }
            }
            return ""
        }

        @JvmStatic
        fun logFormatted(task: Task, taskService: TaskQueue, prefix: String) {
            // %-22s left-justifies and pads the prefix to 22 characters so task names line up;
            // longer prefixes are not cut, and the line is logged at fine level.
            val prefixFormat = String.format("%-22s", prefix)
            TaskRunner.logger.fine(taskService.name + " " + prefixFormat + ": " + task.name)
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            block: (Continuation<Any?>) -> Any?,
            completion: Continuation<Any?>
        ): Continuation<Unit> {
            // A compiled suspend lambda extends BaseContinuationImpl and builds its own fresh
            // continuation tied to completion; any other function is cast to a suspend function
            // and passed to the library routine. Either way the result is neither intercepted nor
            // started, so the caller must resume it.
            return if (block is BaseContinuationImpl) {
                block.create(completion)
            } else {
                val context: CoroutineContext = completion.context
                (block as suspend () -> Any?).createFromSuspendFunction(completion)
            }
        }

        @JvmStatic
        fun <R> createCoroutineUnintercepted(
            block: (R, Continuation<Any?>) -> Any?,
            receiver: R,
            completion: Continuation<Any?>
        ): Continuation<*> {
            // Same split as the single-argument form, with receiver handed to the created
            // coroutine.
            return if (block is BaseContinuationImpl) {
                block.create(
                    receiver,
                    completion
                )
            } else {
                val context: CoroutineContext = completion.context
                (block as suspend R.() -> Any?).createFromSuspendFunction(receiver, completion)
            }
        }

        @JvmStatic
        fun unsupportedLocalProperty(): Nothing {
            throw UnsupportedOperationException("Not supported for local property reference.")
        }

        @JvmStatic
        fun Continuation<Any?>.intercepted(): Continuation<Any?> {
            // Only a ContinuationImpl can look up an interceptor; any other continuation is
            // returned unchanged.
            return (this as? ContinuationImpl)?.intercepted() ?: this
        }

        @JvmStatic
        fun addElement(current: Any?, element: Any?): Any? {
            // Keeps zero, one or many elements in one slot: null means empty, a bare value means
            // one, an ArrayList means several. Example: addElement(null, a) is a, addElement(a, b)
            // makes [a, b], and adding c then mutates that same list to [a, b, c].
            return if (current == null) element else if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                current
            } else {
                // Only a single element so far -- construct a new list
                val list = ArrayList<Any?>(4)
                list.add(current)
                list.add(element)
                list
            }
        }

        @JvmStatic
        fun <T> provideDelegate(provider: PrefsProvider, key: String, defaultValue: T) =
            PrefDelegate(key, defaultValue)

        @JvmStatic
        fun drainLoop(
            missed: Long,
            subscriber: Subscriber,
            queue: Queue<Any>,
            requested: AtomicLong,
            cancelled: BooleanSupplier
        ): Boolean {
            var missed = missed
            // The sign bit of the requested counter marks completion and its low 63 bits hold
            // demand; e counts emitted items but starts with the same sign bit, so e != missed
            // compares emissions with demand. Example: missed MIN_VALUE+3 sets e to MIN_VALUE, and
            // three items are emitted before e equals missed.
            var e: Long = missed and java.lang.Long.MIN_VALUE
            do {
                while (e != missed) {
                    val stop = try {
                        // An exception from the cancel check goes to Exceptions.throwIfFatal and
                        // otherwise counts as cancelled.
                        cancelled.getAsBoolean()
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        true
                    }
                    if (stop) {
                        return true
                    }
                    // A null poll means the queue is drained, so the subscriber completes and true
                    // reports the drain as finished.
                    val o = queue.poll()
                    if (o == null) {
                        subscriber.onComplete()
                        return true
                    }
                    subscriber.onNext(o)
                    e++
                }
                // Once demand is used up, cancellation and emptiness are checked again so
                // completion is signalled without waiting for more requests.
                val stop = try {
                    cancelled.getAsBoolean()
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    true
                }
                if (stop) {
                    return true
                }
                if (queue.isEmpty()) {
                    subscriber.onComplete()
                    return true
                }
                // Demand is re-read; if none arrived, the emitted count without the sign bit is
                // subtracted atomically. In the example, subtracting 3 leaves MIN_VALUE, whose low
                // bits are zero, so false reports that draining paused only for lack of demand;
                // otherwise e restarts from the sign bit and the loop continues.
                missed = requested.get()
                if (missed == e) {
                    missed = requested.addAndGet(-(e and java.lang.Long.MAX_VALUE))
                    if (missed and java.lang.Long.MAX_VALUE == 0L) {
                        return false
                    }
                    e = missed and java.lang.Long.MIN_VALUE
                }
            } while (true)
        }

        @JvmStatic
        fun formatNanos(value: Long): String {
            val text: String
            // Rounds half away from zero in seconds, milliseconds or microseconds chosen by
            // magnitude; thresholds sit at 999 500 so a value that would round to 1000 moves to
            // the next unit. Example: 999 499 ns gives (999 499 + 500) / 1000 = 999 µs, 999 500 ns
            // gives 1 ms, and -1 500 ns gives -2 µs.
            if (value <= -999_500_000) {
                text = "${(value - 500_000_000) / 1_000_000_000} s "
            } else if (value <= -999_500) {
                text = "${(value - 500_000) / 1_000_000} ms"
            } else if (value <= 0) {
                text = "${(value - 500) / 1000} \u00b5s"
            } else if (value < 999_500) {
                text = "${(value + 500) / 1000} \u00b5s"
            } else if (value < 999_500_000) {
                text = "${(value + 500_000) / 1_000_000} ms"
            } else {
                // The seconds text ends in a space so it is as wide as the ms and µs forms.
                text = "${(value + 500_000_000) / 1_000_000_000} s "
            }
            // %6s right-aligns to at least six characters, e.g. "1 ms" becomes "  1 ms".
            return String.format("%6s", text)
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for a KClass that is not a
            // ClassBasedDeclarationContainer.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        // 基本类型映射为对应的包装类型
        @JvmStatic
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            // Non-primitive classes return unchanged; primitives are matched by their Java name,
            // with void mapped to Void.
            var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = Double::class.javaObjectType
                "int" -> type = Int::class.javaObjectType
                "byte" -> type = Byte::class.javaObjectType
                "char" -> type = Char::class.javaObjectType
                "long" -> type = Long::class.javaObjectType
                "void" -> type = Void::class.java
                "boolean" -> type = Boolean::class.javaObjectType
                "float" -> type = Float::class.javaObjectType
                "short" -> type = Short::class.javaObjectType
            }
            return type
        }

        @JvmStatic
        fun wrapperType(type: Class<*>): Class<*> {
            // Same mapping as getJavaObjectType but from a Class, by equality with each primitive
            // type; any other class, wrappers included, is returned as it is.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }

        @JvmStatic
        fun withContextUndispatched(
            newContext: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: (Any?, Continuation<Any?>) -> Any?,
            uCont: Continuation<Any?>
        ): Any? {
            // updateThreadContext installs the thread-local elements of newContext and returns the
            // previous state, which finally puts back even if block throws. block runs on the
            // current thread with a StackFrameContinuation as completion, and its return is passed
            // straight back, which can be the suspension marker instead of a result.
            val oldValue = updateThreadContext(newContext, countOrElement)
            try {
                val undispatchedCompletion = StackFrameContinuation(uCont, newContext)
                return block.invoke(value, undispatchedCompletion)
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
        }

        @JvmStatic
        fun asSegment(value: Any?): kotlinx.coroutines.internal.Segment<*> = if (value === CLOSED_MARKER) {
            throw IllegalStateException("Does not contain segment")
        } else {
            value as kotlinx.coroutines.internal.Segment<*>
        }
    }

    /**
     * Each call yields a new empty LinkedHashMap, so maps built through it keep insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun onBind(activity: Activity, decorLayout: View?, visibilityHeight: Int) {
        // Nothing is attached without a layout; if the content view is not a FrameLayout, view is
        // null and addView is skipped silently.
        if (decorLayout == null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = if (content is FrameLayout) content else null

        // 添加到内容区域顶部
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        // 设置顶部外边距
        params.topMargin = visibilityHeight
        // Full width, its own height, pinned to the top and pushed down by visibilityHeight
        // pixels, e.g. 48 leaves a 48-pixel gap above decorLayout.
        view?.addView(decorLayout, params)
    }
}
