/*
 * holds the inflated ItemVipBannerBinding for one VIP banner page and uses its root as the item
 * view, so VipSubscriptionBannerAdapter can reach the title and background views through
 * getBinding.
 */
package com.cysator.duha.module.billing.ui.vip;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.databinding.ItemVipBannerBinding;

public final class VipBannerViewHolder extends RecyclerView.ViewHolder {
    private final ItemVipBannerBinding binding;

    public VipBannerViewHolder(ItemVipBannerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemVipBannerBinding getBinding() {
        return this.binding;
    }
}
