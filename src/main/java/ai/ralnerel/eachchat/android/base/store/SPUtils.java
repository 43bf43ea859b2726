package ai.ralnerel.eachchat.android.base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * The app's settings, kept in one SharedPreferences file that PreferenceHelper, AppConfig and
 * UserCache share. Strings, numbers and booleans are stored as such; any other value as its JSON.
 */
public final class SPUtils {

    static final String FILE_NAME = "eachchat_settings";

    private static final Gson GSON = new Gson();

    private SPUtils() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    /**
     * The stored value in the type of the default: a number stored under another number type is
     * converted, an object is read back from its JSON. A missing or unreadable value gives the
     * default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object stored = prefs().getAll().get(key);
        if (stored == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(stored)) {
            return (T) stored;
        }
        if (stored instanceof Number && defaultValue instanceof Number) {
            Number number = (Number) stored;
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(number.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(number.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(number.floatValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(number.doubleValue());
        }
        if (stored instanceof String) {
            try {
                T parsed = (T) GSON.fromJson((String) stored, defaultValue.getClass());
                return parsed == null ? defaultValue : parsed;
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
