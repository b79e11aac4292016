// Stand-in for AndroidX Paging 3 (androidx.paging), written for this project: each refresh loads all pages.
package androidx.paging

class PagingState<Key : Any, Value : Any>(val anchorPosition: Int?, val config: PagingConfig)
