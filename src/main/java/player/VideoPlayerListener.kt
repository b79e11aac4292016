package player

// Load events of a card video player (ShowVideoWrapPlayer).
interface VideoPlayerListener {
    fun onPrepared()
    fun onError(message: String?)
}
