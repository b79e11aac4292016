package player;

/** Playback events of one ExoVideoView.play(url, listener) run. */
public interface PlayerListener {
    void onPrepared();

    void onError(String message);

    void onCompletion();
}
