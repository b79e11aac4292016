/*
 * Shows the media list that a DetailViewModel, shared across the host activity, publishes, and
 * hides the whole view when that list is null or empty. The AnchorDetail passed to newInstance
 * travels through the fragment arguments, is read back in onAttach, and is later forwarded with a
 * tapped item when a row opens a NavigationActivity screen. Each LiveData emission builds a new
 * adapter and rewrites the count header.
 */
package com.cysator.duha.module.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.ResourceHelper
import com.cysator.duha.R
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorDetail
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.databinding.FragmentVideosBinding
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.user.VideoPhotoFragment
import holder.MediaViewHolder
import core.FragmentViewModel
import core.ItemViewHolder

class VideosFragment : BaseFragment<FragmentViewModel>() {

    private lateinit var binding: FragmentVideosBinding
    /**
     * Stays null if the arguments are missing or newInstance was given null.
     */
    var anchorDetail: AnchorDetail? = null

    /**
     * Scoped to the activity, so every fragment in that activity gets the same DetailViewModel;
     * lazy so requireActivity runs only once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(DetailViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The key must match the one written in newInstance.
        anchorDetail = arguments?.getSerializable("user_info") as AnchorDetail?
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets binding before onViewCreated reads it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_videos,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.videosLiveData.observe(viewLifecycleOwner) {
            // A null or empty list hides the whole fragment view and keeps the previous adapter.
            // A later non-empty list makes the view visible again.
            if (it.isNullOrEmpty()) {
                binding.root.visibility = View.GONE
                return@observe
            }
            binding.root.visibility = View.VISIBLE
            // Each emission replaces the adapter and passes true, so every row is built as a
            // video.
            binding.rvItems.adapter = MediaAdapter(true, it)
            // A list of 3 items fills my_videos_format with 3.
            binding.tvVideos.text = ResourceHelper.getString(R.string.my_videos_format, it.size)
        }
    }

    /**
     * Inner, so its click handler can reach the fragment's requireContext and anchorDetail.
     */
    inner class MediaAdapter(
        private val video: Boolean,
        list: List<MediaInfo>
    ) : AbstractAdapter<MediaInfo>(requireContext(), list) {

        override fun createViewHolder(position: Int): ItemViewHolder<MediaInfo> {
            // The callback gets the value the holder passes for the tapped row and sends it on
            // with anchorDetail.
            return MediaViewHolder(video) {
                NavigationActivity.launch(
                    requireContext(),
                    14,
                    VideoPhotoFragment.Companion.buildSingleArguments(anchorDetail, it)
                )
            }
        }
    }

    companion object {
        fun newInstance(detail: AnchorDetail?) = VideosFragment().apply {
            arguments = bundleOf("user_info" to detail)
        }
    }
}
