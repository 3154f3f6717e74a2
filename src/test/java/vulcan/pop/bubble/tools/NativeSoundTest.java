/*
 * Plays the bundled ogg sounds through NativeSound and records the SoundPool calls it makes with a
 * shadow. The test checks which plays start a stream and that pause, resume and stop reach only
 * the looping stream.
 */
package vulcan.pop.bubble.tools;

import static org.junit.Assert.assertEquals;

import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vulcan.pop.bubble.AppTestCase;

/** J7: the sounds in assets/sounds_ogg, as the native game plays them. */
@Config(shadows = NativeSoundTest.RecordingSoundPool.class)
public class NativeSoundTest extends AppTestCase {
    private static final String MUSIC = "sounds_ogg/music_loop.ogg";
    private static final String POP = "sounds_ogg/pop.ogg";

    @Test
    public void aLoopingSoundPlaysOnceUntilStoppedAndFollowsPauseAndResume() {
        // the sounds load in the AsyncTask started at onCreate, which AppTestCase runs at once
        startApp();
        // calls is static, so anything recorded during start-up is dropped before the checks.
        RecordingSoundPool.calls.clear();

        NativeSound.playSoundEffect(MUSIC, true);
        NativeSound.playSoundEffect(MUSIC, true);
        NativeSound.playSoundEffect(POP, false);
        NativeSound.playSoundEffect("sounds_ogg/none.ogg", false);
        NativeSound.pauseAllEffects();
        NativeSound.resumeAllEffects();
        NativeSound.stopAllEffects();
        NativeSound.playSoundEffect(MUSIC, true);

        // The repeated looping play starts no stream and the unknown file plays nothing. The
        // one-shot stream 2 gets no pause, resume or stop, and after stop the music can start
        // again as stream 3.
        assertEquals(Arrays.asList("play looping -> stream 1", "play once -> stream 2",
                "pause 1", "resume 1", "stop 1", "play looping -> stream 3"), RecordingSoundPool.calls);
    }

    /** Robolectric's SoundPool does nothing on pause, resume and stop: this records them. */
    @Implements(SoundPool.class)
    public static class RecordingSoundPool extends ShadowSoundPool {
        /**
         * Static so the test method can read the list without holding a shadow instance.
         */
        static final List<String> calls = new ArrayList<>();
        private int streams;

        @Override
        @Implementation
        protected int _play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
            // Keeps Robolectric's own record of the play.
            super._play(soundId, leftVolume, rightVolume, priority, loop, rate);
            // A SoundPool loop of -1 means repeat forever; the pre-increment numbers streams from
            // 1, since a stream id of 0 means failure.
            calls.add((loop == -1 ? "play looping" : "play once") + " -> stream " + ++streams);
            return streams;
        }

        @Implementation
        protected void pause(int streamId) {
            calls.add("pause " + streamId);
        }

        @Implementation
        protected void resume(int streamId) {
            calls.add("resume " + streamId);
        }

        @Implementation
        protected void stop(int streamId) {
            calls.add("stop " + streamId);
        }
    }
}
