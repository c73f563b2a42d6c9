package app.ad;

import app.ads.gm.CommonUtils;

import app.anim.ViewAnimation;

import app.core.Delegate;

import app.fn.BinaryFunction;
import app.fn.UnaryFunction;

import app.hooks.Hook;

import app.impl.DefaultDelegate;

import app.io.DataBuffer;

import app.log.PlayerInfoHandler;

import app.oaid.OaidHelper;
import app.oaid.OaidObserver;

import app.rx.ErrorReporter;

import app.stats.OaidListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.qq.e.comm.managers.GDTAdSdk;

import io.reactivex.exceptions.ProtocolViolationException;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.OooO;
import kotlin.reflect.o0OoOo0_2;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.OooO0OO_2;
import kotlinx.coroutines.channels.o000oOoO_2;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.o00Oo0_2;
import kotlinx.coroutines.o0000OO0_2;
import kotlinx.coroutines.o000OO0O_2;
import kotlinx.coroutines.o00O0OO0_2;
import kotlinx.coroutines.o00O0_2;
import kotlinx.coroutines.o0OO00O_2;
import kotlinx.coroutines.o0OOO0o_2;

/**
 * Several interface methods here are empty or constant; the static fields hold state shared by
 * every caller.
 */
public class AppUtils implements ViewAnimation, com.google.gson.internal.OooOOO_2, Hook {
    public static String cachedAppId = "";
    public static final o00Oo0_2 UNDEFINED = new o00Oo0_2("UNDEFINED");
    public static final o00Oo0_2 REUSABLE_CLAIMED = new o00Oo0_2("REUSABLE_CLAIMED");
    public static final AppUtils INSTANCE = new AppUtils();
    public static Delegate delegate = new DefaultDelegate();

    public AppUtils() {
    }

    public AppUtils(final com.google.gson.internal.OooO0O0_2 factory) {
    }

