/*
 * Property delegate that stores one typed value in SharedPreferences under a fixed key. Reads
 * choose the getter from the runtime type of the default value, and writes choose the putter from
 * the type of the new value. Only Integer, Long, Float, Boolean and String are handled; anything
 * else, including null, throws IllegalArgumentException. Writes cast thisRef to PrivacyCache to
 * reach its editor and commit at once.
 */
package app.prefs;

import com.ixnovik.privacy.utils.PrivacyCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import util.StringBuilders;

public final class PrefDelegate<T> {
    public final String key;
    public final T defaultValue;

    public PrefDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T getValue(PrefsProvider thisRef, KProperty<?> property) {
        Object obj;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T t = this.defaultValue;
        // The type is taken from the default, so a key stored under another type makes the
        // SharedPreferences getter throw ClassCastException.
        if (t instanceof Integer) {
            obj = Integer.valueOf(thisRef.getPreferences().getInt(this.key, ((Number) this.defaultValue).intValue()));
        } else if (t instanceof Long) {
            obj = Long.valueOf(thisRef.getPreferences().getLong(this.key, ((Number) this.defaultValue).longValue()));
        } else if (t instanceof Float) {
            obj = Float.valueOf(thisRef.getPreferences().getFloat(this.key, ((Number) this.defaultValue).floatValue()));
        } else if (t instanceof Boolean) {
            obj = Boolean.valueOf(thisRef.getPreferences().getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
        } else if (t instanceof String) {
            obj = thisRef.getPreferences().getString(this.key, (String) this.defaultValue);
        } else {
            // A null default or an unsupported type ends here, with the key and default in the
            // message.
            throw new IllegalArgumentException(StringBuilders.of("getValue failed! key = ").append(this.key)
                    .append(", defaultValue = ").append(this.defaultValue).toString());
        }
        return (T) obj;
    }

    public void setValue(PrefsProvider thisRef, KProperty<?> property, T t) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Branches on the value rather than the default; commit writes synchronously before
        // returning.
        if (t instanceof Integer) {
            ((PrivacyCache) thisRef).getEditor().putInt(this.key, ((Number) t).intValue()).commit();
        } else if (t instanceof Long) {
            ((PrivacyCache) thisRef).getEditor().putLong(this.key, ((Number) t).longValue()).commit();
        } else if (t instanceof Float) {
            ((PrivacyCache) thisRef).getEditor().putFloat(this.key, ((Number) t).floatValue()).commit();
        } else if (t instanceof Boolean) {
            ((PrivacyCache) thisRef).getEditor().putBoolean(this.key, ((Boolean) t).booleanValue()).commit();
        } else if (t instanceof String) {
            ((PrivacyCache) thisRef).getEditor().putString(this.key, (String) t).commit();
        } else {
            throw new IllegalArgumentException(StringBuilders.of("setValue failed! key = ").append(this.key)
                    .append(", value = ").append(t).toString());
        }
    }
}
