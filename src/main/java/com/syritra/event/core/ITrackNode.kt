// A tracking node inside a page; the walk continues with its parent node.
package com.syritra.event.core

interface ITrackNode : ITrackModel {
    fun parentTrackNode(): ITrackNode?
}
