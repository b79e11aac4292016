/*
 * Shows a paged picker of Lottie emoji animations. onViewCreated reads a Material list and a
 * VideoChat flag from the arguments that Companion.newInstance sets, then splits the list into
 * pages. A ViewPager2 then gets an adapter whose pages are five-column grids of emojis. Each page
 * holder builds its own RecyclerView and a fresh inner adapter when bound, and each emoji holder
 * loads its animation from assets or a URL and plays it. A tap hands the bound Material to the
 * fragment's clickCallback. createContentView has to run before onViewCreated, because every later
 * step reads the binding it stores.
 */
package com.cysator.duha.module.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.base.AbstractAdapter;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.data.model.chat.Material;
import com.cysator.duha.data.model.chat.VPBProp;
import com.cysator.duha.databinding.FragmentEmojisBinding;
import com.cysator.duha.databinding.ItemEmojiBinding;
import com.cysator.duha.helper.gift.GiftDownloadHelper;
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator;

import app.ui.AppActionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import me.relex.circleindicator.CircleIndicator3;

import core.FragmentViewModel;
import core.ItemViewHolder;

public final class EmojisFragment extends BaseFragment<FragmentViewModel> {

    /**
     * Holds newInstance, which builds this fragment with its arguments Bundle and click callback.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set in createContentView and read by every step of onViewCreated; each read throws if it is
     * still null, so nothing may touch it before the content view is created.
     */
    private FragmentEmojisBinding binding;
    /**
     * Receives the Material of a tapped emoji; while it is null, a tap only toggles the click
     * throttle. It is kept on the instance, not in the arguments Bundle.
     */
    private Function1<? super Material, Unit> clickCallback;

    /**
     * Inflates the layout with no parent and without attaching, stores the binding for
     * onViewCreated, and returns its root as the fragment's view.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentEmojisBinding fragmentEmojisBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_emojis, null, false);
        Intrinsics.checkNotNullExpressionValue(fragmentEmojisBinding, "inflate(inflater, R.layo\u2026ment_emojis, null, false)");
        this.binding = fragmentEmojisBinding;
        if (fragmentEmojisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = fragmentEmojisBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Runs the helper's clearCallbacks only after the base class teardown has finished.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GiftDownloadHelper.INSTANCE.clearCallbacks();
    }

    /**
     * Builds the pager only when the "data" argument is an ArrayList; a missing Bundle, a missing
     * key or another type skips pager and indicator setup, though the indicator styling below
     * still runs when a Bundle exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable serializable = arguments == null ? null : arguments.getSerializable("data");
        // The cast is unchecked: the elements are taken to be Material, as newInstance stores
        // them.
        ArrayList arrayList = serializable instanceof ArrayList ? (ArrayList) serializable : null;
        if (arrayList != null) {
            // pages of 10 emojis each
            List list = AppActionUtils.INSTANCE.partition(arrayList, 10);
            ViewPager2ViewHeightAnimator viewPager2ViewHeightAnimator = new ViewPager2ViewHeightAnimator();
            FragmentEmojisBinding fragmentEmojisBinding = binding;
            if (fragmentEmojisBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewPager2ViewHeightAnimator.setPager(fragmentEmojisBinding.viewPager);
            FragmentEmojisBinding fragmentEmojisBinding2 = binding;
            if (fragmentEmojisBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager2 viewPager2 = fragmentEmojisBinding2.viewPager;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The outer adapter gets a mutable copy of the page list; each of its items is one
            // page, itself a List of Material.
            viewPager2.setAdapter(new AbstractAdapter<List<? extends Material>>(requireContext, CollectionsKt.toMutableList(list)) {

                // Holder for one pager page; it implements GiftDownloadHelper.DownloadCallback,
                // but all four callback methods only forward to the interface's DefaultImpls.
                final class MaterialsViewHolder implements ItemViewHolder<List<? extends Material>>, GiftDownloadHelper.DownloadCallback {
                    /**
                     * Null when findViews got a view that is not a RecyclerView; bindViewData then
                     * returns without binding anything.
                     */
                    private RecyclerView recyclerView;

                    /**
                     * Holder for one grid cell; it keeps the bound Material in a field so the
                     * listener installed once in findViews reports whichever item is bound at tap
                     * time, even after recycling.
                     */
                    final class EmojiViewHolder implements ItemViewHolder<Material> {
                        private ItemEmojiBinding binding;
                        private Material material;

