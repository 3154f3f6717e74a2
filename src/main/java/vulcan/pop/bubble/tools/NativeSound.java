/*
 * Loads every asset under "sounds_ogg" into a SoundPool on a background task and plays them by
 * asset path through static methods. The pool, the sound-id map and the map of looping streams are
 * static, so they are shared across instances, and every static method does nothing until initDone
 * is set at the end of loading. Looping sounds are tracked by name so they can be paused, resumed
 * and stopped; one-shot sounds are not tracked. Creating another NativeSound clears initDone and
 * rebuilds the pool and maps.
 */
package vulcan.pop.bubble.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NativeSound {

    private static boolean initDone;
    private Activity activity;
    private AudioManager audioManager;
    /**
     * volume holds the music stream's current level as a fraction of its maximum: 6 of 15 gives
     * 0.4.
     */
    private float volume, actVolume, maxVolume;
    private String sounds[];
    /**
     * The stream cap applies to both the old and the new SoundPool constructors.
     */
    private int maxStreams = 32; // default
    static private SoundPool soundPool;
    static private HashMap<String, Integer> soundsMap;
    static private HashMap<String, Integer> currentLoopingStreamsMap;

    public NativeSound(Activity activity) {
        // Blocks the static methods until the background load has finished.
        initDone = false;
        this.activity = activity;
        new loadSounds().execute();
    }

    private String[] listFiles(String rootFolder) {
        try {
            return activity.getAssets().list(rootFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void createNewSoundPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(maxStreams)
                .build();
    }

    private void createOldSoundPool() {
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    private class loadSounds extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("sounds", "Loading sounds started");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Float division; the int results are widened to float before dividing.
            volume = actVolume / maxVolume;
            sounds = listFiles("sounds_ogg");
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // SoundPool.Builder and AudioAttributes need API 21, so older devices use the
            // deprecated constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                createNewSoundPool();
            } else {
                createOldSoundPool();
            }

            soundsMap = new HashMap<>();
            currentLoopingStreamsMap = new HashMap<>();

            int currentSound;
            try {
                // If the asset listing failed, sounds is null; the NullPointerException is caught
                // below and initDone still becomes true with an empty map. A failure partway
                // through keeps the sounds loaded so far and skips the rest.
                for (int i = 0; i < sounds.length; ++i) {
                    AssetFileDescriptor afd = activity.getAssets().openFd("sounds_ogg/" + sounds[i]);
                    currentSound = soundPool.load(afd, 1);
                    afd.close();
                    soundsMap.put("sounds_ogg/" + sounds[i], currentSound);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            initDone = true;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("sounds", "Loading sounds finished");
        }
    }

    /**
     * A loop value of -1 tells SoundPool to repeat until the stream is stopped; 0 plays once.
     */
    public static void playSoundEffect(String sound, boolean looping) {
        if (initDone == true) {
            int loop = 0;
            if (looping)
                loop = -1;

            // A looping sound already playing is not started again. One-shot sounds are never
            // recorded, so they can overlap freely.
            if (!currentLoopingStreamsMap.containsKey(sound)) {
                Integer soundId = soundsMap.get(sound);
                if (soundId != null) {
                    Integer streamId = soundPool.play(soundId, 1.0F, 1.0F, 1, loop, 1.0F);
                    if (loop == -1)
                        currentLoopingStreamsMap.put(sound, streamId);
                }
            }
        }
    }

    /**
     * Only looping streams are tracked, so one-shot effects keep playing through a pause.
     */
    public static void pauseAllEffects() {
        if (initDone == true) {
            for (Integer key : currentLoopingStreamsMap.values()) {
                soundPool.pause(key);
            }
        }
    }

    public static void resumeAllEffects() {
        if (initDone == true) {
            for (Integer key : currentLoopingStreamsMap.values()) {
                soundPool.resume(key);
            }
        }
    }

    /**
     * Works only for looping sounds. Removing the entry lets playSoundEffect start the same sound
     * again.
     */
    public static void stopSoundEffect(String sound) {
        if (initDone == true) {
            Integer currentStream = currentLoopingStreamsMap.get(sound);
            if (currentStream != null) {
                soundPool.stop(currentStream);
                currentLoopingStreamsMap.remove(sound);
            }
        }
    }

    public static void stopAllEffects() {
        if (initDone == true) {
            // copy the keys, stopSoundEffect removes entries from the map
            Set<String> streamsIds = new HashSet<>(currentLoopingStreamsMap.keySet());
            for (String s : streamsIds) {
                stopSoundEffect(s);
            }
        }
    }
}
