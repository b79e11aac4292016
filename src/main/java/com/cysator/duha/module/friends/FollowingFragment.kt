/*
 * Pages through the followed anchors on top of RecycleViewFragment. requestListData makes one
 * blocking request per page of 20, and each row shows the anchor's avatar and name and opens the
 * anchor's detail page on tap.
 */
package com.cysator.duha.module.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.api.MiscApi
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.base.RecycleViewFragment
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.home.NavigationActivity
import com.facebook.drawee.view.SimpleDraweeView
import core.FragmentViewModel
import core.ItemViewHolder
import network.ApiClient

/** The anchors the user follows, from the server's /my/follows; a tap opens the anchor's detail. */
class FollowingFragment : RecycleViewFragment<AnchorInfo, FragmentViewModel>() {

    override fun requestListData(isRefresh: Boolean, offset: Int, page: Int): ApiResponse<*>? =
        try {
            // execute() blocks until the response arrives; only page is sent, and offset is not
            // used.
            ApiClient.create(MiscApi::class.java).getFollows(page, 20).execute().body()
        } catch (e: Exception) {
            // A thrown exception or a null body both end as an ApiResponse with isError set, so
            // the list gets an error response rather than null.
            null
        } ?: ApiResponse<Any>().apply { isError = true }

    override fun createViewHolder(position: Int): ItemViewHolder<*> = object : ItemViewHolder<AnchorInfo> {
        private lateinit var avatar: SimpleDraweeView
        private lateinit var name: TextView
        // Updated on every bind, so the click listener, set once in findViews, opens the row's
        // current anchor; before the first bind it is null.
        private var model: AnchorInfo? = null

        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
            inflater.inflate(R.layout.item_following, parent, false)

        override fun findViews(view: View, viewType: Int) {
            avatar = view.findViewById(R.id.iv_avatar)
            name = view.findViewById(R.id.tv_name)
            view.setOnClickListener {
                // Page code 5 opens DetailFragment with a bundle built from the anchor's user id.
                NavigationActivity.launch(it.context, 5, DetailFragment.createBundle(model?.userId))
            }
        }

        override fun bindViewData(position: Int, model: AnchorInfo, viewType: Int) {
            this.model = model
            avatar.loadImageResized(model.avatar)
            name.text = model.userName
        }
    }

    companion object {
        fun newInstance() = FollowingFragment().apply {
            arguments = bundleOf("arg_load_on_start" to true, "arg_need_refresh" to true)
        }
    }
}
