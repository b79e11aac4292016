/*
 * Supplies a fragment's view from createContentView and a presenter from createPresenter, made
 * once in onCreate. Once the view exists, it binds the fragment's TrackModel to it. A single
 * ProgressDialog is created lazily, then dismissed and dropped along with the view. Main-thread
 * runnables posted by sendUiRunnable are cancelled in onDestroyView and skipped if the fragment is
 * no longer added. bindAutoDispose ties Rx streams to ON_DESTROY, and permission results are
 * forwarded to EasyPermissions.
 */
package com.cysator.duha.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.syritra.event.core.TrackModel;

import java.util.List;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pub.devrel.easypermissions.EasyPermissions;
import tracking.TrackUtilsKt;

/** Base of the app's fragments: content view, presenter, progress dialog, UI-thread runnables, tracking, permissions. */
public abstract class BaseFragment<P> extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate, so it is null before then, and it stays null if createPresenter isn't
     * overridden.
     */
    protected P mPresenter;
    private final TrackModel trackNode = new TrackModel();
    /**
     * Bound to the main looper, so posted blocks run on the UI thread whichever thread posts them.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected P createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events tracked from this fragment's views collect trackNode's params on the way up.
        TrackUtilsKt.bindTrackModel(view, trackNode);
    }

    public String getCurrentPage() {
        return getClass().getSimpleName();
    }

    public TrackModel getTrackNode() {
        return trackNode;
    }

    public Object getViewer() {
        return this;
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams using this converter are disposed when the fragment reaches ON_DESTROY, whatever
        // point they subscribed at.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showProgress() {
        showProgress(null, true);
    }

    public void showProgress(boolean cancelable) {
        showProgress(null, cancelable);
    }

    public void showProgress(String message) {
        showProgress(message, true);
    }

    public void showProgress(String message, boolean cancelable) {
        // Without an attached activity there is no window to show the dialog in.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireActivity());
        }
        // Message and cancelable are set on every call, so a later call also changes a dialog
        // already showing.
        progressDialog.setMessage(message);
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

    /** Runs block on the main thread while this fragment is still added. */
    public void sendUiRunnable(Function0<Unit> block) {
        sendUiRunnable(block, 0L);
    }

    public void sendUiRunnable(Function0<Unit> block, long delayMillis) {
        // The isAdded check runs when the block fires, not when it is posted, so a fragment
        // removed during the delay skips the block.
        uiHandler.postDelayed(() -> {
            if (isAdded()) {
                block.invoke();
            }
        }, delayMillis);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable, so nothing posted for the old view runs
        // after it is gone.
        uiHandler.removeCallbacksAndMessages(null);
        hideProgress();
        // Cleared so the next view gets a fresh dialog tied to the current activity.
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
