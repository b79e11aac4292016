// Unread message count shown on the chat tab; a change posts RefreshEvent.
package app.state

object UnreadCounter {
    var totalCount = 0
        private set

    fun setOtherCount(count: Int) {
        totalCount = count
        CacheHelper.removeFromCache(RefreshEvent())
    }

    fun reset() {
        setOtherCount(0)
    }
}
