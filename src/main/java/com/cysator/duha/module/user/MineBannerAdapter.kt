/*
 * Binds each VIP banner item into an inflated row: the background image, then the title text and
 * its colour, all from resource ids in the item.
 */
package com.cysator.duha.module.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ResourceHelper
import app.vip.VipBannerItem
import com.cysator.duha.databinding.ItemVipBannerBinding
import com.youth.banner.adapter.BannerAdapter

// Banner of VIP perks on the Mine tab: background and title of each item.
class MineBannerAdapter(private val inflater: LayoutInflater, items: List<VipBannerItem>) :
    BannerAdapter<VipBannerItem, MineBannerAdapter.Holder>(items) {

    class Holder(val binding: ItemVipBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Inflated without attaching to the parent, since the banner's recycler adds the row
         * itself.
         */
        return Holder(ItemVipBannerBinding.inflate(inflater, parent, false))
    }

    override fun onBindView(holder: Holder, data: VipBannerItem, position: Int, size: Int) {
        holder.binding.ivBg.setImageResource(data.backgroundResId)
        // The colour is resolved from its resource id, because setTextColor takes a colour value,
        // not an id.
        holder.binding.tvTitle.setTextColor(ResourceHelper.getColor(data.textColorResId))
        holder.binding.tvTitle.setText(data.titleResId)
    }
}
