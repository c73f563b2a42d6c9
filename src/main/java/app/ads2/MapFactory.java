package app.ads2;

import com.google.gson.internal.OooO0O0_2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Gson object constructor that always returns a new ConcurrentHashMap. The OooO0O0_2 constructor
 * ignores its argument.
 */
public class MapFactory implements com.google.gson.internal.ObjectConstructor {

    public static final MapFactory instance = new MapFactory();

    public MapFactory() {}

    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }

    public MapFactory(OooO0O0_2 source) {}

    public static final Object removePreparedSentinel = new kotlinx.coroutines.internal.Symbol("REMOVE_PREPARED");
}
