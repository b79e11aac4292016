/*
 * Gives each activity a dark-font status bar and, on first creation only, places the fragment from
 * createFragment as the whole content. It keeps one ProgressDialog that showProgress creates
 * lazily and onDestroy dismisses. It holds page-level tracking params that fillTrackParams adds to
 * every event on the page. Permission results go to EasyPermissions, which calls the empty
 * onPermissionsGranted and onPermissionsDenied hooks for subclasses to override.
 */
package com.cysator.duha.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.syritra.event.core.IPageTrackNode;
import com.syritra.event.core.ITrackNode;
import com.syritra.event.core.TrackParams;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import tracking2.TrackParamsKt;

/** Base of the app's activities: status bar, an optional single hosted fragment, progress dialog, tracking, permissions. */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, IPageTrackNode {
    private final TrackParams trackParams = new TrackParams();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        // Skipped on recreation, because the fragment manager restores the fragment itself and a
        // new one would replace the restored instance and its state.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                // android.R.id.content is the window's content frame, so the fragment fills the
                // screen.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }
        }
    }

    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** The fragment this activity hosts as its whole content, or null when it sets its own content. */
    public Fragment createFragment() {
        return null;
    }

    public String getCurrentPage() {
        // The class's simple name serves as the page name in tracking.
        return getClass().getSimpleName();
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }

    /** A tracked event on this page carries its params, the page name and the params it was opened with. */
    @Override
    public void fillTrackParams(@NonNull TrackParams params) {
        params.merge(trackParams);
        // putIfNull keeps a cur_page already set by the event or by this page's params.
        params.putIfNull("cur_page", getCurrentPage());
        params.merge(TrackParamsKt.getTrackParams(getIntent()));
    }

    @Override
    public ITrackNode referrerTrackNode() {
        return null;
    }

    public void showProgress() {
        showProgress(true);
    }

    public void showProgress(boolean cancelable) {
        // A dialog can't be shown on a finishing or destroyed window, so the call is ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The settings apply on every call, so a dialog already showing can switch between
        // cancelable and not; a touch outside never cancels it.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog doesn't outlive its window.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the result and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
