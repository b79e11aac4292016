/*
 * Small UI helpers: toasts that skip empty text or a missing context, dp-to-pixel conversion with
 * the system display metrics, and a click debounce keyed on one static timestamp shared by every
 * caller.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    private static long lastClickTime = 0;

    public static void showFragmentToast(Fragment fragment, String message) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (message == null || message.length() == 0) {
            return;
        }
        Context context = fragment.getContext();
        // getContext is null when the fragment is detached, and then no toast is shown.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将dp值转换为px值
     * @param px dp值
     * @return 对应的px值
     */
    public static int dpToPx(int px) {
        // Uses the system density rather than a particular context's and truncates the result: 10
        // at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                px,
                Resources.getSystem().getDisplayMetrics());
    }
    //通用文本提示
    public static void showToast(Context mContext, int resId){
        if(mContext!=null && !TextUtils.isEmpty(mContext.getString(resId))) {
            Toast.makeText(mContext, mContext.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断两次点击的间隔，如果不大于timeMillis，则认为是多次无效点击
     */
    public static boolean isClickWithin(int timeMillis){
        // Only accepted clicks update lastClickTime, so the window runs from the last accepted
        // click. With a 500 ms window, clicks at 0, 300 and 600 ms give false, true, false. The
        // first call passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime > timeMillis) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }else {
            return true;
        }
    }

    public static boolean isRapidClick() {
        return isClickWithin(500);
    }

    public static boolean isNotRapidClick() {
        return !isRapidClick();
    }
}
