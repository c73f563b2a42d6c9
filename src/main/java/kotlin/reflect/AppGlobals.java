/*
 * The static flags are plain fields that any code may set and read. The other members resolve
 * classes and public static methods by name on every call, through load and call. Any failure,
 * whether a missing class or method or an exception inside the target, reaches the caller
 * unchecked. Only COMPLETING_WAITING_CHILDREN is resolved while this class initialises; everything
 * else is resolved when it is called.
 */
package kotlin.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The program's shared static members: the ad adapter factory, the ad debug and force-open flags,
 * the ad log and a few library calls in short form.
 * <p>
 * A class in a kotlin.* package may be loaded by another class loader than the app's classes (a
 * test sandbox does so), so this one names no app, Android or kotlinx type: it reaches them by name
 * through the calling thread's class loader, and its signatures take and give plain objects.
 */
public class AppGlobals {
    /** Ad SDK debug logging (TopOn network log, integration check, GroMore debug). */
    public static boolean adDebug;
    /** Requests ads even when the remote config's global switch is off. */
    public static boolean adForceOpen;
    /** Set once the OpenID SDK is initialised; SignUtils.getOuid needs it. */
    public static boolean openIdInitialized;
    /** The job-completion marker of kotlinx.coroutines (COMPLETING_WAITING_CHILDREN). */
    public static final Object COMPLETING_WAITING_CHILDREN = field("kotlinx.coroutines.JobSupportKt", "COMPLETING_WAITING_CHILDREN");
    /** The ad adapter factory, by ad type and platform. */
    public static final AdapterFactory adapterFactory = new AdapterFactory();

    public AppGlobals() {
    }

    /** Ad debug log. */
    public static void adLog(String msg) {
        // If the logger class cannot be found, this throws IllegalStateException rather than
        // dropping the message.
        call("app.log.DoKitLogger", "log", msg);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // The array goes to Kotlin's listOf as its vararg.
        return CollectionsKt.listOf(elements);
    }

    /** kotlinx.coroutines' unboxState. */
    public static Object unboxState(Object state) {
        return call("kotlinx.coroutines.JobSupportKt", "unboxState", state);
    }

    /** Virtual-app (multi-open) check: 1006 when the app runs inside one, else 0. */
    public static int virtualAppCode() {
        // The cast requires check to return an int or an Integer; invoke boxes a primitive int.
        return (Integer) call("com.solroto.anti.internal.VirtualChecker", "check");
    }

    /**
     * Builds the adapter (an app.ads.AdBase) for an ad type on a platform, or null; see
     * com.solroto.adsdk.provider.AdAdapterFactory.
     */
    public static final class AdapterFactory {
        private static final String FACTORY = "com.solroto.adsdk.provider.AdAdapterFactory";

        /** Splash. */
        @SuppressWarnings("unchecked")
        public <T> T splash(Object activity, String platform, String posId) {
            // The result is cast without a check, so a wrong T fails with ClassCastException where
            // the caller stores it.
            return (T) call(FACTORY, "splash", activity, platform, posId);
        }

        /** Interstitial. */
        @SuppressWarnings("unchecked")
        public <T> T interaction(Object activity, String platform, String posId) {
            return (T) call(FACTORY, "interaction", activity, platform, posId);
        }

        /** Reward video. */
        @SuppressWarnings("unchecked")
        public <T> T rewardVideo(Object activity, String platform, String posId) {
            return (T) call(FACTORY, "rewardVideo", activity, platform, posId);
        }

        /** Native template. */
        @SuppressWarnings("unchecked")
        public <T> T nativeTemplate(Object context, String platform, String posId) {
            return (T) call(FACTORY, "nativeTemplate", context, platform, posId);
        }
    }

    /** The class by name from the calling thread's class loader, else from this class's own. */
    private static Class<?> load(String className) throws ClassNotFoundException {
        // Read at call time, so the loader of whichever thread makes the call decides; a thread
        // may have none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) {
            try {
                // Initialises the class, which runs its static initialisers.
                return Class.forName(className, true, loader);
            } catch (ClassNotFoundException ignored) {
                // not that loader's class: this class's own loader has it
            }
        }
        // If this loader lacks the class too, the ClassNotFoundException reaches field or call,
        // which wrap it.
        return Class.forName(className, true, AppGlobals.class.getClassLoader());
    }

    private static Object field(String className, String name) {
        try {
            // getField sees public fields only, inherited ones included, and get(null) reads a
            // static field.
            return load(className).getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            // For COMPLETING_WAITING_CHILDREN this runs during class initialisation. A failure
            // then makes AppGlobals fail with ExceptionInInitializerError, and every later use
            // gets NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    /** Calls the public static method of that name and arity. */
    private static Object call(String className, String name, Object... args) {
        try {
            // Methods are matched by name, parameter count and static modifier only. Argument
            // types are not checked, and among overloads with the same count, whichever getMethods
            // lists first is called.
            for (Method m : load(className).getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length
                        && Modifier.isStatic(m.getModifiers())) {
                    // A wrongly typed argument, or null for a primitive parameter, makes invoke
                    // throw IllegalArgumentException, which passes through uncaught.
                    return m.invoke(null, args);
                }
            }
            // Being a RuntimeException, this escapes the catch blocks below unchanged.
            throw new IllegalStateException("no method " + className + "." + name);
        } catch (InvocationTargetException e) {
            // Unwraps the target's own exception so callers see it directly. Only checked
            // exceptions get an IllegalStateException wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Covers failures to find or access the class, method or field.
            throw new IllegalStateException(e);
        }
    }
}
