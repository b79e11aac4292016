/*
 * A process-wide audio player that plays one track at a time. Static fields hold the single
 * MediaPlayer, the URI it plays and one listener. Starting a track tells the previous listener it
 * stopped, releases the old player and prepares the new one asynchronously. One shared
 * PlayerCallbacks object gets the MediaPlayer events and reads the current static state through
 * the access$ getters; playback begins only in onPrepared. stop clears everything silently,
 * stopAndNotify tells the listener first, and the $default variants fill omitted loop and listener
 * arguments from a bit mask.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayer {
   /**
    * Null when nothing is loaded; play assigns it only after every setup step, including
    * prepareAsync, has succeeded.
    */
   private static MediaPlayer mediaPlayer;
   private static Uri currentUri;
   private static PlaybackListener listener;
   public static final AudioPlayer instance;
   /**
    * Registered on every player that play creates; it keeps no state and reads the static fields
    * when an event arrives.
    */
   private static final PlayerCallbacks callbacks;

   public final boolean isPlaying() {
      MediaPlayer player = mediaPlayer;
      // False when no player exists, and also while the current one is still preparing.
      return player != null ? player.isPlaying() : false;
   }

   /**
    * Clears only the URI and listener; the player itself is handled by releasePlayer, which stop
    * calls first.
    */
   private final void resetState() {
      currentUri = null;
      listener = null;
   }

   private final void releasePlayer() {
      try {
         MediaPlayer mp = mediaPlayer;
         if (mp != null) {
            // Listeners are detached before stop, reset and release, so a discarded player sends
            // no more events into the shared callbacks.
            mp.setOnCompletionListener(null);
            mp.setOnErrorListener(null);
            mp.setOnBufferingUpdateListener(null);
            mp.setOnPreparedListener(null);
            // stop throws IllegalStateException when the player never started, for example while
            // still preparing; catching it lets reset and release still run.
            try {
               mp.stop();
            } catch (IllegalStateException ignored) {
            }
            mp.reset();
            mp.release();
         }
      } catch (Exception ignored) {
      }

      // Cleared even when release threw, so the next play always builds a fresh player.
      mediaPlayer = null;
   }

   public final void stop() {
      this.releasePlayer();
      this.resetState();
   }

   public final void play(Context context, Uri uri, boolean loop, PlaybackListener playbackListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(uri, "uri");
      // The old listener gets the old URI here, before both fields are overwritten for the new
      // track.
      PlaybackListener previousListener = listener;
      if (previousListener != null) {
         previousListener.onStopped(currentUri);
      }

      this.releasePlayer();
      listener = playbackListener;
      currentUri = uri;

      MediaPlayer player = null;
      try {
         player = new MediaPlayer();
         player.setDataSource(context, uri);
         player.setLooping(loop);
         player.setOnCompletionListener(callbacks);
         player.setOnErrorListener(callbacks);
         player.setOnBufferingUpdateListener(callbacks);
         player.setOnPreparedListener(callbacks);
         // Returns at once; onPrepared later calls start on whatever player is current.
         player.prepareAsync();
         mediaPlayer = player;
      } catch (Exception e) {
         if (player != null) {
            player.release();
         }
         mediaPlayer = null;
         currentUri = null;
      }

   }

   /**
    * Bit 4 marks loop as omitted and bit 8 marks the listener, so mask 12 plays once with no
    * listener and mask 0 passes both through.
    */
   public static void play$default(AudioPlayer player, Context context, Uri uri, boolean loop, PlaybackListener playbackListener, int mask, Object marker) {
      if ((mask & 4) != 0) {
         loop = false;
      }

      if ((mask & 8) != 0) {
         playbackListener = null;
      }

      player.play(context, uri, loop, playbackListener);
   }

   public static void play(Context context, Uri uri) {
      instance.play(context, uri, false, null);
   }

   public static void play(Context context, Uri uri, boolean loop) {
      instance.play(context, uri, loop, null);
   }

   public final void playUrl(Context context, String uri, boolean loop, PlaybackListener playbackListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(uri, "uri");
      Uri parsedUri = Uri.parse(uri);
      Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(uri)");
      this.play(context, parsedUri, loop, playbackListener);
   }

   public static void playUrl$default(AudioPlayer player, Context context, String uri, boolean loop, PlaybackListener playbackListener, int mask, Object marker) {
      if ((mask & 4) != 0) {
         loop = false;
      }

      if ((mask & 8) != 0) {
         playbackListener = null;
      }

      player.playUrl(context, uri, loop, playbackListener);
   }

   /**
    * Unlike stop, this gives the current listener an onStopped call with the current URI before
    * clearing the state.
    */
   public static void stopAndNotify() {
      PlaybackListener currentListener = listener;
      if (currentListener != null) {
         currentListener.onStopped(currentUri);
      }

      instance.stop();
   }

   private AudioPlayer() {
   }

   /**
    * These accessors let the nested PlayerCallbacks reach the private static fields.
    */
   public static final PlaybackListener access$getListener$p() {
      return listener;
   }

   public static final MediaPlayer access$getPlayer$p() {
      return mediaPlayer;
   }

   public static final Uri access$getCurrentUri$p() {
      return currentUri;
   }

   static {
      instance = new AudioPlayer();
      callbacks = new PlayerCallbacks();
   }

   public interface PlaybackListener {
      void onStopped(Uri uri);

      void onCompleted(Uri uri);

      void onPrepared2(Uri uri);
   }

   private static final class PlayerCallbacks implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
         MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
      public PlayerCallbacks() {
      }

      @Override
      public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
         Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
      }

      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
         Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
         // The listener is looked up when the event fires, so it is whichever one the latest play
         // call installed.
         PlaybackListener playbackListener = AudioPlayer.access$getListener$p();
         if (playbackListener != null) {
            playbackListener.onCompleted(AudioPlayer.access$getCurrentUri$p());
         }

      }

      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
         Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
         PlaybackListener playbackListener = AudioPlayer.access$getListener$p();
         if (playbackListener != null) {
            playbackListener.onStopped(AudioPlayer.access$getCurrentUri$p());
         }

         // Returning true marks the error as handled, so MediaPlayer does not follow it with
         // onCompletion.
         return true;
      }

      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
         Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
         // Skips a prepare that arrives after stop or a failed play has already cleared the
         // player.
         if (AudioPlayer.access$getPlayer$p() == null) {
            return;
         } else {
            PlaybackListener playbackListener = AudioPlayer.access$getListener$p();
            if (playbackListener != null) {
               playbackListener.onPrepared2(AudioPlayer.access$getCurrentUri$p());
            }

            // The listener hears onPrepared2 before playback starts; start then runs on the
            // current static player.
            MediaPlayer player = AudioPlayer.access$getPlayer$p();
            if (player != null) {
               player.start();
            }

         }
      }
   }
}
