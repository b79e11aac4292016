// Stand-in for SVGAPlayer's SVGACallback, written for this project.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onStep(frame: Int, percentage: Double)
}