    @Override
    public void apply() {
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public Animator[] createAnimators(final View view) {
        final View rootView = view.getRootView();
        // Starts one root-view width to the left and slides to the resting position, e.g. from
        // -1080 to 0 on a 1080 px wide root.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[] { -(float) rootView.getWidth(), 0.0f });
        animator.setDuration(400L);
        // A factor of 1.8 slows the end of the slide more sharply than the default of 1.0.
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[] { animator };
    }

    @Override
    public Object OooO0OO() {
        // Each call returns a new empty list, so no two callers share one.
        return new ArrayList();
    }

    /** Returns the largest distance from the point to any corner of the rectangle. */
    public static float maxCornerDistance(final float pointX, final float pointY, final float left, final float top, final float right, final float bottom) {
        final float distance = distance(pointX, pointY, left, top);
        final float distance2 = distance(pointX, pointY, right, top);
        final float distance3 = distance(pointX, pointY, right, bottom);
        final float distance4 = distance(pointX, pointY, left, bottom);
        // Strict comparisons let a tie fall through to a later corner; the returned value is the
        // same either way.
        if (distance > distance2 && distance > distance3 && distance > distance4) {
            return distance;
        }
        if (distance2 > distance3 && distance2 > distance4) {
            return distance2;
        }
        if (distance3 > distance4) {
            return distance3;
        }
        return distance4;
    }

    public static float distance(final float x1, final float y1, final float x2, final float y2) {
        // Math.hypot avoids overflow in the squared terms; the double result is narrowed to float.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** Creates a channel implementation matching the requested capacity and overflow strategy. */
    public static OooO0OO_2 createChannel(int capacity, BufferOverflow onBufferOverflow, final UnaryFunction onUndeliveredElement, final int defaults) {
        if ((defaults & 0x1) != 0x0) {
            capacity = 0;
        }
        if ((defaults & 0x2) != 0x0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        int bufferedCapacity = 1;
        AbstractChannel channel;
        // Capacity -2 takes the buffered branch and -1 the conflated one; any other negative value
        // reaches the last general branch unchanged.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity == 0) {
                    // Only capacity 0 with SUSPEND gets its own type; other strategies become a
                    // one-slot buffer using that strategy.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        channel = new o000oOoO_2<>(null);
                    } else {
                        channel = new kotlinx.coroutines.channels.OooO0O0_2<>(1, onBufferOverflow, null);
                    }
                } else if (capacity == Integer.MAX_VALUE) {
                    channel = new kotlinx.coroutines.channels.OooOOO_2<>(null);
                } else if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    channel = new kotlinx.coroutines.channels.OooOOO0<>(null);
                } else {
                    channel = new kotlinx.coroutines.channels.OooO0O0_2<>(capacity, onBufferOverflow, null);
                }
            } else {
                // The conflated capacity accepts only SUSPEND; anything else throws
                // IllegalArgumentException.
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new kotlinx.coroutines.channels.OooOOO0<>(null);
            }
        } else {
            // A suspending buffered channel takes the default size from
            // OooO0OO_2.OooO00o_2.OooO0O0; other strategies keep a buffer of 1.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                bufferedCapacity = OooO0OO_2.OooO00o_2.OooO0O0;
            }
            channel = new kotlinx.coroutines.channels.OooO0O0_2<>(bufferedCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * A fraction of 0 gives start and 1 gives end, e.g. lerp(10, 20, 0.25) = 12.5; values outside
     * 0..1 extrapolate.
     */
    public static float lerp(final float start, final float end, final float fraction) {
        return fraction * end + (1.0f - fraction) * start;
    }

    /**
     * Expects a channel in 0..1; uses the sRGB transfer curve, so 0.5 becomes about 0.214.
     */
    public static float srgbToLinear(final float value) {
        float linear;
        if (value <= 0.04045f) {
            linear = value / 12.92f;
        }
        else {
            linear = (float)Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316);
        }
        return linear;
    }

    /** Returns the cached OAID, querying it and registering an observer on first use. */
    public static String getOaid(final Context context) {
        // Returns null when the helper reports no support.
        final OaidHelper helper = OaidHelper.getInstance(context);
        String oaid = null;
        if (OaidHelper.isSupported) {
            oaid = OaidHelper.oaid;
            // Only the first query needs the work below; later calls return the cached value.
            if (oaid == null) {
                helper.queryId(0, null);
                // The null check keeps the observer from being registered more than once.
                if (OaidHelper.oaidObserver == null) {
                    final Context appContext = OaidHelper.appContext;
                    OaidHelper.oaidObserver = new OaidObserver(OaidHelper.handler, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, OaidHelper.oaidObserver);
                }
                // The field is read again after the query and may still be null, which is then
                // returned.
                oaid = OaidHelper.oaid;
            }
        }
        return oaid;
    }

    /**
     * Inverse of srgbToLinear; 0.41666 is 1/2.4, so about 0.214 maps back to 0.5.
     */
    public static float linearToSrgb(float value) {
        if (value <= 0.0031308f) {
            value *= 12.92f;
        }
        else {
            value = (float)(Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
        }
        return value;
    }

    /**
     * Wraps the exception as a failed Result; throwOnFailure unwraps and rethrows it.
     */
    public static final Object createFailure(final Throwable exception) {
        return new Result.Failure(exception);
    }

    /** Blends two ARGB colors in linear color space. */
    public static int blendColors(final float fraction, final int startColor, final int endColor) {
        // Equal colors are returned exactly, skipping a conversion round trip that could shift
        // channels by rounding.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha is interpolated as is; only the color channels pass through linear light before
        // blending.
        final float startA = (startColor >> 24 & 0xFF) / 255.0f;
        final float startR = srgbToLinear((startColor >> 16 & 0xFF) / 255.0f);
        final float startG = srgbToLinear((startColor >> 8 & 0xFF) / 255.0f);
        final float startB = srgbToLinear((startColor & 0xFF) / 255.0f);
        final float endR = srgbToLinear((endColor >> 16 & 0xFF) / 255.0f);
        final float endG = srgbToLinear((endColor >> 8 & 0xFF) / 255.0f);
        final float endB = srgbToLinear((endColor & 0xFF) / 255.0f);
        final float alpha = OaidListener.lerpScaled((endColor >> 24 & 0xFF) / 255.0f, startA, fraction, startA);
        final float red = OaidListener.lerpScaled(endR, startR, fraction, startR);
        final float green = OaidListener.lerpScaled(endG, startG, fraction, startG);
        final float blue = OaidListener.lerpScaled(endB, startB, fraction, startB);
        final float redValue = linearToSrgb(red) * 255.0f;
        final float greenValue = linearToSrgb(green) * 255.0f;
        final float blueValue = linearToSrgb(blue) * 255.0f;
        return Math.round(alpha * 255.0f) << 24 | Math.round(redValue) << 16 | Math.round(greenValue) << 8 | Math.round(blueValue);
    }

    public static int getRealScreenHeight(final Context context) {
        // Uses the first display; the real size is the full display size.
        final DisplayManager displayManager = (DisplayManager)context.getSystemService("display");
        final Point point = new Point();
        displayManager.getDisplays()[0].getRealSize(point);
        return point.y;
    }

    public static final int dpToPx(final int dp) {
        // Uses system metrics, not the context's, and rounds up: 10 dp at density 2.75 is 27.5 and
        // becomes 28.
        return (int)Math.ceil((double) getSystemDisplayMetrics().density * dp);
    }

    public static final int getStatusBarHeight(final Context context) {
        final int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize;
        // An identifier of 0 means the resource was not found, and the height is then 0.
        if (identifier > 0) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
        }
        else {
            dimensionPixelSize = 0;
        }
        return dimensionPixelSize;
    }

    public static final DisplayMetrics getSystemDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Initializes the GDT SDK once per app id; failures reset the cached id. */
    public static final synchronized void initGdtSdk(final Context context, final String appId) {
        // Null or empty ids return without touching the cache.
        try {
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            // A repeated id is skipped; a new id is cached before init so the same id is not
            // initialized twice.
            if (!TextUtils.equals(cachedAppId, appId)) {
                cachedAppId = appId;
                try {
                    GDTAdSdk.init(context, appId);
                    o0OoOo0_2.OooOo0O("\u4f18\u91cf\u6c47\u521d\u59cb\u5316\u6210\u529f");
                } catch (Exception e) {
                    // Clearing the cache on any failure lets the next call with the same id try
                    // again.
                    cachedAppId = "";
                }
            }
        } catch (Exception e) {
            cachedAppId = "";
        } catch (Throwable e) {
            cachedAppId = "";
        }
    }

    public static final boolean isProbablyUtf8(final DataBuffer buffer) {
        try {
            final DataBuffer prefix = new DataBuffer();
            // Looks at no more than the first 64 bytes and at most 16 code points; an empty buffer
            // returns true.
            buffer.copyTo(prefix, 0L, CommonUtils.minLong(buffer.size, 64L));
            for (int i = 0; i < 16; ++i) {
                if (prefix.exhausted()) {
                    break;
                }
                final int codePoint = prefix.readUtf8CodePoint();
                // Any control character other than whitespace marks the data as not text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        }
        catch (EOFException ex) {
            return false;
        }
    }

    public static void reportDuplicateSubscription(final Class<?> clazz) {
        final String name = clazz.getName();
        // Reported through ErrorReporter instead of being thrown to the caller.
        ErrorReporter.onError(new ProtocolViolationException(PlayerInfoHandler.concat5("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
    }

    public static final void throwOnFailure(Object o) {
        if (o instanceof Result.Failure) {
            // Success values pass through silently; a failure's exception is rethrown unchecked.
            throw sneakyThrow(((Result.Failure)o).exception);
        }
    }

    /** Resumes the continuation, dispatching or running it on the event loop when it is a dispatched one. */
    public static final void dispatchResume(final kotlin.coroutines.OooO0OO_2 continuation, Object result, UnaryFunction onCancellation) {
        if (continuation instanceof kotlinx.coroutines.internal.OooOO0O_2) {
            final kotlinx.coroutines.internal.OooOO0O_2 dispatched = (kotlinx.coroutines.internal.OooOO0O_2) continuation;
            final Object state = CommonUtils.createResult(result, onCancellation);
            // When the dispatcher requires it, the state and mode 1 are stored before dispatch so
            // the dispatched task can resume with them.
            if (dispatched.OooO.isDispatchNeeded(dispatched.getContext())) {
                dispatched.OooOO0O = state;
                dispatched.OooO0oo = 1;
                dispatched.OooO.dispatch(dispatched.getContext(), dispatched);
            }
            else {
                final o0000OO0_2 eventLoop = o00O0_2.OooO00o();
                // Otherwise the task is either queued on the current event loop or run in place
                // below.
                if (eventLoop.OooOoo0()) {
                    dispatched.OooOO0O = state;
                    dispatched.OooO0oo = 1;
                    eventLoop.OooOoO(dispatched);
                }
                else {
                    // Balanced by the call after the catch block, or by the one in the inner catch
                    // when the failure handler itself throws.
                    eventLoop.OooOoOO(true);
                    try {
                        final o000OO0O_2 job = dispatched.getContext().get(o000OO0O_2.OooO0O0_2.OooO0o);
                        boolean cancelled;
                        // A context job that is no longer active resumes the continuation with its
                        // cancellation cause instead of the result.
                        if (job != null && !job.isActive()) {
                            final CancellationException cause = job.OooO0o();
                            if (state instanceof o0OOO0o_2) {
                                ((o0OOO0o_2) state).OooO0O0.invoke(cause);
                            }
                            dispatched.resumeWith(Result.constructor_impl(createFailure(cause)));
                            cancelled = true;
                        }
                        else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            final kotlin.coroutines.OooO0OO_2 delegateContinuation = dispatched.OooOO0;
                            final Object countOrElement = dispatched.OooOO0o;
                            final OooO context = delegateContinuation.getContext();
                            // The continuation's thread context is applied for the resume and
                            // restored in the finally block.
                            final Object oldValue = ThreadContextKt.OooO0OO(context, countOrElement);
                            o00O0OO0_2 undispatched;
                            if (oldValue != ThreadContextKt.OooO00o) {
                                undispatched = o0OO00O_2.OooO0O0(delegateContinuation, context, oldValue);
                            }
                            else {
                                undispatched = null;
                            }
                            try {
                                dispatched.OooOO0.resumeWith(result);
                            }
                            finally {
                                if (undispatched == null || undispatched.o0OoOo0()) {
                                    ThreadContextKt.OooO00o(context, oldValue);
                                }
                            }
                        }
                        // Runs tasks queued on the loop before the in-place run ends.
                        while (eventLoop.OooOooO()) {}
                    }
                    catch (Throwable e) {
                        try {
                            dispatched.OooO0o(e, null);
                        }
                        catch (Throwable e1) {
                            eventLoop.OooOo0O(true);
                            throw e1;
                        }
                    }
                    eventLoop.OooOo0O(true);
                }
            }
        }
        else {
            // A continuation that is not a dispatched one is resumed directly on the calling
            // thread.
            continuation.resumeWith(result);
        }
    }

    public static void dispatchResumeDefault(final kotlin.coroutines.OooO0OO_2 continuation, Object result, UnaryFunction onCancellation, final int defaults) {
        dispatchResume(continuation, result, null);
    }

    public static final kotlin.sequences.OooOO0_2 createSequence(final BinaryFunction block) {
        return new kotlin.sequences.OooOOO_2(block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
