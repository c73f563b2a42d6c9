/*
 * Static helpers shared by the ad adapters and UI code: color blending in linear light, screen and
 * density metrics, one-time ad SDK initialization tracked by the static cachedAppId, an OAID
 * lookup, a UTF-8 check on okio buffers, kotlinx channel creation, and a continuation resume that
 * either dispatches or runs inline on the thread's event loop. blendColors relies on srgbToLinear
 * and linearToSrgb being inverses of each other. createFailure and throwOnFailure pair up around
 * kotlin Result. Instances also serve as a slide-in item animation, a Gson constructor that
 * produces empty lists, and a hook with zero priority.
 */
package app.ad;

import app.ads.gm.CommonUtils;

import com.chad.library.adapter.base.animation.BaseAnimation;

import app.core.Delegate;

import app.hooks.Hook;

import app.impl.DefaultDelegate;

import okio.Buffer;

import app.log.PlayerInfoHandler;

import app.oaid.OaidHelper;
import app.oaid.OaidObserver;

import io.reactivex.plugins.RxJavaPlugins;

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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.AppGlobals;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public class AppUtils implements BaseAnimation, com.google.gson.internal.ObjectConstructor, Hook {
    /**
     * Last app id passed to the ad SDK. It is reset to empty whenever initialization throws, so
     * the next call with that id tries again.
     */
    public static String cachedAppId = "";
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    /**
     * Shared instance for callers that need the interface implementations without creating their
     * own.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    public static Delegate delegate = new DefaultDelegate();

    public AppUtils() {
    }

    public AppUtils(final com.google.gson.internal.ConstructorConstructor factory) {
    }

    @Override
    public void apply() {
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public Animator[] animators(final View view) {
        final View rootView = view.getRootView();
        // The view starts one root-view width to the left of its place and slides to translationX
        // 0, so it enters from off-screen left whatever its own width.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[] { -(float) rootView.getWidth(), 0.0f });
        // The 400 ms run with a deceleration factor of 1.8 slows down more sharply near the end
        // than the default factor of 1.
        animator.setDuration(400L);
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[] { animator };
    }

    @Override
    public Object construct() {
        // Each call returns a new empty raw ArrayList, so Gson never shares one list between
        // deserialized objects.
        return new ArrayList();
    }

    /** Returns the largest distance from the point to any corner of the rectangle. */
    public static float maxCornerDistance(final float pointX, final float pointY, final float left, final float top, final float right, final float bottom) {
        // Example: point (0,0) and rectangle (0,0,3,4) give corner distances 0, 3, 5 and 4, so the
        // bottom-right value 5 is returned. Ties fall through to a later corner, which has the
        // same value.
        final float distance = distance(pointX, pointY, left, top);
        final float distance2 = distance(pointX, pointY, right, top);
        final float distance3 = distance(pointX, pointY, right, bottom);
        final float distance4 = distance(pointX, pointY, left, bottom);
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
        // Math.hypot avoids the overflow or underflow of squaring and summing by hand; the double
        // result is narrowed to float.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** Creates a channel implementation matching the requested capacity and overflow strategy. */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, final Function1 onUndeliveredElement, final int defaults) {
        // Bits of defaults replace arguments with their defaults: bit 0x1 forces capacity 0 and
        // bit 0x2 forces SUSPEND, whatever values were passed.
        if ((defaults & 0x1) != 0x0) {
            capacity = 0;
        }
        if ((defaults & 0x2) != 0x0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        int bufferedCapacity = 1;
        Channel channel;
        // Capacity codes follow kotlinx Channel: -2 is BUFFERED, -1 CONFLATED, 0 RENDEZVOUS and
        // Integer.MAX_VALUE UNLIMITED. Any other value is used as a plain buffer size.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity == 0) {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        channel = new BufferedChannel<>(0, null);
                    } else {
                        // A rendezvous channel has no room to drop from, so a dropping strategy
                        // with capacity 0 gets a one-element buffer instead.
                        channel = ChannelKt.Channel(1, onBufferOverflow, null);
                    }
                } else if (capacity == Integer.MAX_VALUE) {
                    channel = new BufferedChannel<>(Integer.MAX_VALUE, null);
                } else if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    // Capacity 1 with DROP_OLDEST behaves as conflated and keeps only the newest
                    // element.
                    channel = new ConflatedBufferedChannel<>(1, BufferOverflow.DROP_OLDEST, null);
                } else {
                    channel = ChannelKt.Channel(capacity, onBufferOverflow, null);
                }
            } else {
                // Conflated already means dropping the oldest value, so only the default SUSPEND
                // strategy is accepted here; any other strategy throws.
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new ConflatedBufferedChannel<>(1, BufferOverflow.DROP_OLDEST, null);
            }
        } else {
            // A suspending buffered channel takes the default size from
            // Channel.Factory; other strategies keep a buffer of 1.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                bufferedCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            }
            channel = ChannelKt.Channel(bufferedCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    public static float lerp(final float start, final float end, final float fraction) {
        // Example: start 10, end 20 and fraction 0.25 give 0.25*20 + 0.75*10 = 12.5. Fractions
        // outside 0..1 extrapolate rather than clamp.
        return fraction * end + (1.0f - fraction) * start;
    }

    public static float srgbToLinear(final float value) {
        float linear;
        // Standard sRGB decoding: values up to 0.04045 use the linear segment and values above it
        // use the 2.4 power curve. Example: 0.5 becomes about 0.214.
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
        final OaidHelper helper = OaidHelper.getInstance(context);
        String oaid = null;
        if (OaidHelper.isSupported) {
            oaid = OaidHelper.oaid;
            if (oaid == null) {
                helper.queryId(0, null);
                if (OaidHelper.oaidObserver == null) {
                    final Context appContext = OaidHelper.appContext;
                    OaidHelper.oaidObserver = new OaidObserver(OaidHelper.handler, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, OaidHelper.oaidObserver);
                }
                oaid = OaidHelper.oaid;
            }
        }
        return oaid;
    }

    public static float linearToSrgb(float value) {
        // This is the inverse of srgbToLinear. The threshold 0.0031308 times 12.92 is 0.04045 and
        // the exponent is 1/2.4, so 0.214 maps back to about 0.5.
        if (value <= 0.0031308f) {
            value *= 12.92f;
        }
        else {
            value = (float)(Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
        }
        return value;
    }

    public static final Object createFailure(final Throwable exception) {
        // Wraps the exception in the failed form of a kotlin Result, which throwOnFailure and
        // dispatchResume recognize.
        return new Result.Failure(exception);
    }

    /** Blends two ARGB colors in linear color space. */
    public static int blendColors(final float fraction, final int startColor, final int endColor) {
        // Equal colors return at once, which also avoids rounding drift from a round trip through
        // linear space.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha is not gamma-encoded, so it stays in its 0..1 form, while the color channels are
        // decoded to linear light before blending.
        final float startA = (startColor >> 24 & 0xFF) / 255.0f;
        final float startR = srgbToLinear((startColor >> 16 & 0xFF) / 255.0f);
        final float startG = srgbToLinear((startColor >> 8 & 0xFF) / 255.0f);
        final float startB = srgbToLinear((startColor & 0xFF) / 255.0f);
        final float endR = srgbToLinear((endColor >> 16 & 0xFF) / 255.0f);
        final float endG = srgbToLinear((endColor >> 8 & 0xFF) / 255.0f);
        final float endB = srgbToLinear((endColor & 0xFF) / 255.0f);
        // Each channel is interpolated by OaidListener.lerpScaled with the start value passed
        // twice; the color results are encoded back to sRGB below.
        final float alpha = OaidListener.lerpScaled((endColor >> 24 & 0xFF) / 255.0f, startA, fraction, startA);
        final float red = OaidListener.lerpScaled(endR, startR, fraction, startR);
        final float green = OaidListener.lerpScaled(endG, startG, fraction, startG);
        final float blue = OaidListener.lerpScaled(endB, startB, fraction, startB);
        final float redValue = linearToSrgb(red) * 255.0f;
        final float greenValue = linearToSrgb(green) * 255.0f;
        final float blueValue = linearToSrgb(blue) * 255.0f;
        // Channels are rounded back to 0..255 and packed as ARGB with alpha in the top byte.
        return Math.round(alpha * 255.0f) << 24 | Math.round(redValue) << 16 | Math.round(greenValue) << 8 | Math.round(blueValue);
    }

    public static int getRealScreenHeight(final Context context) {
        final DisplayManager displayManager = (DisplayManager)context.getSystemService("display");
        final Point point = new Point();
        // Takes the first display from DisplayManager and reads its real size, which includes
        // areas covered by system decorations, unlike the app window size.
        displayManager.getDisplays()[0].getRealSize(point);
        return point.y;
    }

    public static final int dpToPx(final int dp) {
        // Uses the system density rather than the context's and rounds up: 10 dp at density 2.75
        // is 27.5, which is returned as 28.
        return (int)Math.ceil((double) getSystemDisplayMetrics().density * dp);
    }

    public static final int getStatusBarHeight(final Context context) {
        final int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize;
        // getIdentifier returns 0 when the framework has no such dimension, and the height is then
        // reported as 0.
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
        try {
            // A null or empty id is ignored and leaves the cached id unchanged.
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            // The SDK is initialized again only when the id differs from the last one, so building
            // several adapters with the same id initializes it once.
            if (!TextUtils.equals(cachedAppId, appId)) {
                // The id is recorded before init runs; if init fails, the catch clears it so a
                // later call can try again.
                cachedAppId = appId;
                try {
                    GDTAdSdk.init(context, appId);
                    AppGlobals.adLog("\u4f18\u91cf\u6c47\u521d\u59cb\u5316\u6210\u529f");
                } catch (Exception e) {
                    cachedAppId = "";
                }
            }
        } catch (Exception e) {
            // Errors outside the inner try, including throwables that are not Exceptions, also
            // clear the cached id instead of reaching the caller.
            cachedAppId = "";
        } catch (Throwable e) {
            cachedAppId = "";
        }
    }

    public static final boolean isProbablyUtf8(final Buffer buffer) {
        try {
            final Buffer prefix = new Buffer();
            // Only up to the first 64 bytes are copied, so the original buffer is not consumed and
            // large bodies are only sampled.
            buffer.copyTo(prefix, 0L, CommonUtils.minLong(buffer.size(), 64L));
            // At most 16 code points are checked. An empty or short prefix that runs out first
            // counts as text.
            for (int i = 0; i < 16; ++i) {
                if (prefix.exhausted()) {
                    break;
                }
                final int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace such as tab or newline mark the data as
                // binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        }
        catch (EOFException ex) {
            // An EOFException while reading a code point is treated as not text.
            return false;
        }
    }

    public static void reportDuplicateSubscription(final Class<?> clazz) {
        final String name = clazz.getName();
        // The error goes to the global RxJava error handler instead of being thrown, so the caller
        // continues after this call.
        RxJavaPlugins.onError(new ProtocolViolationException(PlayerInfoHandler.concat5("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
    }

    public static final void throwOnFailure(Object o) {
        if (o instanceof Result.Failure) {
            // sneakyThrow rethrows the stored exception unchanged, checked ones included; values
            // that are not failures pass through without effect.
            throw sneakyThrow(((Result.Failure)o).exception);
        }
    }

    /** Resumes the continuation, dispatching or running it on the event loop when it is a dispatched one. */
    public static final void dispatchResume(final Continuation continuation, Object result, Function1 onCancellation) {
        // Only a DispatchedContinuation carries a dispatcher; any other continuation is resumed
        // directly on the calling thread.
        if (continuation instanceof DispatchedContinuation) {
            final DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            final Object state = CommonUtils.createResult(result, onCancellation);
            // When the dispatcher needs to switch threads, the state and resume mode are stored on
            // the continuation before dispatching, because the dispatched task reads them when it
            // runs.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            }
            else {
                final EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                // If an unconfined loop is already running on this thread, the continuation is
                // queued on it instead of resumed inline, which keeps nested resumes from growing
                // the stack.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatched._state = state;
                    dispatched.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatched);
                }
                else {
                    // The use count marks the event loop busy during the inline resume, and each
                    // exit path below decrements it once.
                    eventLoop.incrementUseCount(true);
                    try {
                        final Job job = (Job) dispatched.getContext().get(Job.Key);
                        boolean cancelled;
                        // If the job is no longer active, the continuation is resumed with the
                        // job's cancellation exception instead of the result, after the
                        // cancellation handler held in the state is invoked.
                        if (job != null && !job.isActive()) {
                            final CancellationException cause = job.getCancellationException();
                            if (state instanceof CompletedWithCancellation) {
                                ((CompletedWithCancellation) state).onCancellation.invoke(cause);
                            }
                            dispatched.resumeWith(createFailure(cause));
                            cancelled = true;
                        }
                        else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            final Continuation delegateContinuation = dispatched.continuation;
                            final Object countOrElement = dispatched.countOrElement;
                            final CoroutineContext context = delegateContinuation.getContext();
                            // The continuation's thread-context elements are installed for the
                            // resume and restored in the finally block, even if resumeWith throws.
                            final Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                            UndispatchedCoroutine undispatched;
                            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                                undispatched = CoroutineContextKt.updateUndispatchedCompletion(delegateContinuation, context, oldValue);
                            }
                            else {
                                undispatched = null;
                            }
                            try {
                                dispatched.continuation.resumeWith(result);
                            }
                            finally {
                                // When an undispatched coroutine holds the saved context, it
                                // decides whether the context still needs restoring here.
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(context, oldValue);
                                }
                            }
                        }
                        // Drains the tasks queued on the unconfined loop while this resume held
                        // it.
                        while (eventLoop.processUnconfinedEvent()) {}
                    }
                    catch (Throwable e) {
                        try {
                            // Failures during the resume go to the continuation's fatal exception
                            // handling. If that handler throws too, the use count is released
                            // before the rethrow.
                            dispatched.handleFatalException$kotlinx_coroutines_core(e, null);
                        }
                        catch (Throwable e1) {
                            eventLoop.decrementUseCount(true);
                            throw e1;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        }
        else {
            continuation.resumeWith(result);
        }
    }

    public static void dispatchResumeDefault(final Continuation continuation, Object result, Function1 onCancellation, final int defaults) {
        // Bit 2 of defaults drops the cancellation handler, matching a call that left it at its
        // default of null.
        dispatchResume(continuation, result, (defaults & 2) != 0 ? null : onCancellation);
    }

    public static final Sequence createSequence(final Function2 block) {
        // The returned sequence runs the block lazily as elements are requested, not when this
        // method is called.
        return SequencesKt.sequence(block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without declaring it. The
        // declared RuntimeException return is never produced; it only lets callers write throw.
        throw (T) thrown;
    }
}
