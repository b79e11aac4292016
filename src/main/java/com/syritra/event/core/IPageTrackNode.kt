// A page (activity) node; the walk continues with the node of the page that opened it.
package com.syritra.event.core

interface IPageTrackNode : ITrackModel {
    fun referrerTrackNode(): ITrackNode?
}
