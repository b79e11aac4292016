// Stand-in for SVGAPlayer's SVGAVideoEntity, written for this project: the movie's size, frame rate and frame count.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(val width: Float, val height: Float, val FPS: Int, val frames: Int)
