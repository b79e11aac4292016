package v4

import android.graphics.drawable.Drawable

/** An installed app that can open a payment link. */
class AppInfo(val packageName: String, val name: String, val icon: Drawable?)
