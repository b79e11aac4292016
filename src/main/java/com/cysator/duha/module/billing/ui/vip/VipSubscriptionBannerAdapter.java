/*
 * feeds VipBannerItem entries to the banner widget. For each page, onCreateHolder inflates
 * item_vip_banner through data binding, and onBindView copies the item's background image, title
 * text and title colour into it. The list passed in is handed to the base adapter and also kept in
 * the list field.
 */
package com.cysator.duha.module.billing.ui.vip;

import app.ui.ResourceHelper;
import app.vip.VipBannerItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.ItemVipBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class VipSubscriptionBannerAdapter extends BannerAdapter<VipBannerItem, VipBannerViewHolder> {
    private final List<VipBannerItem> list;

    public VipSubscriptionBannerAdapter(List<VipBannerItem> list) {
        super(list);
        this.list = list;
    }

    public final List<VipBannerItem> getList() {
        return this.list;
    }

    @Override
    public void onBindView(VipBannerViewHolder holder, VipBannerItem data, int position, int size) {
        // each item supplies resource ids, not values. The colour id is resolved through
        // ResourceHelper first, while the image and title ids go straight to the views.
        holder.getBinding().ivBg.setImageResource(data.getBackgroundResId());
        holder.getBinding().tvTitle.setTextColor(ResourceHelper.getColor(data.getTextColorResId()));
        holder.getBinding().tvTitle.setText(data.getTitleResId());
    }

    @Override
    public VipBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because a RecyclerView holder must not be attached at inflation;
        // the list adds the view itself.
        ItemVipBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vip_banner, parent, false);
        return new VipBannerViewHolder((ItemVipBannerBinding) binding);
    }
}
