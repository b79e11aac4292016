/*
 * Extension-style helpers, with the receiver as the first parameter, for views. They set start
 * drawables, cancel view animations, and load images through Fresco: plain, resized to the view,
 * blurred, or as a one-shot GIF. They also play SVGA and Lottie animations, turn underline spans
 * into numbered click targets, and convert small values to text. The GIF path joins
 * AnimationVisibilityListener and SingleLoopBackend, so the view shows for one loop and then
 * hides; the SVGA file path likewise hides its view when playback finishes. The Fresco loads pass
 * the view's current controller to setOldController so it can be reused.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ViewExtensionsKt {
   /**
    * Does nothing when the resource resolves to null. The bounds must be set because
    * setCompoundDrawables draws with existing bounds. The drawable goes in the left slot, and top,
    * right and bottom are cleared.
    */
   public static final void setStartDrawableRes(TextView $this$setStartDrawableRes, @DrawableRes int drawableRes) {
      Intrinsics.checkNotNullParameter($this$setStartDrawableRes, "<this>");
      Drawable drawable = ContextCompat.getDrawable($this$setStartDrawableRes.getContext(), drawableRes);
      if (drawable != null) {
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         $this$setStartDrawableRes.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
      }

   }

   public static final void clearViewAnimation(View $this$clearViewAnimation) {
      Intrinsics.checkNotNullParameter($this$clearViewAnimation, "<this>");
      // The running animation is cancelled before clearAnimation, and its listener is detached
      // only if an animation is still attached afterwards.
      Animation animation = $this$clearViewAnimation.getAnimation();
      if (animation != null) {
         animation.cancel();
      }

      $this$clearViewAnimation.clearAnimation();
      animation = $this$clearViewAnimation.getAnimation();
      if (animation != null) {
         animation.setAnimationListener(null);
      }

   }

   public static final void loadImage(SimpleDraweeView $this$loadImage, String url, ResizeOptions options) {
      Intrinsics.checkNotNullParameter($this$loadImage, "<this>");
      // A null url becomes an empty Uri, and null options mean no resize. RGB_565 decodes with no
      // alpha at 2 bytes per pixel, half of ARGB_8888.
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url)).setResizeOptions(options).setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build()).build();
      $this$loadImage.setController(((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder()
            .setOldController($this$loadImage.getController())).setImageRequest(request).build());
   }

   public static final void loadGifFile(final SimpleDraweeView $this$loadGifFile, File file) {
      Intrinsics.checkNotNullParameter($this$loadGifFile, "<this>");
      // A missing path, or one that is not a regular file, leaves the view and its visibility
      // untouched.
      if (file != null && file.exists() && file.isFile()) {
         $this$loadGifFile.setVisibility(View.VISIBLE);
         $this$loadGifFile.setController(Fresco.newDraweeControllerBuilder()
               .setOldController($this$loadGifFile.getController())
               .setAutoPlayAnimations(true)
               .setUri(Uri.fromFile(file))
               .setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
               Intrinsics.checkNotNullParameter(id, "id");
               // Only animated results get the one-shot setup; a static image is simply displayed.
               if (anim instanceof AnimatedDrawable2) {
                  AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2)anim;
                  // An animation already running is left as it is.
                  if (!animatedDrawable2.isRunning()) {
                     animatedDrawable2.setAnimationListener(new AnimationVisibilityListener($this$loadGifFile));
                     AnimationBackend animationBackend = animatedDrawable2.getAnimationBackend();
                     // play the animation a single time
                     animatedDrawable2.setAnimationBackend(new SingleLoopBackend(animationBackend));
                     // Starting fires onAnimationStart, which makes the view visible; after the
                     // single loop, onAnimationStop hides it.
                     animatedDrawable2.start();
                  }
               }

            }
         }).build());
      }

   }

   public static final void loadBlurredImage(SimpleDraweeView $this$loadBlurredImage, String url, int blurRadius, int iterations) {
      Intrinsics.checkNotNullParameter($this$loadBlurredImage, "<this>");
      // A null or empty url returns early and keeps whatever image the view already shows.
      if (url == null || url.length() == 0) {
         return;
      }

      // The postprocessor takes iterations first and radius second, the reverse of this method's
      // parameter order.
      ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius));
      // Before layout, width and height are 0, so the image is decoded at full size instead of the
      // view size.
      if ($this$loadBlurredImage.getWidth() > 0 && $this$loadBlurredImage.getHeight() > 0) {
         builder = builder.setResizeOptions(new ResizeOptions($this$loadBlurredImage.getWidth(), $this$loadBlurredImage.getHeight()));
      }

      ImageRequest request = builder.build();
      $this$loadBlurredImage.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setOldController($this$loadBlurredImage.getController()).build());
   }

   /**
    * Bit 2 defaults the radius to 25 and bit 4 defaults iterations to 5, so mask 6 gives a
    * 25-radius blur applied 5 times.
    */
   public static void loadBlurredImage$default(SimpleDraweeView view, String url, int blurRadius, int iterations, int mask, Object marker) {
      if ((mask & 2) != 0) {
         blurRadius = 25;
      }

      if ((mask & 4) != 0) {
         iterations = 5;
      }

      loadBlurredImage(view, url, blurRadius, iterations);
   }

   public static final void loadImageResized(SimpleDraweeView $this$loadImageResized, String url) {
      Intrinsics.checkNotNullParameter($this$loadImageResized, "<this>");
      // Same rule as the blurred load: resize to the view only once it has a measured, nonzero
      // size.
      if ($this$loadImageResized.getWidth() > 0 && $this$loadImageResized.getHeight() > 0) {
         loadImage($this$loadImageResized, url, new ResizeOptions($this$loadImageResized.getWidth(), $this$loadImageResized.getHeight()));
      } else {
         loadImage($this$loadImageResized, url, (ResizeOptions)null);
      }

   }

   /**
    * Opening the stream can throw FileNotFoundException to the caller even after the existence
    * check. A missing file does nothing.
    */
   public static final void playSvgaFile(final SVGAImageView $this$playSvgaFile, File file) throws FileNotFoundException {
      Intrinsics.checkNotNullParameter($this$playSvgaFile, "<this>");
      if (file != null && file.exists() && file.isFile()) {
         SVGAParser parser = SVGAParser.Companion.shareParser();
         FileInputStream stream = new FileInputStream(file);
         String name = file.getName();
         Intrinsics.checkNotNullExpressionValue(name, "file.name");
         // On success the view becomes visible, takes the decoded item and starts. On a decode
         // error nothing happens, so the view keeps its previous state.
         SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
               Intrinsics.checkNotNullParameter(videoItem, "videoItem");
               $this$playSvgaFile.setVisibility(View.VISIBLE);
               $this$playSvgaFile.setVideoItem(videoItem);
               $this$playSvgaFile.startAnimation();
            }

            @Override
            public void onError() {
            }
         };
         parser.decodeFromInputStream(stream, name, completion, true, null, null);
         // Set right after the decode request and before it completes; once playback finishes, the
         // view is hidden.
         $this$playSvgaFile.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
               $this$playSvgaFile.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
         });
      }

   }

   /**
    * Each underline span gets a ClickableSpan over the same range, keeping its underline. The
    * listener receives the span's position in getSpans order, so in a text with two underlined
    * words, clicking the second passes 1.
    */
   public static final SpannableString makeUnderlinesClickable(Spanned $this$makeUnderlinesClickable, final Function1<? super Integer, Unit> listener) {
      Intrinsics.checkNotNullParameter($this$makeUnderlinesClickable, "<this>");
      Intrinsics.checkNotNullParameter(listener, "listener");
      SpannableString spannable = new SpannableString($this$makeUnderlinesClickable);
      UnderlineSpan[] underlineSpans = (UnderlineSpan[])spannable.getSpans(0, $this$makeUnderlinesClickable.length(), UnderlineSpan.class);
      if (underlineSpans != null) {
         int offset = 0;
         int count = underlineSpans.length;
         int index = 0;

         while(index < count) {
            UnderlineSpan span = underlineSpans[index];
            // Copied per iteration so each click handler captures its own index rather than the
            // shared counter.
            final int currentOffset = offset;
            spannable.setSpan(new ClickableSpan() {
               @Override
               public void onClick(View widget) {
                  Intrinsics.checkNotNullParameter(widget, "widget");
                  listener.invoke(currentOffset);
               }

               @Override
               public void updateDrawState(TextPaint ds) {
                  Intrinsics.checkNotNullParameter(ds, "ds");
                  ds.setUnderlineText(true);
               }
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 33);
            ++offset;
            ++index;
         }
      }

      return spannable;
   }

   /**
    * Returns the former parent so a caller can re-add the view elsewhere, or null when it has no
    * parent. A parent that is not a ViewGroup fails the cast.
    */
   public static final ViewGroup removeFromParent(View $this$removeFromParent) {
      Intrinsics.checkNotNullParameter($this$removeFromParent, "<this>");
      ViewParent viewParent = $this$removeFromParent.getParent();
      if (viewParent != null) {
         ViewGroup parent = (ViewGroup)viewParent;
         parent.removeView($this$removeFromParent);
         return parent;
      } else {
         return null;
      }
   }

   public static final void playLottieUrl(LottieAnimationView $this$playLottieUrl, String url) {
      Intrinsics.checkNotNullParameter($this$playLottieUrl, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      if (StringsKt.startsWith(url, "file:///android_asset/", false)) {
         $this$playLottieUrl.setAnimation(StringsKt.removePrefix(url, "file:///android_asset/"));
      } else {
         $this$playLottieUrl.setAnimationFromUrl(url);
      }

      $this$playLottieUrl.playAnimation();
   }

   /**
    * A null drawable clears all four compound drawables.
    */
   public static final void setStartDrawable(TextView $this$setStartDrawable, Drawable drawable) {
      Intrinsics.checkNotNullParameter($this$setStartDrawable, "<this>");
      if (drawable != null) {
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }

      $this$setStartDrawable.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
   }

   public static final String getSufficiencyLabel(long $this$sufficiencyLabel) {
      // The threshold is inclusive: 60 gives "sufficient" and 59 gives "insufficient".
      return $this$sufficiencyLabel >= 60L ? "sufficient" : "insufficient";
   }

   public static final String toYesNoText(boolean $this$yesNoText) {
      return $this$yesNoText ? "yes" : "no";
   }

   /**
    * Decodes from assets and plays through an SVGADrawable. Unlike the file variant, it never
    * changes visibility and sets no finish callback.
    */
   public static final void playSvgaAsset(final SVGAImageView $this$playSvgaAsset, String assetFileName) {
      Intrinsics.checkNotNullParameter($this$playSvgaAsset, "<this>");
      Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
      SVGAParser parser = SVGAParser.Companion.shareParser();
      SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
         @Override
         public void onComplete(SVGAVideoEntity videoItem) {
            Intrinsics.checkNotNullParameter(videoItem, "videoItem");
            $this$playSvgaAsset.setImageDrawable(new SVGADrawable(videoItem));
            $this$playSvgaAsset.startAnimation();
         }

         @Override
         public void onError() {
         }
      };
      parser.decodeFromAssets(assetFileName, completion, null);
   }
}
