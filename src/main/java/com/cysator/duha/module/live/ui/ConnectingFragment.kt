/*
 * Shows the screen seen while a video call connects. It loads the other user's profile through the
 * activity-scoped LiveVideoCallViewModel and fills in the avatars, name with age, flag, country
 * and per-minute price. It then swaps the background to that user's first photo. In onCreate the
 * fragment registers itself as the call listener, so a terminated call closes the host activity
 * and shows the end reason as a toast. Cancel leaves the channel, and onDestroyView stops the
 * animations and releases the background video.
 */
package com.cysator.duha.module.live.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import call.CallEventListener
import app.core.CountryFlags
import app.core.VideoChatPriceCache
import app.session.AppSession
import app.ui.AgeCalculator
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import core.FragmentViewModel
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentConnectingBinding
import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import kotlinx.coroutines.launch

class ConnectingFragment : BaseFragment<FragmentViewModel>(), CallEventListener {

    private lateinit var binding: FragmentConnectingBinding

    /**
     * Scoped to the activity, so userId and callType are shared with the activity's other users of
     * this view model; lazy because requireActivity() only works once the fragment is attached.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            LiveVideoCallViewModel::class.java
        )
    }

    /**
     * Every entry is cancelled and the list emptied in onDestroyView, so no animator outlives the
     * view.
     */
    private val animatorList = ArrayList<Animator>()

    /**
     * Picks the background in order: first photo url, then cover, then avatar; e.g. photos null
     * and cover empty loads the avatar.
     */
    private fun playPhotosBackground(info: AnchorInfo, list: List<MediaInfo>? = null) {
        val isEmpty = list.isNullOrEmpty()
        if (isEmpty) {
            // 无照片时显示封面，封面为空则显示头像
            binding.ivBg.loadImageResized(if (info.cover.isNullOrEmpty()) info.avatar else info.cover)
        } else {
            val url = list!!.first().url
            binding.ivBg.loadImageResized(url)
        }
    }

    private fun setUpViews() {
        binding.viewCancel.setOnClickListener {
            // Tapping cancel ends the call with ERR_CONNECT_FAILED as the reason.
            viewModel.leaveChannel(CallEnd.ERR_CONNECT_FAILED)
        }

        // play connecting animation
        binding.connectingAnim.playAnimation()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  DataBindingUtil.inflate(inflater,
            R.layout.fragment_connecting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        // Runs in the fragment's lifecycleScope; photos are requested only after user info
        // arrives, and a null result ends the call with ERR_NO_CONNECTION instead.
        lifecycleScope.launch {
            // 获取用户信息
            val userInfo = viewModel.getAndSetUserInfo(viewModel.userId)
            if (userInfo != null) {
                showUserInfo(userInfo)
                // 动态背景
                playDynamicBackground(userInfo)
            } else {
                // 获取用户信息失败，关闭视频
                onCallTerminate(viewModel.userId, CallEnd.ERR_NO_CONNECTION)
            }
        }
    }

    private fun playDynamicBackground(userInfo: AnchorInfo) {
        lifecycleScope.launch {
            val photos = viewModel.getPhotos(viewModel.userId)
            playPhotosBackground(userInfo, photos)
        }
    }

    private fun showUserInfo(userInfo: AnchorInfo) {
        // 头像
        when(viewModel.callType) {
            // For these call types the remote avatar goes left and the local user's right; every
            // other type swaps sides, and a missing local avatar loads an empty string.
            CallType.RING, CallType.AIB, CallType.FACE, CallType.MOCK -> {
                binding.ivLeftAvatar.loadImageResized(userInfo.avatar)
                binding.ivRightAvatar.loadImageResized(UserCenter.user?.avatar.orEmpty())
            }
           else -> {
               binding.ivRightAvatar.loadImageResized(userInfo.avatar)
               binding.ivLeftAvatar.loadImageResized(UserCenter.user?.avatar.orEmpty()) }
        }

        // 用户名、年龄
        val age = AgeCalculator.calculateAge(userInfo.birthday)
        // Age is appended only when positive, e.g. "name,25"; zero or less shows the name alone.
        binding.tvName.text = if (age > 0) {
            String.format("%s,%s", userInfo.userName, age)
        } else {
            userInfo.userName
        }

        // 国家、国旗
        val flag = CountryFlags.getFlag(userInfo.countryCode)
        binding.ivCountry.setImageDrawable(flag)
        // The flag is hidden when no drawable exists for the country code, while the country text
        // is still set.
        binding.ivCountry.visibility = if (flag != null) View.VISIBLE else View.GONE
        binding.tvCountry.text = userInfo.country

        // 价格
        binding.tvPrice.text = ResourceHelper.getString(
            R.string.profile_coin_cost_per_minute,
            VideoChatPriceCache.getVideoChatPrice(userInfo.userId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        animatorList.forEach {
            it.cancel()
        }
        animatorList.clear()

        // 动态背景视频、动画关闭、释放
        binding.videoBg.release()

        binding.connectingAnim.cancelAnimation()
        binding.heartConnecting.cancelAnimation()
    }

    override fun onCallTerminate(userId: String, reason: CallEnd?) {
        // The activity is finished before the toast, which uses the app context so it can still
        // show; a null reason or empty msg closes silently.
        activity?.finish()
        if (!reason?.msg.isNullOrEmpty()) {
            ToastUtil.showToast(AppSession.getAppContext(), reason?.msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hooks this fragment into the view model so call-end events reach onCallTerminate.
        viewModel.setVideoListener(this)
    }

    companion object {
        /**
         * Creates the fragment with the given bundle as its arguments.
         */
        fun newInstance(args: Bundle): ConnectingFragment {
            return ConnectingFragment().apply {
                arguments = args
            }
        }
    }
}
