/*
 * Shows one picture, scaled to fit entirely within the fragment's view while keeping its aspect
 * ratio. The MediaInfo comes from the "media" argument that newInstance stores.
 */
package com.cysator.duha.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cysator.duha.data.model.anchor.MediaInfo
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

// One picture page of VideoPhotoFragment, shown whole on the full screen.
class ImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe cast gives null for a missing or different argument, so the image gets a null
        // url instead of failing on a cast.
        val media = arguments?.getSerializable("media") as? MediaInfo
        return SimpleDraweeView(inflater.context).apply {
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            setImageURI(media?.url)
        }
    }

    companion object {
        fun newInstance(mediaInfo: MediaInfo): ImageFragment {
            return ImageFragment().also { it.arguments = bundleOf("media" to mediaInfo) }
        }
    }
}
