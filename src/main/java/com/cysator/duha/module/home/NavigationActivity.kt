/*
 * Opens app pages inside one host activity. Every launch path ends in the private intent builder,
 * which copies the caller's bundle into the extras, adds the page code under HOST_TYPE and
 * attaches track params. createFragment looks the code up in PAGES, instantiates that class
 * through the fragment factory and gives it every extra as its arguments; an unknown code closes
 * the activity. The start, open and openVip-style functions only forward to launch.
 */
package com.cysator.duha.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cysator.duha.base.BaseActivity
import com.syritra.event.core.TrackParams
import tracking2.TrackParamsKt

/**
 * Hosts one page fragment, chosen by the int page code in extra "host_type"; the other extras are
 * the fragment's arguments. String routes open the VIP page (code 11) with that route as its type.
 */
class NavigationActivity : BaseActivity() {

    override fun createFragment(): Fragment? {
        // A missing extra defaults to 0, which has no entry, so the activity finishes.
        val className = PAGES[intent.getIntExtra(HOST_TYPE, 0)]
        if (className == null) {
            finish()
            return null
        }
        // Instantiating by class name through the manager's fragment factory uses the no-argument
        // constructor unless a custom factory is set.
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, className).also {
            // All extras, including host_type and the track params, become the fragment's
            // arguments.
            it.arguments = intent.extras
        }
    }

    companion object {
        const val HOST_TYPE = "host_type"
        private const val PAGE_VIP = 11

        // Page code -> fragment class; each page's own fragment reads its arguments.
        private val PAGES = mapOf(
            1 to "com.cysator.duha.module.user.info.UserInfoEditFragment",
            2 to "com.cysator.duha.module.user.info.edit.TextEditFragment",
            3 to "com.cysator.duha.module.user.FreeCoinsFragment",
            4 to "com.cysator.duha.module.user.bill.BillingDetailFragment",
            5 to "com.cysator.duha.module.detail.DetailFragment",
            6 to "com.cysator.duha.module.setting.SettingFragment",
            7 to "com.cysator.duha.module.setting.BlacklistFragment",
            8 to "com.cysator.duha.module.setting.AboutUsFragment",
            9 to "com.cysator.duha.module.setting.ContactUsFragment",
            10 to "com.cysator.duha.module.search.SearchFragment",
            PAGE_VIP to "com.cysator.duha.module.billing.ui.vip.VipSubscriptionFragment",
            12 to "com.cysator.duha.module.discover.BrowseFragment",
            13 to "com.cysator.duha.chat.chat.ChatFragment",
            14 to "com.cysator.duha.module.user.VideoPhotoFragment",
            15 to "com.cysator.duha.module.billing.ui.web.PaymentFragment",
        )

        private fun intent(context: Context, page: Int, args: Bundle?, trackParams: TrackParams?): Intent {
            val intent = Intent(context, NavigationActivity::class.java)
            // Extras are copied in before HOST_TYPE is put, so a host_type key in args is
            // overwritten by page.
            args?.let { intent.putExtras(it) }
            intent.putExtra(HOST_TYPE, page)
            TrackParamsKt.putTrackParams(intent, trackParams)
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, page: Int, args: Bundle? = null, trackParams: TrackParams? = null) {
            context.startActivity(intent(context, page, args, trackParams))
        }

        /** Opens a page from an already built fragment: its arguments travel with the page code. */
        @JvmStatic
        fun launch(context: Context, page: Int, fragment: Fragment) {
            // Only the fragment's arguments are sent, not the fragment itself, and no track params
            // go with them.
            launch(context, page, fragment.arguments)
        }

        /** Opens a page for a result delivered to [fragment]. */
        @JvmStatic
        fun launch(fragment: Fragment, requestCode: Int, page: Int, args: Bundle?) {
            // The result returns to this fragment's onActivityResult with requestCode; this path
            // sends no track params.
            fragment.startActivityForResult(intent(fragment.requireContext(), page, args, null), requestCode)
        }

        /** Opens the VIP page with [route] as its type. */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, route: String, trackParams: TrackParams? = null) {
            launch(context, PAGE_VIP, Bundle().apply {
                // For example, launch(context, "on_cam") opens page 11 with type "on_cam" and
                // setStatusBar false.
                putString("type", route)
                putBoolean("setStatusBar", false)
            }, trackParams)
        }

        @JvmStatic
        fun start(context: Context, page: Int, args: Bundle?) = launch(context, page, args)

        @JvmStatic
        fun start(context: Context, page: Int, fragment: Fragment) = launch(context, page, fragment)

        @JvmStatic
        fun launchDetail(context: Context, page: Int, fragment: Fragment) = launch(context, page, fragment)

        @JvmStatic
        @JvmOverloads
        fun open(context: Context, page: Int, args: Bundle?, trackParams: TrackParams? = null) =
            launch(context, page, args, trackParams)

        /**
         * Unlike launch(context, page, fragment), this form keeps the track params along with the
         * fragment's arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, page: Int, fragment: Fragment, trackParams: TrackParams? = null) =
            launch(context, page, fragment.arguments, trackParams)

        @JvmStatic
        fun open(context: Context, route: String, trackParams: TrackParams?) = launch(context, route, trackParams)

        /**
         * A null fragment opens the page with no arguments beyond the page code.
         */
        @JvmStatic
        @JvmOverloads
        fun openPage(context: Context, page: Int, fragment: Fragment? = null) =
            launch(context, page, fragment?.arguments)

        @JvmStatic
        fun openSimple(activity: Activity, page: Int, fragment: Fragment) = launch(activity, page, fragment)

        /**
         * The source string becomes the VIP page's type, exactly as a route does.
         */
        @JvmStatic
        fun openVip(context: Context, source: String, trackParams: TrackParams?) = launch(context, source, trackParams)

        @JvmStatic
        fun openVipUnlock(context: Context, from: String, trackParams: TrackParams?) = launch(context, from, trackParams)

        @JvmStatic
        fun openPath(activity: Activity, route: String, trackParams: TrackParams?) = launch(activity, route, trackParams)

        @JvmStatic
        fun openRoute(activity: Activity, route: String, trackParams: TrackParams?) = launch(activity, route, trackParams)
    }
}
