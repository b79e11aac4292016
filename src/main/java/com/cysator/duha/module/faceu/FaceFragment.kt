/*
 * Shows on-cam anchors one card at a time. Fetched anchors queue in pending, and showNext takes
 * the head, builds a FaceItemView and places it in faceLayout. The card's callbacks drive the next
 * step: a skip moves on, a prepared video spends an on-cam count, a video click opens the VIP
 * dialog and a match opens the anchor's detail page. No card appears until the balance is known.
 * Pausing removes the card, and resuming shows the next one.
 */
package com.cysator.duha.module.faceu

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseDialog
import app.dialog.FaceVipDialog
import com.cysator.duha.R
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.faceu.UserClickLikeResponse
import com.cysator.duha.data.model.match.MatchAnchorItem
import com.cysator.duha.databinding.FragmentFaceBinding
import com.cysator.duha.module.detail.DetailFragment
import com.cysator.duha.module.faceu.view.FaceItemView
import com.cysator.duha.module.home.NavigationActivity
import com.gyf.immersionbar.ImmersionBar
import core.FragmentViewModel

// ON_CAM tab: shows the on-cam anchors one match card at a time over the shared card video player.
class FaceFragment : BaseFragment<FragmentViewModel>(), FaceItemView.MatchCallback {

    private lateinit var binding: FragmentFaceBinding
    private lateinit var viewModel: FaceViewModel
    /**
     * Holds anchors fetched but not yet shown. It lives on the fragment, so it outlives the view
     * between onDestroyView and the next view.
     */
    private val pending = ArrayDeque<MatchAnchorItem>()
    /**
     * Stays false until the balance LiveData reports past its initial value; until then showNext
     * does nothing.
     */
    private var balanceKnown = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face, container, false)
        ImmersionBar.setStatusBarView(this, binding.headSpace)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FaceViewModel::class.java]
        viewModel.anchorsListLiveData.observe(viewLifecycleOwner) { anchors ->
            binding.loading.root.isVisible = false
            // New anchors go behind those still waiting, so cards appear in fetch order.
            pending.addAll(anchors)
            // The empty view shows only when nothing came back and nothing is still waiting.
            if (pending.isEmpty()) {
                binding.empty.isVisible = true
            } else if (binding.faceLayout.card == null && isResumed) {
                showNext()
            }
        }
        binding.tryAgain.setOnClickListener { fetch() }
        // A new view model holds 0 until its balance request answers: cards wait for the answer.
        var initial = savedInstanceState == null
        viewModel.remainCountLiveData.observe(viewLifecycleOwner) {
            // On a fresh start the first emission is the held value and is skipped. After a
            // recreation the held value already came from the server, so the first emission
            // counts. Once the balance is known, later emissions change nothing here.
            if (initial) initial = false else if (!balanceKnown) {
                balanceKnown = true
                if (isResumed) showNext()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After onPause no card is left, so each resume shows a new card.
        if (binding.faceLayout.card == null) showNext()
    }

    override fun onPause() {
        super.onPause()
        // Removing the card calls its destroy; the anchor it showed is not put back in pending.
        binding.faceLayout.showCard(null)
    }

    override fun onDestroyView() {
        viewModel.cancel()
        super.onDestroyView()
    }

    private fun fetch() {
        binding.empty.isVisible = false
        binding.loading.root.isVisible = true
        viewModel.fetchAnchors()
    }

    private fun showNext() {
        // Until the balance is known, no card is shown and no fetch starts.
        if (!balanceKnown) return
        val item = pending.removeFirstOrNull()
        if (item == null) {
            binding.faceLayout.showCard(null)
            // Refetches only when viewModel.isActive() is false; the observer then queues the
            // results and shows one of them.
            if (!viewModel.isActive()) fetch()
            return
        }
        val card = FaceItemView(requireContext(), item)
        card.setCallback(this)
        binding.faceLayout.showCard(card)
        // The video view is shown before binding, and onVideoStopped hides it again.
        binding.leftVideo.isVisible = true
        // The card's flag is true only when hasChance() holds and the anchor has a non-empty
        // on-cam video URL.
        card.bindVideo(binding.leftVideo, viewModel.hasChance() && !item.anchorInfo?.onCamVideo.isNullOrEmpty())
    }

    private fun openVip() {
        BaseDialog.show(FaceVipDialog(requireContext()) {
            // The dialog's action opens the VIP page with route "on_cam" and this fragment's track
            // params.
            NavigationActivity.launch(requireContext(), "on_cam", trackNode.trackParams)
        })
    }

    override fun onSkipped() {
        showNext()
    }

    override fun matchSuccess(
        matchAnchorItem: MatchAnchorItem,
        likeResponse: UserClickLikeResponse,
        sharedViews: List<Pair<View, String>>
    ) {
        val uid = matchAnchorItem.anchorInfo?.userId ?: return
        NavigationActivity.launchDetail(
            requireContext(), 5,
            DetailFragment.createFragment(DetailFragment.createBundle(uid))
        )
    }

    override fun onVideoPrepared(matchAnchorItem: MatchAnchorItem) {
        // An on-cam count is spent only when the card's video is ready, keyed by the anchor's user
        // id.
        matchAnchorItem.anchorInfo?.userId?.let { viewModel.consumeOnCamCount(it) }
    }

    override fun onVideoClicked() {
        openVip()
    }

    override fun onVideoStopped() {
        binding.leftVideo.isVisible = false
    }

    companion object {
        fun newInstance(): FaceFragment = FaceFragment().apply { arguments = Bundle() }
    }
}
