/*
 * Builds an album grid cell in code: a 100 dp square cover with a centred play icon a third of
 * that size. On bind, a locked item loads a blurred cover and any other loads a resized one. The
 * play icon shows only when the holder was made for videos, and a tap on the cover passes that
 * cell's item to onClick.
 */
package holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.ResourceHelper
import app.ui.loadBlurredImage
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.data.model.anchor.MediaInfo
import com.facebook.drawee.view.SimpleDraweeView
import core.ItemViewHolder

// Grid cell of the anchor's albums: the cover (blurred when locked), a play mark for videos; taps go to onClick.
class MediaViewHolder(
    private val video: Boolean,
    private val onClick: (MediaInfo) -> Unit
) : ItemViewHolder<MediaInfo> {

    private lateinit var cover: SimpleDraweeView
    private lateinit var play: ImageView

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.item_detail_media, parent, false)

    override fun findViews(view: View, viewType: Int) {
        val root = view as FrameLayout
        val size = ResourceHelper.dp(100f)
        // The inflated root gets a fixed 100 dp square, replacing any size from the layout file.
        root.layoutParams = ViewGroup.LayoutParams(size, size)
        cover = SimpleDraweeView(view.context)
        root.addView(cover, FrameLayout.LayoutParams(size, size))
        play = ImageView(view.context)
        play.setImageResource(R.drawable.ic_svg_anchor_play)
        // At 100 dp the icon is about 33 dp, since the integer division drops the remainder.
        root.addView(play, FrameLayout.LayoutParams(size / 3, size / 3, android.view.Gravity.CENTER))
    }

    override fun bindViewData(position: Int, model: MediaInfo, viewType: Int) {
        if (model.locked) cover.loadBlurredImage(model.url) else cover.loadImageResized(model.url)
        // Depends only on the constructor flag, so every cell of one holder shows the icon or none
        // does.
        play.visibility = if (video) View.VISIBLE else View.GONE
        // Set again on each bind, so a reused cell reports the item it now shows.
        cover.setOnClickListener { onClick(model) }
    }
}
