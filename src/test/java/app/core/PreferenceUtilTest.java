/*
 * Checks PreferenceUtil.putValue against real Robolectric preferences in a file named "test".
 * Strings, ints, booleans and longs read back under their keys with their own types. A set keeps
 * only its String members. An unsupported type such as Double throws
 * UnsupportedOperationException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceUtilTest {
    private final SharedPreferences prefs = PreferenceUtil.instance.getPreferences(RuntimeEnvironment.getApplication(), "test");

    @Test
    public void storesEachSupportedTypeUnderItsKey() {
        PreferenceUtil.instance.putValue(prefs, "s", "text");
        PreferenceUtil.instance.putValue(prefs, "i", 3);
        PreferenceUtil.instance.putValue(prefs, "b", true);
        // 5L is stored as a long, so getLong reads it back.
        PreferenceUtil.instance.putValue(prefs, "l", 5L);
        assertEquals("text", prefs.getString("s", null));
        assertEquals(3, prefs.getInt("i", 0));
        assertEquals(true, prefs.getBoolean("b", false));
        assertEquals(5L, prefs.getLong("l", 0));
    }

    @Test
    public void setKeepsOnlyStrings() {
        // The set mixes "a" and 1, and only "a" is stored: non-String members are dropped rather
        // than rejected.
        PreferenceUtil.instance.putValue(prefs, "set", new HashSet<Object>(Arrays.asList("a", 1)));
        assertEquals(Collections.singleton("a"), prefs.getStringSet("set", null));
    }

    @Test
    public void otherTypesAreRefused() {
        // A double is not among the handled types, so putValue throws instead of storing anything.
        assertThrows(UnsupportedOperationException.class, () -> PreferenceUtil.instance.putValue(prefs, "d", 1.5d));
    }
}
