/*
 * Collects static helpers for saturating arithmetic on AtomicLong counters, range and progression
 * building, system-property parsing, conversion between coroutine results and states, and
 * SharedPreferences lookup through PreferencesProvider. The class itself serves Gson as an
 * ObjectConstructor. The counter helpers share one pattern: read the value, compute the update,
 * compareAndSet, and retry on contention. In that pattern Long.MAX_VALUE, and in the Saturated
 * variants also Long.MIN_VALUE, is a sticky value that is never changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.internal.Symbol
import io.reactivex.plugins.RxJavaPlugins
import prefs.PreferencesProvider

/**
 * Object constructor producing empty [TreeSet] instances, plus assorted static helpers.
 */
class AppUtils(@Suppress("UNUSED_PARAMETER") constructorConstructor: ConstructorConstructor) : ObjectConstructor<Any> {

    /**
     * Each call returns a new empty natural-order TreeSet, so any elements added later must be
     * mutually Comparable.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {

        /** Marker for an absent value. */
        @JvmField
        val NO_VALUE: Any = Symbol("NO_VALUE")

        /** Descending progression from [from] down to [to] with step -1. */
        @JvmStatic
        fun downTo(from: Int, to: Int): IntProgression = IntProgression.fromClosedRange(from, to, -1)

        /**
         * Atomically adds the positive value [y] to the atomic variable [x] or
         * [Long.MAX_VALUE] if overflow happens.
         * Returns the value of the variable before update.
         */
        @JvmStatic
        fun getAndAddCapped(x: AtomicLong, y: Long): Long {
            // Retries until compareAndSet wins; e.g. cur 5 and y 3 stores 8 and returns 5, while
            // cur Long.MAX_VALUE - 1 and y 10 stores Long.MAX_VALUE.
            while (true) {
                val cur = x.get()
                if (cur == Long.MAX_VALUE) return Long.MAX_VALUE
                if (x.compareAndSet(cur, saturatedAdd(cur, y))) return cur
            }
        }

        /**
         * Atomically adds the positive value [y] to the atomic variable [x] or
         * [Long.MAX_VALUE] if overflow happens.
         * If the variable is [Long.MIN_VALUE] or [Long.MAX_VALUE] it stays unchanged. It never overflows.
         * Returns the value of the variable before update.
         */
        @JvmStatic
        fun getAndAddSaturated(x: AtomicLong, y: Long): Long {
            // Same retry loop as getAndAddCapped, except that Long.MIN_VALUE is also left as it
            // is.
            while (true) {
                val cur = x.get()
                if (cur == Long.MIN_VALUE) return Long.MIN_VALUE
                if (cur == Long.MAX_VALUE) return Long.MAX_VALUE
                if (x.compareAndSet(cur, saturatedAdd(cur, y))) return cur
            }
        }

        /** Adds [exception] to the suppressed exceptions of [e] unless both are the same instance. */
        @JvmStatic
        fun addSuppressedSafely(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, which
            // is why the same instance is skipped.
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun coerceInInt(a: Int, left: Int, end: Int): Int {
            // An inverted range is rejected; otherwise a is clamped, e.g. 15 in 0..10 gives 10 and
            // -3 gives 0.
            if (left > end) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $end is less than minimum $left.")
            }
            if (a < left) return left
            if (a > end) return end
            return a
        }

        @JvmStatic
        fun <T> extraOf(key: String) = com.wuyr.activitymessenger.IntentExtra<T?>(key, null)

        @JvmStatic
        fun getDefaultSharedPreferences(context: Context): SharedPreferences {
            // The file name is the package name followed by "_preferences".
            return PreferencesProvider.getSharedPreferences(context, context.packageName + "_preferences")
        }

        /** The requested [mode] is ignored; preferences are always read through the application context. */
        @JvmStatic
        fun getPreferences(activity: Activity, @Suppress("UNUSED_PARAMETER") mode: Int): SharedPreferences {
            // The file is named after the activity's local class name, so each activity class gets
            // its own store.
            return getSharedPreferences(activity.applicationContext, activity.localClassName)
        }

