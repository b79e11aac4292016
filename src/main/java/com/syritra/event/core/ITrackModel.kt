// Something that contributes parameters to a tracked event.
package com.syritra.event.core

interface ITrackModel {
    fun fillTrackParams(trackParams: TrackParams)
}
