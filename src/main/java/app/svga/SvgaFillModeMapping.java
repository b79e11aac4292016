/*
 * Maps each SVGAImageView.FillMode ordinal to a fixed number: Backward 1, Forward 2, Clear 3, and
 * any other mode the array default 0.
 */
package app.svga;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * SVGAImageView.FillMode 到 switch 分支序号的映射
 */
@kotlin.Metadata
public final class SvgaFillModeMapping {
    /**
     * Sized to the enum's constant count, so every ordinal is in range.
     */
    public static final int[] $SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode = new int[SVGAImageView.FillMode.values().length];

    static {
        $SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Backward.ordinal()] = 1;
        $SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Forward.ordinal()] = 2;
        $SwitchMap$com$opensource$svgaplayer$SVGAImageView$FillMode[SVGAImageView.FillMode.Clear.ordinal()] = 3;
    }
}
