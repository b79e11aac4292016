/*
 * Plays short raw sound resources by name through a SoundPool limited to one stream. Loads stop
 * after a fixed count, and play does nothing until resume is called, since playback starts
 * disabled; pause both disables play and pauses whatever is playing.
 */
package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.util.HashMap;
import java.util.Map;

import app.session.AppSession;

public class SoundPlayer {
    private SoundPool soundPool;
    private boolean enabled;
    /**
     * Counts down on each load; at 0 further loads are ignored, and a negative start never reaches
     * 0, so it sets no limit.
     */
    private int remainingSlots;
    private String currentName;
    private Map<String, Integer> sounds;

    public SoundPlayer(int maxLoadSounds) {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);

        AudioAttributes.Builder audio = new AudioAttributes.Builder();
        audio.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(audio.build());
        soundPool = builder.build();

        remainingSlots = maxLoadSounds;
        sounds = new HashMap<>();
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public SoundPlayer loadSound(Context context, @NonNull String sound, @RawRes int resid) {
        // With maxLoadSounds 2, loadDefaultSounds loads slot_start and slot_playing and skips
        // slot_end. Reusing a name replaces its id but still uses a slot.
        if (remainingSlots == 0) return this;
        remainingSlots--;
        sounds.put(sound, soundPool.load(context, resid, 1));
        return this;
    }

    public void loadDefaultSounds() {
        loadSound(AppSession.getAppContext(), "slot_start", 2131886103);
        loadSound(AppSession.getAppContext(), "slot_playing", 2131886102);
        loadSound(AppSession.getAppContext(), "slot_end", 2131886101);
    }

    public void play(@NonNull String name, boolean loop) {
        if (!sounds.containsKey(name)) return;
        if (!enabled) return;
        currentName = name;
        // Loop -1 repeats until stopped, 0 plays once. SoundPool loads asynchronously, so a play
        // right after loading may be silent.
        soundPool.play(sounds.get(name), 1.0f, 1.0f, 1, loop ? -1 : 0, 1.0f);
    }

    public void pause() {
        enabled = false;
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    public void resume() {
        enabled = true;
    }
}
