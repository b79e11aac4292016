/*
 * Lazily opens the shared preferences file named "configuration" on first access.
 */
package com.cysator.duha.helper

import android.content.SharedPreferences
import app.core.PreferenceUtil
import app.session.AppSession

val defaultPrefs: SharedPreferences by lazy {
    PreferenceUtil.instance.getPreferences(AppSession.appContext, "configuration")
}
