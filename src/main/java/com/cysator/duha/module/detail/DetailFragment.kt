/*
 * Shows the detail page for one user, identified by the "user_id" argument. The LoadingFragment
 * lifecycle drives it. onPreRequest starts the photo, sound and video fetches on DetailViewModel.
 * doRequest loads the detail body, and createLoadedView inflates the binding.
 * handleSuccessResponse then fills the header and wires the banner, voice clip, language and
 * favourite labels and video list, each through LiveData observers. Online state comes from the
 * arguments or the response, and AnchorConnection callbacks update it between onAttach and
 * onDestroy.
 */
package com.cysator.duha.module.detail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import core.FragmentViewModel
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.LoadingFragment
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.AnchorDetail
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentDetailBinding
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.detail.view.DetailBannerAdapter
import com.cysator.duha.module.live.widget.FollowingView
import com.cysator.duha.module.detail.view.ObservableScrollView
import com.cysator.duha.module.discover.view.RTLCircleIndicator
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.user.VideoPhotoFragment
import com.youth.banner.listener.OnBannerListener
import app.core.AnchorConnection
import app.core.PreferenceUtil
import app.core.VideoChatPriceCache
import app.dialog.BaseDialog
import app.dialog.MoreOptionsDialog
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.CacheHelper
import app.state.LabeledText
import tracking2.trackFragment
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ViewAnimations
import app.ui.isActivityAlive
import app.ui.loadImageResized
import app.ui.removeFromParent
import app.ui.setStartDrawableRes

/**
 * Implements AnchorStateCallback so that AnchorConnection, registered in onAttach, can push live
 * state changes into onAnchorStateUpdate.
 */
class DetailFragment : LoadingFragment<FragmentViewModel>(), AnchorConnection.AnchorStateCallback {
    /**
     * Read lazily from the arguments, so it is null when there are no arguments or no "user_id"
     * key. It is passed unchanged to the detail call and all three media fetches.
     */
    private val userId by lazy {
        arguments?.getString("user_id")
    }

    /**
     * Only handleSuccessResponse sets this; before the detail call succeeds it stays null, which
     * is why the more button and the state callback check it first.
     */
    private var mAnchorDetail: AnchorDetail? = null

    /**
     * Scoped to requireActivity(), so the instance outlives this fragment's view and is the same
     * one other fragments of that activity get for DetailViewModel; NewInstanceFactory needs a
     * no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            DetailViewModel::class.java
        )
    }
    /**
     * Assigned in createLoadedView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDetailBinding
    override fun getCurrentPage(): String {
        return TAG
    }

    /**
     * execute() runs the call synchronously and blocks the calling thread; the returned body is
     * what handleSuccessResponse later casts to AnchorDetail.
     */
    @Throws(IOException::class)
    protected override fun doRequest(): ApiResponse<*>? {
        return ApiProvider.instance.anchorApi.getAnchorDetail(userId).execute().body()
    }

    /**
     * Parses the tags into the shared view model, then observes the result. Each emission toggles
     * both the title and the flexbox together and appends one inflated chip per item, taking text,
     * start icon and background from the item.
     */
    private fun createFavouriteLabels(anchor: AnchorDetail) {
        viewModel.parseFavouriteTags(anchor.tags)
        viewModel.favouriteItemsLiveData.observe(viewLifecycleOwner) { items ->
            //设置标题的显影
            if (items.isEmpty()) {
                binding.header.fblFavourite.visibility = View.GONE
                binding.header.tvFavouriteLabel.visibility = View.GONE
            } else {
                binding.header.fblFavourite.visibility = View.VISIBLE
                binding.header.tvFavouriteLabel.visibility = View.VISIBLE
            }
            for (item in items) {
                // Inflated with attachToRoot false so the flexbox supplies layout params, then
                // added explicitly below.
                val tv =
                    layoutInflater.inflate(
                        R.layout.item_favourite,
                        binding.header.fblFavourite,
                        false
                    ) as TextView
                tv.text = item.text
                tv.setStartDrawableRes(item.icon)
                tv.setBackgroundResource(item.background)
                binding.header.fblFavourite.addView(tv)
            }
        }
    }

