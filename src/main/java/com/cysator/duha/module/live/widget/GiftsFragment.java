/*
 * Shows a paged grid of gift props: the serialized prop list from the arguments is cut into pages,
 * and each ViewPager2 page is a RecyclerView laid out as a non-scrolling four-column grid, with a
 * circle indicator following the pager. A tap on a gift goes to the ItemCallback, which also
 * supplies the selected prop used to highlight a cell, and starts a download through the shared
 * GiftDownloadHelper when the prop is not cached. Download events come back to the page's
 * GiftsViewHolder, which sets the prop's downloading flag and refreshes that one cell. Instances
 * are meant to come from Companion.newInstance, so the arguments and callback are in place before
 * the view is built.
 */
package com.cysator.duha.module.live.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppActionUtils;
import app.ui.ViewExtensionsKt;

import com.cysator.duha.R;
import com.cysator.duha.base.AbstractAdapter;
import com.cysator.duha.base.BaseFragment;
import com.cysator.duha.data.model.chat.VPBProp;
import com.cysator.duha.databinding.FragmentGiftsBinding;
import com.cysator.duha.databinding.ItemGiftBinding;
import com.cysator.duha.helper.gift.GiftDownloadHelper;
import com.cysator.duha.widgets.ViewPager2ViewHeightAnimator;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.FragmentViewModel;
import core.ItemViewHolder;

public final class GiftsFragment extends BaseFragment<FragmentViewModel> {


    /**
     * Receiver of tap, selection and scroll-idle events; when null, taps skip onComplete and every
     * cell reads the selection as null.
     */
    @Nullable
    private ItemCallback itemCallback;

    /**
     * Set in createContentView and read by onViewCreated, the page callback and onDestroy, so all
     * of those depend on the content view having been created first.
     */
    private FragmentGiftsBinding binding;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifts, null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GiftDownloadHelper is a process-wide singleton, and this fragment's page holders are the
        // callbacks handed to its download calls.
        GiftDownloadHelper.INSTANCE.clearCallbacks();
        // Matches the registration in onViewCreated, which only happens when a prop list was
        // supplied.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle, or a value that is not an ArrayList, leaves list null; then no
        // adapter, indicator binding or page callback is set up.
        Object data = getArguments() == null ? null : getArguments().getSerializable("data");
        List<VPBProp> list;
        if (data instanceof ArrayList) {
            list = (ArrayList<VPBProp>) data;
        } else {
            list = null;
        }

        if (list != null) {
            // Chunk size 8 sets how many gifts go on one pager page; with the four-column grid in
            // bindViewData, a full page of 8 fills two rows.
            List<List<VPBProp>> listArrayList = AppActionUtils.INSTANCE.partition(list, 8);
            ViewPager2ViewHeightAnimator wrapContentViewRecyclerViewHeightAnimator = new ViewPager2ViewHeightAnimator();
            wrapContentViewRecyclerViewHeightAnimator.setPager(binding.viewPager);
            // Each pager item is one sublist, and GiftsViewHolder turns it into a grid page.
            binding.viewPager.setAdapter(new AbstractAdapter<List<VPBProp>>(requireContext(), CollectionsKt.toList(listArrayList)) {
                @Override
                protected ItemViewHolder<List<VPBProp>> createViewHolder(int viewType) {
                    return new GiftsViewHolder();
                }
            });
            binding.ciIndicator.setViewPager(binding.viewPager);
            binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        }

