/*
 * banner adapter for the media strip of a detail screen. Each MediaInfo page has its url loaded
 * into ivPhoto, either blurred with a play icon or resized and plain, depending on the item's
 * locked flag and the user's chat config. The nested ViewHolder wraps the inflated
 * item_detail_banner binding.
 */
package com.cysator.duha.module.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewExtensionsKt;

import com.cysator.duha.R;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.data.model.anchor.MediaInfo;
import com.cysator.duha.databinding.ItemDetailBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class DetailBannerAdapter extends BannerAdapter<MediaInfo, DetailBannerAdapter.ViewHolder> {

    public DetailBannerAdapter(List<? extends MediaInfo> datas) {
        // the cast only changes the static type to fit the base adapter; the same list instance is
        // passed on.
        super((List<MediaInfo>) datas);
    }

    @Override
    public void onBindView(ViewHolder holder, MediaInfo data, int position, int size) {
        // a page is blurred only when it is locked and getChatConfig returns false; an unlocked
        // item, or a true config, shows the full image.
        if (data.locked && !UserManager.instance.getChatConfig()) {
            ViewExtensionsKt.loadBlurredImage$default(holder.getMBinding().ivPhoto, data.url, 0, 0, 6, null);
            // both branches set ivPlay's visibility because holders are reused; without the GONE
            // below, a recycled page could keep the play icon of a locked item.
            holder.getMBinding().ivPlay.setVisibility(View.VISIBLE);
        } else {
            ViewExtensionsKt.loadImageResized(holder.getMBinding().ivPhoto, data.url);
            holder.getMBinding().ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding inflate = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_detail_banner, parent, false);

        ItemDetailBannerBinding itemBinding = (ItemDetailBannerBinding) inflate;
        return new ViewHolder(itemBinding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * mBinding is set by the constructor and can be swapped with setMBinding. onBindView reads
         * the current binding, while the item view stays the root of the first one.
         */
        private ItemDetailBannerBinding mBinding;

        public final ItemDetailBannerBinding getMBinding() {
            return this.mBinding;
        }

        public final void setMBinding(ItemDetailBannerBinding mBinding) {
            this.mBinding = mBinding;
        }

        public ViewHolder(ItemDetailBannerBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
