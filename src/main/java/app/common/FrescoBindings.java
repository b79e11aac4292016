/*
 * Data-binding adapter that loads an image URL into a Fresco SimpleDraweeView. If the view already
 * has a measured size, it builds an image request resized to that size; otherwise it loads the URL
 * as given. Both paths reuse the view's existing controller, enable tap-to-retry and autoplay
 * animations.
 */
package app.common;

import android.net.Uri;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

/** Fresco 图片绑定适配器：处理图片的加载、缩放与旧控制器复用。 */
public final class FrescoBindings {
    public static final FrescoBindings INSTANCE = new FrescoBindings();

    private FrescoBindings() {
    }

    /** 加载图片 URL，视图已有尺寸时按视图宽高缩放。 */
    @BindingAdapter("frescoLoadUrl")
    public static final void loadUrl(SimpleDraweeView imageView, String imageUrl) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A null URL leaves the view's current image unchanged.
        if (imageUrl == null) return;

        // Width and height are 0 before layout, so a bind that happens before the first layout
        // takes the unresized branch.
        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                // Resize options let Fresco decode at about the view's pixel size; for example, a
                // 300x300 view decodes a large photo near 300x300.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setResizeOptions(new ResizeOptions(imageView.getWidth(), imageView.getHeight())).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true)
                    .setAutoPlayAnimations(true)
                    .setOldController(imageView.getController())
                    .setImageRequest(request)
                    .build();
                imageView.setController(controller);
        } else {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setTapToRetryEnabled(true)
                    .setAutoPlayAnimations(true)
                    .setOldController(imageView.getController())
                    .setUri(imageUrl)
                    .build();
                imageView.setController(controller);
        }
    }
}