        if (getArguments() != null) {
            // The true default only applies when the key is absent, which newInstance never
            // allows; true selects the black circle drawables, false the plain ones.
            boolean videoChat = getArguments().getBoolean("VideoChat", true);
            if (videoChat) {
                binding.ciIndicator.changeIndicatorResource(R.drawable.circle_black_border, R.drawable.circle_black);
            } else {
                binding.ciIndicator.changeIndicatorResource(R.drawable.circle_border, R.drawable.circle);
            }
        }
    }


    /**
     * 选中的页面
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {


        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Rebinding the other child RecyclerViews makes their cells read getSelectedProp
            // again, so the highlight on pages other than the selected one reflects the current
            // selection.
            int itemCount = binding.viewPager.getChildCount();
            for (int i = 0; i <= itemCount; i++) {
                if (position != i) {
                    View view = binding.viewPager.getChildAt(i);
                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        if (recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        }


        // Runs only when the pager comes to rest, not while dragging or settling.
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_IDLE && itemCallback != null) {
                itemCallback.onScrollIdle();
            }
        }
    };


    /**
     * getSelectedProp is read on every cell bind to decide the highlight; onComplete receives the
     * tapped prop before any download begins; onScrollIdle fires when the pager comes to rest.
     */
    public interface ItemCallback {

        VPBProp getSelectedProp();

        void onComplete(VPBProp prop);

        void onScrollIdle();

    }

    @Nullable
    public ItemCallback getItemCallback() {
        return itemCallback;
    }

    public void setItemCallback(@Nullable ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Gives callers the same instance that is registered on the pager.
     */
    public ViewPager2.OnPageChangeCallback getOnPageChangeCallback() {
        return onPageChangeCallback;
    }

    /**
     * Kotlin-style companion; the marker constructor only forwards to the private one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The list and the VideoChat flag go into the arguments, but the callback is only stored
         * in a field, so a fragment rebuilt from its arguments alone starts with a null
         * itemCallback.
         */
        public GiftsFragment newInstance(@NonNull ArrayList<VPBProp> list, boolean videoChat, @NonNull ItemCallback itemCallback) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list);
            bundle.putBoolean("VideoChat", videoChat);
            GiftsFragment giftsViewPagerAdapter = new GiftsFragment();
            giftsViewPagerAdapter.setItemCallback(itemCallback);
            giftsViewPagerAdapter.setArguments(bundle);
            return giftsViewPagerAdapter;
        }
    }

    /**
     * Holder for one pager page whose view is a full-size RecyclerView; it is also the download
     * callback for every gift tapped on that page, which lets it refresh the cell of the prop
     * being downloaded.
     */
    final class GiftsViewHolder implements ItemViewHolder<List<VPBProp>>, GiftDownloadHelper.DownloadCallback {

        private RecyclerView recyclerView;

        @Override
        public void findViews(@NonNull View viewContainer, int viewType) {
            // Any view that is not a RecyclerView leaves the field null, and bindViewData then
            // does nothing.
            recyclerView = viewContainer instanceof RecyclerView ? (RecyclerView) viewContainer : null;
        }

        @Override
        public void bindViewData(int viewType, @NonNull List<VPBProp> model, int position) {
            if (recyclerView != null) {
                // Four columns with vertical scrolling off, so a page shows its gifts as a fixed
                // grid that does not scroll inside the page.
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new layout manager and adapter are set on every bind, so a recycled page shows
                // only the sublist it is bound to now.
                recyclerView.setAdapter(new AbstractAdapter<VPBProp>(requireContext(), CollectionsKt.toList(model)) {
                    @Override
                    protected ItemViewHolder<VPBProp> createViewHolder(int viewType) {
                        return new GiftItemViewHolder();
                    }
                });
            }
        }

        @NonNull
        @Override
        public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
            // Built in code, not inflated, and sized MATCH_PARENT in both directions to fill the
            // page.
            RecyclerView recyclerView = new RecyclerView(requireContext());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return recyclerView;
        }


        /**
         * One gift cell: the binding and click listener are set once in findViews, while prop is
         * replaced on each bind.
         */
        final class GiftItemViewHolder implements ItemViewHolder<VPBProp>, GiftDownloadHelper.DownloadCallback, View.OnClickListener {


            private VPBProp prop;
            private ItemGiftBinding binding;

            @Override
            public void findViews(@NonNull View viewContainer, int viewType) {
                binding = ItemGiftBinding.bind(viewContainer);
                binding.getRoot().setOnClickListener(this);
            }


            @Override
            public void onClick(@NonNull View v) {
                // A tap before any bind has no prop and does nothing. Otherwise the callback is
                // told first, then every cell on the page rebinds and so re-reads getSelectedProp
                // for the highlight, and a download starts only for an uncached prop, reporting
                // back to the enclosing page holder.
                if (prop != null) {
                    if (itemCallback != null) {
                        itemCallback.onComplete(prop);
                    }
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    if (!GiftDownloadHelper.INSTANCE.isCached(prop)) {
                        GiftDownloadHelper.INSTANCE.download(prop, GiftsViewHolder.this);
                    }

                }
            }


            @Override
            public void bindViewData(int viewType, @NonNull VPBProp model, int position) {
                this.prop = model;
                VPBProp selectedProp = itemCallback == null ? null : itemCallback.getSelectedProp();
                // The highlight compares ids, not objects: a selected prop carrying the same id as
                // model highlights the cell even if it is a different instance, and a null
                // selection compares null with model.id.
                if (Intrinsics.areEqual(selectedProp == null ? null : selectedProp.id, model.id)) {
                    binding.getRoot().setBackgroundResource(R.drawable.bg_gift);
                } else {
                    binding.getRoot().setBackground(null);
                }
                binding.tvCoins.setText(String.valueOf(model.gemsPrice));
                // While downloading, the spinner shows and the icon is drawn at alpha 128 of 255,
                // about half opacity; otherwise the spinner is gone and the icon is fully opaque.
                binding.pbProgress.setVisibility(model.downloading ? View.VISIBLE : View.GONE);
                binding.ivIcon.setImageAlpha(model.downloading ? 128 : 255);
                ViewExtensionsKt.loadImageResized(binding.ivIcon, model.iconUrl);
            }


            @Override
            public void onStart(@NonNull VPBProp vpbProp) {
                // The cell's four download callbacks only run the interface defaults, because
                // downloads started from a tap report to GiftsViewHolder instead.
                GiftDownloadHelper.DownloadCallback.DefaultImpls.onStart(this, vpbProp);
            }

            @Override
            public void onCancel(@NonNull VPBProp vpbProp) {
                GiftDownloadHelper.DownloadCallback.DefaultImpls.onCancel(this, vpbProp);
            }

            @Override
            public void onComplete(@NonNull VPBProp vpbProp) {
                GiftDownloadHelper.DownloadCallback.DefaultImpls.onComplete(this, vpbProp);
            }

            @Override
            public void onError(@NonNull VPBProp vpbProp) {
                GiftDownloadHelper.DownloadCallback.DefaultImpls.onError(this, vpbProp);
            }


            @NonNull
            @Override
            public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
                View view = inflater.inflate(R.layout.item_gift, parentView, false);
                return view;
            }
        }

        @Override
        public void onStart(@NonNull VPBProp vpbProp) {
            GiftDownloadHelper.DownloadCallback.DefaultImpls.onStart(this, vpbProp);
        }

        @Override
        public void onCancel(@NonNull VPBProp vpbProp) {
            GiftDownloadHelper.DownloadCallback.DefaultImpls.onCancel(this, vpbProp);
            vpbProp.downloading = true;
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The prop's position comes from indexOf on this page's adapter list, which relies
                // on VPBProp equality, and only that one cell is refreshed.
                AbstractAdapter<VPBProp> adapter1 = (adapter instanceof AbstractAdapter) ? ((AbstractAdapter<VPBProp>) adapter) : null;
                List<VPBProp> list = adapter1 == null ? null : adapter1.getListData();
                if (list != null) {
                    int i = list.indexOf(vpbProp);
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyItemChanged(i);
                    }
                }
            }

        }

        @Override
        public void onComplete(@NonNull VPBProp vpbProp) {
            GiftDownloadHelper.DownloadCallback.DefaultImpls.onComplete(this, vpbProp);
            // With the flag cleared, the rebind of this cell hides the spinner and restores full
            // icon opacity.
            vpbProp.downloading = false;
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                AbstractAdapter<VPBProp> adapter1 = (adapter instanceof AbstractAdapter) ? ((AbstractAdapter<VPBProp>) adapter) : null;
                List<VPBProp> list = adapter1 == null ? null : adapter1.getListData();
                if (list != null) {
                    int i = list.indexOf(vpbProp);
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }

        @Override
        public void onError(@NonNull VPBProp vpbProp) {
            // Only the interface default runs here; the downloading flag and the cell are left
            // untouched.
            GiftDownloadHelper.DownloadCallback.DefaultImpls.onError(this, vpbProp);
        }
    }

}