                        /**
                         * Binds the cell layout and installs the click listener once per holder;
                         * the listener reads material when tapped rather than capturing it here.
                         */
                        @Override
                        public void findViews(View view, int type) {
                            Intrinsics.checkNotNullParameter(view, "viewContainer");
                            ItemEmojiBinding bind = ItemEmojiBinding.bind(view);
                            Intrinsics.checkNotNullExpressionValue(bind, "bind(viewContainer)");
                            this.binding = bind;
                            if (bind == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emojiBinding");
                                throw null;
                            }
                            View root = bind.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "emojiBinding.root");
                            // blocks repeated clicks for a second
                            root.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Turned off before the callback runs and turned back on from
                                    // a posted Runnable whatever the callback does; if the
                                    // callback throws, the re-enable is never posted.
                                    root.setClickable(false);
                                    Material selected = EmojiViewHolder.this.material;
                                    // A tap before the first bindViewData finds material null and
                                    // reports nothing.
                                    if (selected != null) {
                                        Function1<Material, Unit> clickCallback = EmojisFragment.this.getClickCallback();
                                        if (clickCallback != null) {
                                            clickCallback.invoke(selected);
                                        }
                                    }
                                    root.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            root.setClickable(true);
                                        }
                                    }, 1000L);
                                }
                            });
                        }

                        @Override
                        public void bindViewData(int position, Material model, int type) {
                            Intrinsics.checkNotNullParameter(model, "model");
                            this.material = model;
                            String str = model.thumbUrl;
                            Intrinsics.checkNotNullExpressionValue(str, "model.thumbUrl");
                            // The match is case-sensitive because ignoreCase is false.
                            if (StringsKt.startsWith(str, "file:///android_asset/", false)) {
                                ItemEmojiBinding itemEmojiBinding = this.binding;
                                if (itemEmojiBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("emojiBinding");
                                    throw null;
                                }
                                LottieAnimationView lottieAnimationView = itemEmojiBinding.lottieEmoji;
                                String str2 = model.thumbUrl;
                                Intrinsics.checkNotNullExpressionValue(str2, "model.thumbUrl");
                                // Lottie's setAnimation(String) takes an asset path, so the URI
                                // prefix is removed first.
                                String path = StringsKt.removePrefix(str2, "file:///android_asset/");
                                lottieAnimationView.setAnimation(path);
                            } else {
                                ItemEmojiBinding itemEmojiBinding2 = this.binding;
                                if (itemEmojiBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("emojiBinding");
                                    throw null;
                                }
                                itemEmojiBinding2.lottieEmoji.setAnimationFromUrl(model.thumbUrl);
                            }
                            // Playback starts on every bind, so a recycled cell restarts with its
                            // new animation.
                            ItemEmojiBinding itemEmojiBinding3 = this.binding;
                            if (itemEmojiBinding3 != null) {
                                itemEmojiBinding3.lottieEmoji.playAnimation();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emojiBinding");
                                throw null;
                            }
                        }

                        /**
                         * Inflates the cell with the grid as parent for layout params but does not
                         * attach it; the RecyclerView adds it itself.
                         */
                        @Override
                        public View createView(LayoutInflater inflater, ViewGroup parentView) {
                            Intrinsics.checkNotNullParameter(inflater, "inflater");
                            Intrinsics.checkNotNullParameter(parentView, "parentView");
                            View inflate = inflater.inflate(R.layout.item_emoji, parentView, false);
                            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…emoji, parentView, false)");
                            return inflate;
                        }
                    }

                    @Override
                    public void findViews(View view, int type) {
                        Intrinsics.checkNotNullParameter(view, "viewContainer");
                        this.recyclerView = view instanceof RecyclerView ? (RecyclerView) view : null;
                    }

                    @Override
                    public void bindViewData(int position, List<? extends Material> model, int type) {
                        Intrinsics.checkNotNullParameter(model, "model");
                        RecyclerView recyclerView = this.recyclerView;
                        if (recyclerView == null) {
                            return;
                        }
                        EmojisFragment emojisFragment = EmojisFragment.this;
                        // Five columns; a full page of 10 emojis therefore fills two rows.
                        recyclerView.setLayoutManager(new GridLayoutManager(emojisFragment.requireContext(), 5));
                        Context requireContext2 = emojisFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        recyclerView.setAdapter(new AbstractAdapter<Material>(requireContext2, CollectionsKt.toMutableList(model)) {
                            @Override
                            protected ItemViewHolder<Material> createViewHolder(int type2) {
                                return new EmojiViewHolder();
                            }
                        });
                    }

                    /**
                     * The page view is a RecyclerView created in code that fills the pager page;
                     * -1 is MATCH_PARENT for both width and height.
                     */
                    @Override
                    public View createView(LayoutInflater inflater, ViewGroup parentView) {
                        Intrinsics.checkNotNullParameter(inflater, "inflater");
                        Intrinsics.checkNotNullParameter(parentView, "parentView");
                        RecyclerView recyclerView = new RecyclerView(EmojisFragment.this.requireContext());
                        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        return recyclerView;
                    }

                    @Override
                    public void onComplete(VPBProp vPBProp) {
                        GiftDownloadHelper.DownloadCallback.DefaultImpls.onComplete(this, vPBProp);
                    }

                    @Override
                    public void onError(VPBProp vPBProp) {
                        GiftDownloadHelper.DownloadCallback.DefaultImpls.onError(this, vPBProp);
                    }

                    @Override
                    public void onStart(VPBProp vPBProp) {
                        GiftDownloadHelper.DownloadCallback.DefaultImpls.onStart(this, vPBProp);
                    }

                    @Override
                    public void onCancel(VPBProp vPBProp) {
                        GiftDownloadHelper.DownloadCallback.DefaultImpls.onCancel(this, vPBProp);
                    }
                }

                // A new page holder is made for every created page view; the type argument does
                // not change it.
                @Override
                protected ItemViewHolder<List<? extends Material>> createViewHolder(int type) {
                    return new MaterialsViewHolder();
                }
            });
            FragmentEmojisBinding fragmentEmojisBinding3 = binding;
            if (fragmentEmojisBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The indicator is attached after the adapter is set, so it can read the page count.
            CircleIndicator3 circleIndicator3 = fragmentEmojisBinding3.ciIndicator;
            FragmentEmojisBinding fragmentEmojisBinding4 = binding;
            if (fragmentEmojisBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            circleIndicator3.setViewPager(fragmentEmojisBinding4.viewPager);
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // A missing "VideoChat" key counts as true and selects the first pair of indicator
            // drawables; the return keeps the second pair, used for false, from overriding it.
            if (arguments2.getBoolean("VideoChat", true)) {
                FragmentEmojisBinding fragmentEmojisBinding5 = binding;
                if (fragmentEmojisBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentEmojisBinding5.ciIndicator.changeIndicatorResource(2131231846, 2131231847);
                return;
            }
            FragmentEmojisBinding fragmentEmojisBinding6 = binding;
            if (fragmentEmojisBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentEmojisBinding6.ciIndicator.changeIndicatorResource(2131231844, 2131231845);
        }
    }

    /**
     * The unchecked cast narrows the stored function, typed ? super Material, to the declared
     * type; it is only ever invoked with a Material.
     */
    public final Function1<Material, Unit> getClickCallback() {
        return (Function1<Material, Unit>) this.clickCallback;
    }

    /**
     * Can be replaced or cleared at any time; the cell listener looks it up on each tap, so a new
     * value takes effect on the next tap.
     */
    public final void setClickCallback(Function1<? super Material, Unit> spanClickCallback) {
        this.clickCallback = spanClickCallback;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Both the list and the callback must be non-null, or checkNotNullParameter throws. The
         * list and flag go into the arguments under "data" and "VideoChat", the keys onViewCreated
         * reads, while the callback is set directly on the new instance.
         */
        public static EmojisFragment newInstance(ArrayList<Material> arrayList, boolean z, Function1<? super Material, Unit> spanClickCallback) {
            Intrinsics.checkNotNullParameter(arrayList, "list");
            Intrinsics.checkNotNullParameter(spanClickCallback, "itemCallback");
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrayList);
            bundle.putBoolean("VideoChat", z);
            EmojisFragment emojisFragment = new EmojisFragment();
            emojisFragment.setClickCallback(spanClickCallback);
            emojisFragment.setArguments(bundle);
            return emojisFragment;
        }
    }
}
