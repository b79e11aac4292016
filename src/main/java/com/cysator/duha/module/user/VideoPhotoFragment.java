/*
 * Shows a full-screen pager of pictures and videos passed in through the argument bundle, with a
 * page counter and a report button that appears only when anchor info is present. ArgsBuilder
 * packs the media list and anchor info into a VideoPhotoData under "data" and the start page under
 * "index", and createFragment attaches that bundle. onViewCreated reads the bundle back, builds
 * one child fragment per media item and wires the pager. createContentView must run first, because
 * every later step reads the binding field it sets. The fragment also closes its activity when it
 * receives a LabeledText event.
 */
package com.cysator.duha.module.user;

import com.cysator.duha.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.data.model.anchor.MediaInfo;
import com.cysator.duha.databinding.FragmentVideoPhotoBinding;
import com.cysator.duha.module.home.view.ViewPager2FragmentAdapter;

import core.FragmentViewModel;
import app.dialog.BaseDialog;
import app.dialog.MoreOptionsDialog;
import app.state.CacheHelper;
import app.state.LabeledText;
import app.ui.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VideoPhotoFragment extends BaseFragment<FragmentViewModel> {
    /**
     * Static holder for the bundle-building and factory methods; callers build the arguments with
     * it before creating the fragment.
     */
    public static final ArgsBuilder Companion = new ArgsBuilder(null);
    
    /**
     * Set in createContentView; every later access throws an uninitialized-property exception if
     * the view has not been inflated yet.
     */
    private FragmentVideoPhotoBinding binding;

    @Override // com.cysator.duha.base.BaseFragment
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the returned root is attached by the fragment
        // framework.
        FragmentVideoPhotoBinding inflate = FragmentVideoPhotoBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Makes the status bar transparent so the media can draw beneath it.
        ImmersionBar.with(this).transparentStatusBar().init();
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding = this.binding;
        if (fragmentVideoPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding = null;
        }
        // The close button finishes the whole hosting activity, not only this fragment; if the
        // fragment is already detached, getActivity is null and nothing happens.
        fragmentVideoPhotoBinding.ivClose.setOnClickListener((v) -> {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding2 = this.binding;
        if (fragmentVideoPhotoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding2 = null;
        }
        View root = fragmentVideoPhotoBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // com.cysator.duha.base.BaseFragment, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Paired with replaceInCache in onDetach, so the CacheHelper calls bracket the time the
        // fragment is attached.
        CacheHelper.cacheOnce(this);
    }

    @Override // com.cysator.duha.base.BaseFragment, androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        CacheHelper.replaceInCache(this);
        Activity activity = getActivity();
        if (activity != null) {
            // Passes the same no_anim resource for enter and exit, so the activity closes without
            // a visible transition.
            activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    /**
     * Delivered on the main thread because it finishes the activity. A LabeledText event of any
     * content closes the viewer, but only while UiUtils reports the activity as alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivedReportEvent(LabeledText reportEvent) {
        Intrinsics.checkNotNullParameter(reportEvent, "reportEvent");
        if (UiUtils.isActivityAlive(getActivity())) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Serializable serializable;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("data");
        } else {
            serializable = null;
        }
        // A missing bundle, a missing "data" entry or a value of another type all become null and
        // close the activity below, so no pager is built without media.
        VideoPhotoData videoPhotoData = (VideoPhotoData) (serializable instanceof VideoPhotoData ? (VideoPhotoData) serializable : null);
        if (videoPhotoData == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        // Sized to the number of media items, falling back to 10 when the media is not a
        // collection.
        final List fragments = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoPhotoData.getMedias(), 10));
        for (MediaInfo mediaInfo : videoPhotoData.getMedias()) {
            // Pages follow the media order, so the "index" argument and pager positions refer to
            // the same item. Pictures get an ImageFragment and every other item gets a
            // VideoFragment.
            fragments.add(mediaInfo.isPicture() ? ImageFragment.Companion.newInstance(mediaInfo) : VideoFragment.Companion.newInstance(mediaInfo));
        }
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding = this.binding;
        if (fragmentVideoPhotoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding = null;
        }
        View textView = fragmentVideoPhotoBinding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDesc");
        // The counter shows only with two or more pages; a single item hides it.
        textView.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding2 = this.binding;
        if (fragmentVideoPhotoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding2 = null;
        }
        fragmentVideoPhotoBinding2.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FragmentVideoPhotoBinding fragmentVideoPhotoBinding = VideoPhotoFragment.this.binding;
                if (fragmentVideoPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentVideoPhotoBinding = null;
                }
                // The counter is 1-based: position 0 of 3 pages shows "1/3", and position 2 shows
                // "3/3".
                fragmentVideoPhotoBinding.tvDesc.setText((position + 1) + "/" + fragments.size());
            }
        });
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding3 = this.binding;
        if (fragmentVideoPhotoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding3 = null;
        }
        // The adapter receives this fragment and the child fragments built above, in media order.
        fragmentVideoPhotoBinding3.vp.setAdapter(new ViewPager2FragmentAdapter(this, fragments));
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // getInt returns 0 for a missing key, so a missing or zero index leaves the pager on
            // the first page. Only a positive value moves it, and passing false jumps there
            // without a scroll animation.
            int i = arguments2.getInt("index");
            if (i > 0) {
                FragmentVideoPhotoBinding fragmentVideoPhotoBinding4 = this.binding;
                if (fragmentVideoPhotoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentVideoPhotoBinding4 = null;
                }
                fragmentVideoPhotoBinding4.vp.setCurrentItem(i, false);
            }
        }
        // With anchor info, the report button opens MoreOptionsDialog for that anchor; without it,
        // the button is hidden instead.
        if (videoPhotoData.getAnchorInfo() != null) {
            FragmentVideoPhotoBinding fragmentVideoPhotoBinding5 = this.binding;
            if (fragmentVideoPhotoBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentVideoPhotoBinding5 = null;
            }
            // The anchor info is read again from the same data object each time the button is
            // clicked.
            fragmentVideoPhotoBinding5.ivReport.setOnClickListener((v) -> {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AnchorInfo anchorInfo = videoPhotoData.getAnchorInfo();
                MoreOptionsDialog dialog =
                        new MoreOptionsDialog(context, anchorInfo);
                BaseDialog.show(dialog);
            });
            // Returning here keeps the report button visible, because the hiding step below is for
            // the no-anchor case.
            return;
        }
        FragmentVideoPhotoBinding fragmentVideoPhotoBinding6 = this.binding;
        if (fragmentVideoPhotoBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentVideoPhotoBinding6 = null;
        }
        fragmentVideoPhotoBinding6.ivReport.setVisibility(View.GONE);
    }

    /**
     * Builds the bundle that onViewCreated reads back, and creates fragments that carry it.
     */
    public static final class ArgsBuilder {
        private ArgsBuilder() {
        }

        public /* synthetic */ ArgsBuilder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Accepts any bundle; onViewCreated only acts on the "data" and "index" keys written by
         * buildArguments.
         */
        public final VideoPhotoFragment createFragment(Bundle args) {
            VideoPhotoFragment fragment = new VideoPhotoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Wraps one item in a list and starts at index 0, so the viewer shows a single page with
         * the counter hidden.
         */
        public final Bundle buildSingleArguments(AnchorInfo anchorInfo, MediaInfo mediaInfo) {
            Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
            List media = CollectionsKt.listOf(mediaInfo);
            return buildArguments(0, anchorInfo, media);
        }

        /**
         * position becomes "index", and anchorInfo may be null, which hides the report button.
         * "setStatusBar" is always false here and is not read in this class.
         */
        public final Bundle buildArguments(int position, AnchorInfo anchorInfo,
                                           List<? extends MediaInfo> medias) {
            Intrinsics.checkNotNullParameter(medias, "medias");
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putBoolean("setStatusBar", false);
            // Media and anchor are stored together as one Serializable object under "data", which
            // onViewCreated reads with getSerializable and type-checks.
            bundle.putSerializable("data", new VideoPhotoData(medias, anchorInfo));
            return bundle;
        }
    }
}
