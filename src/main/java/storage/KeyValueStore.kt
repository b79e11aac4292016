package storage

import com.cysator.duha.helper.defaultPrefs

/** Small string values kept in the app's default preferences. */
object KeyValueStore {
    fun put(key: String, value: String) = defaultPrefs.edit().putString(key, value).apply()

    fun get(key: String): String? = defaultPrefs.getString(key, null)
}
