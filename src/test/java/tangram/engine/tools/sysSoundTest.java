/*
 * Tests the shared sysSound that YayoGameMidlet creates: a short effect gets a stream id, a
 * looping long sound stops on pause and comes back on resume, and volume steps stay between 0 and
 * the music stream maximum.
 */
package tangram.engine.tools;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;

import com.zdkj.yanyu.egame.YayoGameMidlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

//声音：短音效、长音效随游戏切换后台、音量
@RunWith(RobolectricTestRunner.class)
public class sysSoundTest {
	private ActivityController<YayoGameMidlet> game;
	private sysSound sound;

	@Before
	public void start(){
		// Robolectric's MediaPlayer needs media info for every data source; a 1000 ms clip with no
		// prepare delay lets a player start without a real file.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		game = Robolectric.buildActivity(YayoGameMidlet.class).setup();
		sound = YayoGameMidlet.syssound;
	}

	@Test
	public void shortSound(){
		// With byte 0 and id 2, play is expected to store a positive stream id at index 2 of the
		// private soundStreamID array.
		sound.initSound("beep.wav", (byte)0, (short)2);
		sound.play(2, 0);
		int[] streams = ReflectionHelpers.getField(sound, "soundStreamID");
		assertTrue(streams[2] > 0);
	}

	@Test
	public void longSoundFollowsGame(){
		sound.initSound("beep.wav", (byte)1, (short)3);
		// With byte 1 and a second argument of -1, the player is expected to play and loop.
		sound.play(3, -1);
		assertTrue(sound.player.isPlaying());
		assertTrue(sound.player.isLooping());
		// Pause calls stopThisSound, expected to drop the player, and sets isbackToRepc, which
		// GAME_isBackstageToRece_ex reports as true once and then false.
		game.pause();
		assertNull(sound.player);
		assertTrue(systoolsex.GAME_isBackstageToRece_ex());
		assertFalse(systoolsex.GAME_isBackstageToRece_ex());
		// Resume calls startThisSound, which must build a new playing, looping player for the
		// sound that was on.
		game.resume();
		assertTrue(sound.player.isPlaying());
		assertTrue(sound.player.isLooping());
		sound.stop(3);
		assertNull(sound.player);
	}

	@Test
	public void volume(){
		AudioManager mgr = (AudioManager)YayoGameMidlet.ygm.getSystemService(Context.AUDIO_SERVICE);
		int max = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting at the maximum checks that addVolume does not pass it; the later start at 0
		// checks that decVolume does not go below it.
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		sound.addVolume();
		assertEquals(max, mgr.getStreamVolume(AudioManager.STREAM_MUSIC));
		sound.decVolume();
		// One decVolume step lowers the stream by exactly 1, for example from 15 to 14.
		assertEquals(max - 1, mgr.getStreamVolume(AudioManager.STREAM_MUSIC));
		sound.addVolume();
		assertEquals(max, mgr.getStreamVolume(AudioManager.STREAM_MUSIC));
		mgr.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		sound.decVolume();
		assertEquals(0, mgr.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