    /**
     * Same pattern as the favourite labels: a null or empty list hides the title and the flexbox,
     * otherwise one chip per language string is appended.
     */
    private fun createLanguageLabels(anchor: AnchorDetail) {
        viewModel.parseLanguageItems(anchor.languages)
        viewModel.languageItemsLiveData.observe(viewLifecycleOwner) { items ->
            val visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.header.fblLanguage.visibility = visibility
            binding.header.tvTitleLanguage.visibility = visibility
            for (item in items) {
                val tv =
                    layoutInflater.inflate(
                        R.layout.item_short_flexbox,
                        binding.header.fblLanguage,
                        false
                    ) as TextView
                tv.text = item
                binding.header.fblLanguage.addView(tv)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the add go through even if state was already saved, at the cost
     * of the transaction being lost on restore.
     */
    private fun createVideoListFragment(anchor: AnchorDetail) {
        childFragmentManager.beginTransaction()
            .add(R.id.container_videos, VideosFragment.newInstance(anchor))
            .commitAllowingStateLoss()
    }

    /**
     * The pair holds the sound media (first, nullable) and its length in milliseconds (second).
     * The observer sets up the duration text and a play/pause toggle on the voice row; playback
     * callbacks drive the animation, the icon and the view model's countdown.
     */
    private fun renderVoiceView() {
        viewModel.soundDurationLiveData.observe(viewLifecycleOwner) { pair ->
            binding.header.clVoice.visibility = if (pair.first == null) View.GONE else View.VISIBLE
            binding.header.tvTitleVoice.visibility =
                if (pair.first == null) View.GONE else View.VISIBLE
            // With no sound media the row stays hidden and no click listener is attached, so the
            // later !! on pair.first only runs when it is non-null.
            if (pair.first == null) return@observe
            // toSeconds truncates, e.g. 15,900 ms gives 15 and 800 ms gives 0; a zero-length clip
            // hides the duration text.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(pair.second)
            binding.header.tvVoiceDuration.visibility =
                if (pair.second > 0) View.VISIBLE else View.GONE
            binding.header.tvVoiceDuration.text =
                ResourceHelper.getString(R.string.voice_chat_seconds, seconds)
            binding.header.clVoice.setOnClickListener {
                val audioPlayer = AudioPlayer.instance
                // A tap while anything is playing acts as stop: it halts playback and the
                // countdown instead of starting the clip again.
                if (audioPlayer.isPlaying()) {
                    AudioPlayer.stopAndNotify()
                    viewModel.cancelCountDown()
                    return@setOnClickListener
                }
                val url = pair.first!!.url
                audioPlayer.playUrl(
                    requireContext(),
                    url,
                    false,
                    object : AudioPlayer.PlaybackListener {
                        override fun onStopped(uri: Uri) {
                            viewModel.cancelCountDown()
                            binding.header.voiceLottie.cancelAnimation()
                            binding.header.ivPlay.setImageResource(R.drawable.ic_svg_anchor_play)
                        }

                        // Once the player is prepared, the full length is shown again and the
                        // countdown starts from it, so the label counts down only while audio
                        // actually plays.
                        override fun onPrepared2(uri: Uri) {
                            binding.header.tvVoiceDuration.text =
                                ResourceHelper.getString(R.string.voice_chat_seconds, seconds)
                            binding.header.voiceLottie.playAnimation()
                            binding.header.ivPlay.setImageResource(R.drawable.ic_svg_anchor_pause)
                            viewModel.countDownTimer(seconds)
                        }

                        override fun onCompleted(uri: Uri) {
                            viewModel.cancelCountDown()
                            binding.header.voiceLottie.cancelAnimation()
                            binding.header.ivPlay.setImageResource(R.drawable.ic_svg_anchor_play)
                        }
                    })
            }
        }
        // Countdown ticks overwrite the duration label; cancelCountDown in the stop and complete
        // paths ends the updates.
        viewModel.countDownLiveData.observe(viewLifecycleOwner) { s ->
            binding.header.tvVoiceDuration.text = ResourceHelper.getString(R.string.voice_chat_seconds, s)
        }
    }

    // Shows the online state label; the background is only changed when asked for.
    private fun setStatus(status: Int, view: TextView, changeBackground: Boolean) {
        // Only 1 and 2 have their own branches; any other value, including the -1 default from
        // createBundle, takes the else branch.
        when (status) {
            1 -> {
                view.setStartDrawableRes(2131231321)
                view.setText(2131952337)
                view.setTextColor(ResourceHelper.getColor(2131099791))
                if (changeBackground) {
                    view.setBackgroundResource(2131231203)
                }
            }
            2 -> {
                view.setStartDrawableRes(2131231319)
                view.setText(2131952335)
                view.setTextColor(ResourceHelper.getColor(2131099788))
                if (changeBackground) {
                    view.setBackgroundResource(2131231084)
                }
            }
            else -> {
                view.setStartDrawableRes(2131231320)
                view.setText(2131952336)
                view.setTextColor(ResourceHelper.getColor(2131099790))
                if (changeBackground) {
                    view.setBackgroundResource(2131231201)
                }
            }
        }
    }

    /**
     * The binding must exist before onViewCreated, which reads several of its views.
     */
    override fun createLoadedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_detail, parent, false
        )
        return binding.root
    }

    /**
     * The cast throws ClassCastException if data is not an AnchorDetail. The tracking fields are
     * set before trackFragment fires the "view_anchor_detail" event.
     */
    override fun handleSuccessResponse(response: ApiResponse<*>) {
        mAnchorDetail = response.data as AnchorDetail
        trackNode.set("user_id", mAnchorDetail?.userId)
        trackNode.set("user_type", mAnchorDetail?.role)
        trackNode.set("online_state", mAnchorDetail?.state)
        trackFragment("view_anchor_detail")
        mAnchorDetail?.let { anchor ->
            binding.ivAvatar.loadImageResized(anchor.avatar)
            binding.header.ivAvatar.loadImageResized(anchor.avatar)
            binding.tvNameTop.text = anchor.userName
            binding.header.tvName.text = anchor.userName
            binding.header.tvId.text =
                ResourceHelper.getString(R.string.detail_header_id, anchor.userId)
            binding.header.tvCountry.text = anchor.country

            val about = anchor.about
            binding.header.tvAbout.visibility =
                if (about.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.header.tvAbout.text = about

            binding.viewMessage.setOnClickListener {
                NavigationActivity.launch(
                    requireContext(),
                    13,
                    ChatFragment.buildArgs(anchor.userId, anchor.userName)
                )
            }
            binding.viewVideoChat.setOnClickListener {
                LiveChatActivity.launch(
                    requireContext(),
                    anchor.userId, anchor
                )
            }
            // The price is looked up per user from the cache; the same formatted text goes to the
            // header and the bottom bar, and the free badge shows only when UserManager reports
            // that price as free.
            val videoChatPrice = VideoChatPriceCache.getVideoChatPrice(anchor.userId)
            val text = ResourceHelper.getString(R.string.detail_header_video_chat_price, videoChatPrice)
            binding.header.tvPrice.text = text
            binding.tvPrice.text = text
            binding.tvFree.visibility =
                if (UserManager.instance.isFree(videoChatPrice)) View.VISIBLE else View.GONE
            // getInt returns -1 when the key is absent, and -1 also means none was passed to
            // createBundle; only then is the response's state used. For example, an argument of 2
            // wins over any anchor.state.
            val currentState = arguments?.getInt("online_status", -1) ?: -1
            var onlineStatus = if (currentState == -1) anchor.state else currentState
            setStatus(onlineStatus, binding.tvAnchorOnline, false)
            onlineStatus = if (currentState == -1) anchor.state else currentState
            setStatus(onlineStatus, binding.header.tvOnlineStatus, false)
            // The callback object lets FollowingView read the user id and write follow changes
            // back into this AnchorDetail, so later reads of isFollowed see the toggle.
            binding.header.followingView.refreshState(anchor.isFollowed, object : FollowingView.AnchorItem {
                override fun getUserId(): String {
                    return anchor.userId
                }

                override fun setFollowed(followed: Boolean) {
                    anchor.isFollowed = followed
                }
            })

            if (about != null) {
                binding.header.tvAbout.visibility =
                    if (about.isNotEmpty()) View.VISIBLE else View.GONE
                binding.header.tvAbout.text = about
            }
            // Each of these registers an observer on the activity-scoped view model; LiveData
            // delivers its latest value on registration, so media already fetched in onPreRequest
            // is rendered right away.
            renderVoiceView()
            createDetailBanner(anchor)
            createLanguageLabels(anchor)
            createFavouriteLabels(anchor)
            createVideoListFragment(anchor)
        }
    }

    /**
     * Ignores updates for other users and repeats of the current state. Storing the new state
     * first makes the next comparison use it; only the header label also gets its background
     * changed.
     */
    override fun onAnchorStateUpdate(uid: String, status: Int, unionCode: String) {
        if (mAnchorDetail != null && uid == mAnchorDetail!!.userId) {
            if (status != mAnchorDetail!!.state) {
                mAnchorDetail!!.state = status
                setStatus(mAnchorDetail!!.state, binding.tvAnchorOnline, false)
                setStatus(mAnchorDetail!!.state, binding.header.tvOnlineStatus, changeBackground = true)
            }
        }
    }


    /**
     * Runs on the main thread for any LabeledText event and closes the host activity if it is
     * still alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedReportEvent(reportEvent: LabeledText) {
        if (activity.isActivityAlive()) {
            activity?.finish()
        }
    }

    /**
     * Pairs with onDestroy, which undoes both registrations.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CacheHelper.cacheOnce(this)
        AnchorConnection.instance.addCallback(this)
    }

    /**
     * Releases the animation, banner and audio player before the cache and callback registrations
     * are removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.header.voiceLottie.cancelAnimation()
        binding.header.banner.destroy()
        AudioPlayer.instance.stop()
        CacheHelper.replaceInCache(this)
        AnchorConnection.instance.removeCallback(this)
    }

    /**
     * Stops voice playback whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.stopAndNotify()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent status bar with light icons, while headSpace takes the status bar's place
        // so the toolbar content starts below it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        ImmersionBar.setStatusBarView(this, binding.headSpace)
        binding.viewMore.setOnClickListener {
            if (mAnchorDetail != null) {
                BaseDialog.show(MoreOptionsDialog(requireContext(), mAnchorDetail!!))
            }
        }
        binding.viewBack.setOnClickListener {
            activity?.finish()
        }
        // Tapping the tip stores true under "show_call_video_tip" and removes the view, so the key
        // records that the tip was dismissed.
        binding.tvVideoCallTip.setOnClickListener {
            PreferenceUtil.putValue(
                defaultPrefs,
                "show_call_video_tip",
                true
            )
            it.removeFromParent()
        }
        val showCallVideoTip =
            defaultPrefs.getBoolean("show_call_video_tip", false)
        // A stored true removes the tip on every later visit before it is seen.
        if (showCallVideoTip) {
            binding.tvVideoCallTip.removeFromParent()
        }
        // At the bottom of the header scroll, the compact header info, white toolbar, dark icons
        // and call tip appear; back in the middle, all of that is reversed to the transparent
        // look.
        binding.header.nsvHeader.setOnScrollListener(object : ObservableScrollView.OnScrollListener {
            override fun onBottomReached() {
                ViewAnimations.setVisibilityAnimated(
                    binding.headerInfo,
                    View.VISIBLE
                )
                binding.clToolBar.setBackgroundResource(R.color.white)
                binding.headSpace.setBackgroundResource(R.color.white)
                binding.viewBack.setImageResource(R.drawable.ic_svg_back_black)
                binding.viewMore.setImageResource(R.drawable.ic_svg_more_overflow2)
                ViewAnimations.setFadeVisible(binding.tvVideoCallTip, true)
            }

            override fun onMiddle() {
                ViewAnimations.setVisibilityAnimated(
                    binding.headerInfo,
                    View.INVISIBLE
                )
                ViewAnimations.setFadeVisible(binding.tvVideoCallTip, false)
                binding.viewBack.setImageResource(R.drawable.ic_svg_back_white)
                binding.viewMore.setImageResource(R.drawable.ic_svg_more_overflow)
                binding.clToolBar.background = null
                binding.headSpace.background = null
            }
        })
    }

    /**
     * Every emission makes the banner visible; with no photos it falls back to a single avatar
     * image, so the banner is never empty.
     */
    private fun createDetailBanner(anchor: AnchorDetail) {
        viewModel.photosLiveData.observe(viewLifecycleOwner) { mediaInfos ->
            binding.header.banner.visibility = View.VISIBLE
            val images: ArrayList<MediaInfo?> = ArrayList()
            if (mediaInfos.isNullOrEmpty()) {
                images.add(MediaInfo.createImage(anchor.avatar))
            } else {
                images.addAll(mediaInfos)
            }
            binding.header.banner.setIndicator(RTLCircleIndicator(requireContext()))
            val bannerAdapter = DetailBannerAdapter(images)
            // A tap opens VideoPhotoFragment through NavigationActivity with the tapped position
            // and the same list the banner shows, avatar fallback included.
            bannerAdapter.setOnBannerListener(OnBannerListener { data, position ->
                val arguments = VideoPhotoFragment.Companion.buildArguments(
                    position,
                    anchor,
                    images
                )
                NavigationActivity.launch(
                    requireContext(), 14,
                    arguments
                )
            })
            // Binding the banner to the view lifecycle lets it react to the view's lifecycle
            // events; onDestroy still calls destroy explicitly.
            binding.header.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(viewLifecycleOwner)
        }
    }


    /**
     * The media fetches start before the main detail request; their results are only observed once
     * handleSuccessResponse runs.
     */
    override fun onPreRequest() {
        super.onPreRequest()
        viewModel.fetchPhotoMedias(userId)
        viewModel.fetchSoundMedias(userId)
        viewModel.fetchVideoMedias(userId)
    }

    companion object {
        const val TAG = "DetailFragment"

        @JvmStatic
        @JvmOverloads
        fun createBundle(userId: String?, status: Int = -1): Bundle {
            return Bundle().apply {
                putString("user_id", userId)
                putBoolean("setStatusBar", false)
                putInt("online_status", status)
                putBoolean("arg_need_refresh", false)
                putBoolean("arg_load_on_start", true)
            }
        }

        /**
         * Applies the given bundle as-is, normally one built by createBundle; a null bundle leaves
         * userId null.
         */
        fun createFragment(args: Bundle?) = DetailFragment().also {
            it.arguments = args
        }
    }
}
