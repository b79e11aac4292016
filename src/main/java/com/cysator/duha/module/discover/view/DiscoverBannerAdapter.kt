/*
 * Adapts a list of banner models to full-size pages for the banner library. Each page is a
 * SimpleDraweeView created in code to match its parent, and binding sets only the banner id as the
 * page's content description.
 */
package com.cysator.duha.module.discover.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysator.duha.data.model.other.BannerModel
import com.facebook.drawee.view.SimpleDraweeView
import com.youth.banner.adapter.BannerAdapter

// Home banner pages of the Discover tab; clicks go through BannerAdapter.setOnBannerListener.
class DiscoverBannerAdapter(items: List<BannerModel>) :
    BannerAdapter<BannerModel, DiscoverBannerAdapter.Holder>(items) {

    class Holder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = SimpleDraweeView(parent.context)
        /**
         * MATCH_PARENT in both directions makes the image fill the banner page.
         */
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: BannerModel, position: Int, size: Int) {
        holder.image.contentDescription = data.id
    }
}
