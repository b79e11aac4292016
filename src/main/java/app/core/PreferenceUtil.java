/*
 * Opens named private SharedPreferences and writes a single value of a supported type with one
 * editor per call. putValue picks the editor method from the runtime type of the value and commits
 * with apply, which updates the in-memory preferences at once and writes to disk in the
 * background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtil {
    public static final PreferenceUtil instance;
    private static final HashMap<Object, SharedPreferences.OnSharedPreferenceChangeListener> listeners;

    private PreferenceUtil() {
    }

    public final SharedPreferences getPreferences(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        // MODE_PRIVATE limits the file to this app; the same name returns the same preferences
        // object, so edits are seen by every holder.
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        return preferences;
    }

    public static void putValue(SharedPreferences preferences, String key, Object value) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A Double or Short matches none of these checks and falls to the exception, so fractional
        // values must be passed as Float.
        if (value instanceof String) {
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(key, (String) value);
            editor.apply();
        } else if (value instanceof Integer) {
            SharedPreferences.Editor editor2 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor2, "editor");
            editor2.putInt(key, ((Number) value).intValue());
            editor2.apply();
        } else if (value instanceof Boolean) {
            SharedPreferences.Editor editor3 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor3, "editor");
            editor3.putBoolean(key, ((Boolean) value).booleanValue());
            editor3.apply();
        } else if (value instanceof Float) {
            SharedPreferences.Editor editor4 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor4, "editor");
            editor4.putFloat(key, ((Number) value).floatValue());
            editor4.apply();
        } else if (value instanceof Long) {
            SharedPreferences.Editor editor5 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor5, "editor");
            editor5.putLong(key, ((Number) value).longValue());
            editor5.apply();
        } else if (value instanceof Set) {
            SharedPreferences.Editor editor6 = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor6, "editor");
            // Only String elements are kept; a set of "a", 1 and "b" is stored as "a" and "b", and
            // an empty set is stored empty.
            Iterable items = (Iterable) value;
            Collection stringItems = new ArrayList();
            for (Object item : items) {
                if (item instanceof String) {
                    stringItems.add(item);
                }
            }
            editor6.putStringSet(key, CollectionsKt.toSet(stringItems));
            editor6.apply();
        } else {
            // Also thrown for a null value, since null matches no instanceof test.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    static {
        PreferenceUtil preferenceUtil = new PreferenceUtil();
        instance = preferenceUtil;
        listeners = new HashMap<>();
    }
}
