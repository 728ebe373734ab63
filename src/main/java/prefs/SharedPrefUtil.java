/*
 * Every method opens one private preferences file through the application context, so any Context
 * reaches the same store. The typed getters return false, "", 0 or 0L for a missing key. put picks
 * the editor call by the value's runtime class and passes any other object to putObject, which
 * serializes it and stores the Base64 text; getObject reverses that. Writes use apply, so later
 * reads in the process see them at once while the disk write happens in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's preferences: primitives under their own types, and whole objects (Serializable)
 * stored as Base64 text.
 */
public class SharedPrefUtil {
    public static final String FILE_NAME = "psmt_prefs";

    public static SharedPreferences prefs(Context context) {
        // Going through the application context makes the result the same whichever Context the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    /**
     * Stores a value under the preference type of its class; any other object is stored whole,
     * and null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type must be Serializable, or the cast in putObject throws
            // ClassCastException. The return skips apply, since this editor holds no change.
            putObject(context, key, value);
            return;
        }
        editor.apply();
    }

    /**
     * Reads a value of the default's type; the default comes back when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // A missing key returns the default unchanged, null included, before its type is looked
        // at.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The default's class picks the reader, and the stored value must have that same type, or
        // the getter throws ClassCastException. For example, get(ctx, "n", 0) on a key written as
        // putInt 5 returns Integer 5.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, such as a String or null, reads a string. An object stored by
        // putObject comes back here as its Base64 text.
        return sp.getString(key, (String) defaultValue);
    }

    public static void putObject(Context context, String key, Object object) {
        if (object == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A value that is not Serializable fails this cast with ClassCastException. A field
            // that cannot be serialized raises an IOException instead, rethrown below as
            // IllegalArgumentException.
            out.writeObject((Serializable) object);
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes it with the same flag.
            prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot store " + key, e);
        }
    }

    public static Object getObject(Context context, String key) {
        String text = prefs(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Text that is not valid serialized data, or that names an unknown class, reads as
            // null, the same as a missing key.
            return null;
        }
    }
}
