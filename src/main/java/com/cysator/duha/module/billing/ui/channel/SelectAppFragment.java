/*
 * Dialog fragment that offers a list of apps and opens a stored URI in whichever app the user
 * taps. Companion.newInstance sets the URI, the app list and an optional callback directly on a
 * new instance, and show adds the fragment under TAG. onCreateView inflates the data-binding
 * layout and onStart adjusts the dialog window's gravity, animation and size. onViewCreated
 * dismisses the dialog at once when the list is null or empty, and otherwise fills the
 * RecyclerView with one row per app. A row tap opens the URI in that app's package, dismisses the
 * dialog and then calls the callback.
 */
package com.cysator.duha.module.billing.ui.channel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.base.AbstractAdapter;
import com.cysator.duha.base.BaseDialogFragment;
import com.cysator.duha.databinding.FragmentSelectAppBinding;
import com.cysator.duha.databinding.ItemSelectAppBinding;

import app.ui.AppActionUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.ItemViewHolder;

import v4.AppInfo;

import kotlin.Unit;

public final class SelectAppFragment extends BaseDialogFragment {
    /**
     * Tag passed to the FragmentManager by show.
     */
    public static final String TAG = "SelectAppFragment";
    /**
     * URI to open; row taps do nothing while it is null.
     */
    private String uri;
    public static final Companion Companion = new Companion(null);
    private List<AppInfo> appInfos;
    private FragmentSelectAppBinding binding;
    /**
     * Optional; invoked after dismiss is called following a row tap.
     */
    private Function0<Unit> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setStyle();
        // Being cancelable, the dialog can be closed without choosing an app.
        setCancelable(true);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_app, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…ct_app, container, false)");
        FragmentSelectAppBinding fragmentSelectAppBinding = (FragmentSelectAppBinding) viewDataBinding;
        this.binding = fragmentSelectAppBinding;
        if (fragmentSelectAppBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentSelectAppBinding = null;
        }
        return fragmentSelectAppBinding.getRoot();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Either the dialog or its window may be null, in which case no window settings are
        // applied.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setGravity(80);
            window.setWindowAnimations(2132017455);
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final List<AppInfo> toList = this.appInfos;
        // With nothing to choose from, the dialog closes instead of showing an empty list.
        if (toList == null || toList.isEmpty()) {
            dismiss();
        } else {
            FragmentSelectAppBinding fragmentSelectAppBinding = this.binding;
            if (fragmentSelectAppBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentSelectAppBinding = null;
            }
            RecyclerView recyclerView = fragmentSelectAppBinding.rvItems;
            final Context context = requireContext();
            // The adapter gets a new mutable list, so it does not hold the list passed to
            // newInstance.
            final List<AppInfo> list = CollectionsKt.toMutableList(toList);
            // Anonymous adapter whose rows all use AppItemViewHolder.
            recyclerView.setAdapter(new AbstractAdapter<AppInfo>(context, list) {
                @Override
                protected ItemViewHolder<AppInfo> createViewHolder(int viewType) {
                    return new AppItemViewHolder();
                }
            });
        }
    }

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        super.show(fragmentManager, TAG);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * uri and appInfos must be non-null and callback may be null; call show on the result to
         * display the dialog.
         */
        public static SelectAppFragment newInstance(String uri, List<AppInfo> appInfos, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(appInfos, "appInfos");
            SelectAppFragment fragment = new SelectAppFragment();
            fragment.appInfos = appInfos;
            fragment.uri = uri;
            fragment.callback = callback;
            return fragment;
        }

        /**
         * Takes the marker argument only to delegate to the private constructor; it is what builds
         * the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Row holder: appInfo is set in bindViewData and read in onClick.
     */
    public final class AppItemViewHolder implements ItemViewHolder<AppInfo>, View.OnClickListener {
        private AppInfo appInfo;
        private ItemSelectAppBinding binding;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view = inflater.inflate(R.layout.item_select_app, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…t_app, parentView, false)");
            return view;
        }

        @Override
        public void findViews(View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            this.binding = ItemSelectAppBinding.bind(viewContainer);
            ItemSelectAppBinding itemSelectAppBinding = this.binding;
            if (itemSelectAppBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                itemSelectAppBinding = null;
            }
            // Clicks anywhere on the row go to onClick.
            itemSelectAppBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String str = SelectAppFragment.this.uri;
            AppInfo appInfo = null;
            // With a null uri the tap is ignored and the dialog stays open.
            if (str != null) {
                SelectAppFragment selectAppFragment = SelectAppFragment.this;
                AppActionUtils appActionUtils = AppActionUtils.INSTANCE;
                Context contextRequireContext = selectAppFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppInfo appInfo2 = this.appInfo;
                // A tap before any bind throws an UninitializedPropertyAccessException naming
                // appInfo.
                if (appInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                } else {
                    appInfo = appInfo2;
                }
                // Order matters here: the URI opens in the tapped app's package first, then the
                // dialog is dismissed, and only then does the callback run.
                appActionUtils.openUriInPackage(contextRequireContext, str, appInfo.getPackageName());
                selectAppFragment.dismiss();
                Function0 callback = selectAppFragment.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }

        @Override
        public void bindViewData(int adapterPosition, AppInfo model, int clickResId) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Stored so a later tap opens the URI in this app.
            this.appInfo = model;
            ItemSelectAppBinding itemSelectAppBinding = this.binding;
            ItemSelectAppBinding itemSelectAppBinding2 = null;
            if (itemSelectAppBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                itemSelectAppBinding = null;
            }
            itemSelectAppBinding.ivIcon.setImageDrawable(model.getIcon());
            ItemSelectAppBinding itemSelectAppBinding3 = this.binding;
            if (itemSelectAppBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
            } else {
                itemSelectAppBinding2 = itemSelectAppBinding3;
            }
            itemSelectAppBinding2.tvName.setText(model.getName());
        }
    }
}