        /** Returns the app's version name, or an empty string when it cannot be read. */
        @JvmStatic
        fun getVersionName(context: Context): String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        @JvmStatic
        fun getSharedPreferences(context: Context, name: String?): SharedPreferences {
            // A null or empty name is mapped to the literal file name "null" instead of being
            // passed on.
            return PreferencesProvider.getSharedPreferences(context, if (TextUtils.isEmpty(name)) "null" else name)
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

        /**
         * Multiplies two positive longs or returns [Long.MAX_VALUE] if the result overflows the positives.
         * One of the operands must be a positive number.
         */
        @JvmStatic
        fun multiplyCapped(x: Long, y: Long): Long {
            val r = x * y
            // When both operands fit in 31 bits, the product cannot overflow, so the division
            // check is skipped; e.g. 3 and 4 give 12 directly, while 2^40 times 2^30 fails r / x
            // == y and yields Long.MAX_VALUE.
            if (((x or y) ushr 31) != 0L && r / x != y) return Long.MAX_VALUE
            return r
        }

        /**
         * Atomically subtracts the positive value [y] from the atomic variable [x].
         * If the variable is [Long.MAX_VALUE] it stays unchanged.
         * If more is subtracted than the current value, the error is reported and the variable becomes `0`.
         * Returns the value of the variable after update.
         */
        @JvmStatic
        fun produceCapped(x: AtomicLong, y: Long): Long {
            while (true) {
                val cur = x.get()
                if (cur == Long.MAX_VALUE) return Long.MAX_VALUE
                // E.g. cur 10 and y 4 stores and returns 6; cur 3 and y 5 gives -2, which is
                // reported to RxJavaPlugins and stored as 0.
                var upd = cur - y
                if (upd < 0L) {
                    RxJavaPlugins.onError(IllegalStateException("More produced than requested: $upd"))
                    upd = 0L
                }
                if (x.compareAndSet(cur, upd)) return upd
            }
        }

        /** Whether an HTTP request with the given [method] may carry a body. */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so only uppercase "GET" and "HEAD"
            // return false.
            return method != "GET" && method != "HEAD"
        }

        /**
         * Atomically subtracts the positive value [y] from the atomic variable [x].
         * If the variable is [Long.MIN_VALUE] or [Long.MAX_VALUE] it stays unchanged.
         * If more is subtracted than the current value, the error is reported and the variable becomes `0`.
         * Returns the value of the variable after update.
         */
        @JvmStatic
        fun produceSaturated(x: AtomicLong, y: Long): Long {
            while (true) {
                val cur = x.get()
                if (cur == Long.MIN_VALUE) return Long.MIN_VALUE
                if (cur == Long.MAX_VALUE) return Long.MAX_VALUE
                // Same as produceCapped, except that Long.MIN_VALUE is also left as it is.
                var upd = cur - y
                if (upd < 0L) {
                    RxJavaPlugins.onError(IllegalStateException("More produced than requested: $upd"))
                    upd = 0L
                }
                if (x.compareAndSet(cur, upd)) return upd
            }
        }

        /** Reads a system property, returning `null` when it is missing or access is denied. */
        @JvmStatic
        fun systemProp(propertyName: String): String? {
            return try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            }
        }

        @JvmStatic
        fun step(progression: IntProgression, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The direction of the original progression is kept, e.g. 10 downTo 1 with step 3
            // gives 10, 7, 4, 1, and 1..10 with step 3 gives 1, 4, 7, 10.
            return IntProgression.fromClosedRange(progression.first, progression.last, if (progression.step > 0) step else -step)
        }

        /** Converts a completion state back into a [Result]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> {
            // Any state other than CompletedExceptionally is cast unchecked to T and wrapped as a
            // success.
            return if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)
        }

        @JvmStatic
        fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
            // The conversion to Int is exact, because the parsed value must lie within
            // minValue..maxValue, and both bounds come from Int arguments.
            return systemPropLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
        }

        /**
         * Reads a system property as a long, returning [defaultValue] when it is not set.
         * Throws [IllegalStateException] when the value is not a number or lies outside [minValue]..[maxValue].
         */
        @JvmStatic
        fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long = 1, maxValue: Long = Long.MAX_VALUE): Long {
            val value = systemProp(propertyName) ?: return defaultValue
            // E.g. an unset property returns defaultValue, "abc" throws as unrecognized, and "0"
            // with the default minValue 1 throws as out of range.
            val parsed = value.toLongOrNull()
                ?: error("System property '$propertyName' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            return parsed
        }

        /** Converts a [Result] into a completion state. */
        @JvmStatic
        fun <T> toState(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null): Any? {
            // A success value is wrapped together with its cancellation handler only when
            // onCancellation is given; failures become CompletedExceptionally.
            return result.fold(
                { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
                { CompletedExceptionally(it) }
            )
        }

        @JvmStatic
        fun until(start: Int, endExclusive: Int): IntRange =
            if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)

        /**
         * Adds [x] and [y], returning [Long.MAX_VALUE] if the sum overflows.
         */
        @JvmStatic
        fun saturatedAdd(x: Long, y: Long): Long {
            val r = x + y
            // For non-negative operands a negative sum signals wrap-around, e.g. Long.MAX_VALUE +
            // 1 becomes Long.MAX_VALUE.
            if (r < 0) return Long.MAX_VALUE // when overflow
            else return x + y
        }

        @JvmStatic
        fun maxLong(a: Long, b: Long): Long = if (a > b) a else b

        @JvmStatic
        fun minLong(a: Long, b: Long): Long = if (a < b) a else b
    }
}
