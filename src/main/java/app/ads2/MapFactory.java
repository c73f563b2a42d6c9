package app.ads2;

import com.google.gson.internal.ConstructorConstructor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Gson object constructor that always returns a new ConcurrentHashMap. The ConstructorConstructor constructor
 * ignores its argument.
 */
public class MapFactory implements com.google.gson.internal.ObjectConstructor {

    public static final MapFactory instance = new MapFactory();

    public MapFactory() {}

    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }

    public MapFactory(ConstructorConstructor source) {}

    public static final Object removePreparedSentinel = new kotlinx.coroutines.internal.Symbol("REMOVE_PREPARED");
}
