/*
 * Shows a two-column staggered grid of anchors for one discover tab, loaded page by page from the
 * anchor API. requestListData makes the network call, puts online anchors first, then busy ones,
 * then the rest, and drops anyone in the local block list; the base RecycleViewFragment then binds
 * each row through ItemViewHolder. Live state pushes from AnchorConnection patch single rows,
 * while DISCOVER bottom-bar taps and EventBus LabeledText events trigger full refreshes. Listeners
 * registered in onViewCreated are removed in onDestroyView, and the locked argument turns every
 * card into a blurred teaser whose taps open the language screen.
 */
package com.cysator.duha.module.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import core.FragmentViewModel
import core.ItemViewHolder as BaseItemViewHolder
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.RecycleViewFragment
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.local.db.UserDatabase
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.databinding.ItemUserInfoBinding
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.discover.view.HidingScrollListener
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import app.core.AnchorConnection
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.CacheHelper
import app.state.LabeledText
import app.ui.getColor
import app.ui.getString
import app.ui.loadBlurredImage
import app.ui.loadImageResized
import app.ui.setStartDrawableRes
import java.util.concurrent.TimeUnit

class DiscoverListFragment : RecycleViewFragment<AnchorInfo, FragmentViewModel>(),
    AnchorConnection.AnchorStateCallback {
    /**
     * Tab type sent to getAnchors and passed to refreshBanner; it stays null until onViewCreated
     * runs.
     */
    private var mType: String? = null
    private var mHidingScrollListener: HidingScrollListener? = null
    /**
     * Starts at construction time, so a DISCOVER tap within 30 seconds of creating the fragment
     * does not refresh; onPreRefreshRequest moves it forward on every refresh.
     */
    private var lastRefreshTime = System.currentTimeMillis()
    /**
     * Registered on MainActivity's bottom bar: a DISCOVER tap reloads only when more than 30
     * seconds have passed, e.g. a tap 45 s after the last refresh reloads, while one at 10 s does
     * nothing.
     */
    private val bottomBarListener: (String) -> Unit = {
        if (it == "DISCOVER") {
            if (System.currentTimeMillis() - lastRefreshTime > TimeUnit.SECONDS.toMillis(30)) {
                refreshData()
            }
        }
    }

    /**
     * Patches one row in place instead of reloading the list: only the first anchor with this uid
     * changes, and nothing happens when it is absent or already in that state.
     */
    override fun onAnchorStateUpdate(uid: String, state: Int, unionCode: String) {
        val anchor = listSource.firstOrNull { uid == it.userId }
        if (anchor != null && anchor.state != state) {
            anchor.state = state
            val idx = listSource.indexOf(anchor)
            if (idx < 0) return
            adapter?.notifyItemChanged(idx)
        }
    }

    /**
     * Undoes each registration made in onViewCreated, so the shared connection, the activity's
     * listener list and the recycler view stop calling into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CacheHelper.replaceInCache(this)
        AnchorConnection.instance.removeCallback(this)
        (activity as? MainActivity)?.bottomBarClickListeners
            ?.remove(bottomBarListener)
        mHidingScrollListener?.let {
            getRecyclerView()?.removeOnScrollListener(it)
        }
    }

    override fun onPreRefreshRequest() {
        super.onPreRefreshRequest()
        lastRefreshTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to "recommend" when the argument is missing. The tab is recorded for tracking
        // before mType is assigned. Set before super.onViewCreated, whose first request reads it
        // on another thread.
        mType = arguments?.getString(TYPE, "recommend").also {
            trackNode["cur_tab"] = it
        }
        super.onViewCreated(view, savedInstanceState)
        CacheHelper.cacheOnce(this)
        AnchorConnection.instance.addCallback(this)
        (activity as? MainActivity)?.bottomBarClickListeners
            ?.add(bottomBarListener)
        trackNode["cur_page"] = TAG
    }

    /**
     * After every successful response the parent DiscoverFragment refreshes its banner for this
     * tab; with any other parent this step is skipped.
     */
    override fun preHandleSuccessResponse(response: ApiResponse<*>) {
        super.preHandleSuccessResponse(response)
        (parentFragment as? DiscoverFragment)?.refreshBanner(mType)
    }

    /**
     * Blocks the calling thread on the network call; isRefresh and count are not read, and the
     * page size is fixed at 20.
     */
    override fun requestListData(isRefresh: Boolean, count: Int, page: Int): ApiResponse<*> {
        val response = try {
            ApiProvider.instance.anchorApi.getAnchors(mType, page, 20).execute().body()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            null
        }
        response?.data?.items?.let { items ->
            val finalItems = mutableListOf<AnchorInfo>()
            // Online anchors (state 1) go to the top and keep their server order.
            finalItems.addAll(items.filter { it.state == 1 }.toList())
            // The rest are ranked busy (2) before everything else, and ties keep server order,
            // e.g. states [0,2,1,3,2] become [1,2,2,0,3].
            finalItems.addAll(items.filter { it.state != 1 }.sortedWith { o1, o2 ->
                val idx1 = when (o1.state) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                val idx2 = when (o2.state) {
                    1 -> 0
                    2 -> 1
                    else -> 2
                }
                idx1.compareTo(idx2)
            })

            // Reads the block list on the request thread; blocked anchors are removed after
            // sorting, so a page can hold fewer than 20 items.
            val blocks = UserDatabase.instance.createBlockUserDao().getAllBlockedUsers()
            finalItems.removeAll { a -> blocks.any { a.userId == it.userId } }
            // The filtered list replaces the server items, so the base class only sees the
            // reordered list without blocked anchors.
            response.data?.items = finalItems
        }
        // A null body or a caught exception yields ApiResponse("Occur error") instead of null.
        return response ?: ApiResponse("Occur error")
    }

    override fun setupRecyclerview(recyclerView: RecyclerView) {
        recyclerView.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // Attached only if setHidingScrollListener ran before the recycler view was set up; a
        // listener set later is not added here, though onDestroyView still removes it.
        mHidingScrollListener?.let {
            recyclerView.addOnScrollListener(it)
        }
    }

    override fun createViewHolder(viewType: Int): BaseItemViewHolder<*> {
        // Every holder shares the fragment's locked flag, which is false when the argument is
        // missing.
        return ItemViewHolder(arguments?.getBoolean(LOCKED) ?: false)
    }

    override fun getItemViewType(position: Int, model: AnchorInfo?): Int {
        // Only the first cell gets type 0, which findViews gives a shorter cover (100:110 against
        // 100:137), so the two grid columns start at different heights.
        return if (position == 0) 0 else 1
    }

    /**
     * Any LabeledText event delivered here reloads the list on the main thread, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: LabeledText) {
        refreshData()
    }

    /**
     * Must be called before the recycler view is set up for the listener to be attached.
     */
    fun setHidingScrollListener(mHidingScrollListener: HidingScrollListener?) {
        this.mHidingScrollListener = mHidingScrollListener
    }

    inner class ItemViewHolder(private val locked: Boolean) : BaseItemViewHolder<AnchorInfo>,
        View.OnClickListener {
        /**
         * Anchor last bound to this holder; while it is null, unlocked clicks do nothing.
         */
        private var model: AnchorInfo? = null
        private lateinit var binding: ItemUserInfoBinding

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View =
            inflater.inflate(R.layout.item_user_info, parentView, false)

        override fun findViews(viewContainer: View, viewType: Int) {
            binding = ItemUserInfoBinding.bind(viewContainer)
            binding.ivCover.layoutParams =
                (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.dimensionRatio = if (viewType == 1) "100:137" else "100:110"
                }
            binding.lottieVideoCall.setOnClickListener(this)
            binding.ivChat.setOnClickListener(this)
            binding.root.setOnClickListener(this)
        }

        /**
         * In locked mode all three targets open the language screen with the tracking params;
         * otherwise the chat icon opens ChatFragment, the video button starts LiveChatActivity,
         * and any other click on the card opens DetailFragment for the anchor.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv_chat -> model?.let { am ->
                    if (locked) {
                        NavigationActivity.launch(
                            requireContext(),
                            "language",
                            trackNode.trackParams
                        )
                    } else {
                        NavigationActivity.start(
                            requireContext(),
                            13,
                            ChatFragment.buildArgs(
                                am.userId,
                                am.userName
                            )
                        )
                    }
                }
                R.id.lottie_video_call -> model?.let { anchorInfo ->
                    if (locked) {
                        NavigationActivity.launch(
                            requireContext(),
                            "language",
                            trackNode.trackParams
                        )
                    } else {
                        LiveChatActivity.start(
                            requireContext(),
                            anchorInfo.userId, anchorInfo
                        )
                    }
                }
                else -> {
                    if (locked) {
                        NavigationActivity.launch(
                            requireContext(),
                            "language",
                            trackNode.trackParams
                        )
                    } else {
                        model?.let { model ->
                            NavigationActivity.start(
                                requireContext(),
                                5,
                                DetailFragment.createBundle(model.userId)
                            )
                        }
                    }
                }
            }
        }

        /**
         * trackNode belongs to the fragment, so each bind overwrites user_id, user_type and
         * online_state with the values of the anchor bound last.
         */
        override fun bindViewData(position: Int, model: AnchorInfo, viewType: Int) {
            this.model = model
            trackNode["user_id"] = model.userId
            trackNode["user_type"] = model.role
            trackNode["online_state"] = model.state
            val price = VideoChatPriceCache.getVideoChatPrice(model.userId)
            // Status tag styling: 1 is chat, 2 is busy, and any other state uses the offline look.
            when (model.state) {
                1 -> {
                    binding.tvOnlineStatus.setStartDrawableRes(R.drawable.ic_chat)
                    binding.tvOnlineStatus.setTextColor(getColor(R.color.blue_like))
                    binding.tvOnlineStatus.setText(R.string.chat)
                    binding.tvOnlineStatus.setBackgroundResource(
                        R.drawable.bg_item_tag_blue_
                    )
                }
                2 -> {
                    binding.tvOnlineStatus.setStartDrawableRes(R.drawable.ic_busy)
                    binding.tvOnlineStatus.setTextColor(getColor(R.color.yellow_like))
                    binding.tvOnlineStatus.setText(R.string.busy)
                    binding.tvOnlineStatus.setBackgroundResource(R.drawable.bg_item_tag_yellow)
                }
                else -> {
                    binding.tvOnlineStatus.setStartDrawableRes(R.drawable.ic_offline)
                    binding.tvOnlineStatus.setTextColor(getColor(R.color.txt_color_comment))
                    binding.tvOnlineStatus.setText(R.string.offline)
                    binding.tvOnlineStatus.setBackgroundResource(
                        R.drawable.bg_item_tag_
                    )
                }
            }
            binding.tvName.text = model.userName.trim()
            binding.tvCountry.text = model.country
            binding.ivCountry.setImageDrawable(CountryFlags.flagFor(model.countryCode))
            binding.tvPrice.text = R.string.price_min_.getString(price)
            // Fall back to the avatar when there is no cover image
            val img = if (model.cover.isNullOrEmpty()) model.avatar else model.cover
            // Locked cards blur the cover, hide the free tag and show only the lock icon;
            // isInvisible keeps the video button's space in the layout and its animation is
            // paused.
            if (locked) {
                binding.tvFree.isVisible = false
                binding.ivChat.setImageResource(R.drawable.ic_video_lock)
                binding.ivChat.isVisible = true
                binding.lottieVideoCall.isInvisible = true
                binding.lottieVideoCall.pauseAnimation()
                binding.ivCover.loadBlurredImage(img)
            } else {
                binding.ivChat.setImageResource(R.drawable.ic_video_on)
                // State 0 shows the static chat icon; any other state, busy included, shows the
                // animated video-call button, plus the free tag when UserManager.isFree accepts
                // the cached price.
                if (model.state == 0) {
                    binding.tvFree.isVisible = false
                    binding.lottieVideoCall.isInvisible = true
                    binding.lottieVideoCall.pauseAnimation()
                    binding.ivChat.isVisible = true
                } else {
                    binding.tvFree.isVisible = UserManager.instance.isFree(price)
                    binding.lottieVideoCall.isVisible = true
                    binding.lottieVideoCall.resumeAnimation()
                    binding.ivChat.isInvisible = true
                }
                binding.ivCover.loadImageResized(img)
            }
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val LOCKED = "locked"
        const val TAG = "DiscoverListFragment"

        @JvmStatic
        fun newInstance(type: String, locked: Boolean): DiscoverListFragment {
            val fragment = DiscoverListFragment()
            val args = Bundle()
            // Both load flags are set to true for every instance; only type and locked vary per
            // tab.
            args.putBoolean("arg_load_on_start", true)
            args.putBoolean("NEED_LOAD_MORE", true)
            args.putString(TYPE, type)
            args.putBoolean(LOCKED, locked)
            fragment.arguments = args
            return fragment
        }
    }
}
