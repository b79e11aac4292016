// Stand-in for AndroidX Paging 3 (androidx.paging), written for this project: each refresh loads all pages.
package androidx.paging

class PagingConfig(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = Int.MAX_VALUE
)
