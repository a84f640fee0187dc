/*
 * Drives the real activity under Robolectric and checks the views, saved settings and sound
 * playbacks that result. start seeds the settings, builds the activity into the shared activity
 * field and waits for loading, so every other helper needs it or a direct assignment first. Each
 * helper that acts idles the paused main looper afterwards, so clicks, fragment transactions and
 * posted work finish before the asserts. Played sounds are checked through ShadowSoundPool by raw
 * resource, and saved values through PreferenceConnector.
 */
package com.renvirel.samplertablafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvirel.tablav2.R;

/** The jobs of the app, run through MainActivity as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Set by start, or directly in a test, and read by every helper that finds views or settings.
	 */
	MainActivity activity;

	/** Starts the app, with settings saved beforehand, and waits for the Tanpura samples. */
	Fragment11 start(Object... saved) {
		Context context = RuntimeEnvironment.getApplication();
		// Arguments are key and value pairs, so start("SAMPLE_VOLUME", 95, "TEMPO_SAMPLE", 5)
		// writes two integers before the activity is built, and the screens read them when they
		// open.
		for (int i = 0; i < saved.length; i += 2) {
			PreferenceConnector.writeInteger(context, (String) saved[i], (Integer) saved[i + 1]);
		}
		activity = Robolectric.setupActivity(MainActivity.class);
		Fragment11 tanpura = (Fragment11) screen();
		waitFor(tanpura.progress);
		return tanpura;
	}

	Fragment13 openSampler() {
		click(R.id.sampler_btn);
		Fragment13 sampler = (Fragment13) screen();
		// The Sampler's own loading dialog must be the latest dialog as soon as the screen is
		// shown.
		assertSame(sampler.progress, ShadowDialog.getLatestDialog());
		waitFor(sampler.progress);
		return sampler;
	}

	android.support.v4.app.Fragment screen() {
		// Idling first lets a replace transaction committed by a click take effect before the
		// container is queried.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/**
	 * Polls for up to ten seconds, sleeping so background loading can progress. The final assert
	 * fails the test if the dialog is still open at the deadline.
	 */
	static void waitFor(Dialog loading) {
		long end = SystemClock.uptimeMillis() + 10000;
		while (loading.isShowing() && SystemClock.uptimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// The helper cannot throw checked exceptions, so an interrupt becomes a test
				// failure.
				throw new AssertionError(e);
			}
		}
		assertFalse("loading dialog still open", loading.isShowing());
	}

	void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
		// One idle after all the clicks runs everything they posted, so repeated clicks act as
		// quick successive presses.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		click(id, 1);
	}

	/** Opens a picker and taps one row; returns the picker. */
	AlertDialog pick(int listId, int row) {
		click(listId);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// A null view is allowed here, and the row number is passed as both position and id.
		picker.getListView().performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	int saved(String key) {
		// The default of -1 marks a key that was never written, since saved values lie between 0
		// and 100.
		return PreferenceConnector.readInteger(activity, key, -1);
	}

	/**
	 * This has no cap at 1, unlike Fragment.gain, but the two agree for the values used here:
	 * gain(80) is about 0.349 and gain(45) is about 0.130.
	 */
	static float gain(int v) {
		return (float) (1 - Math.log(100 - v) / Math.log(100));
	}

	/** A press's tint is cleared once, and nothing stays scheduled after it. */
	static void assertNothingLeftScheduled() {
		// Idling for two seconds runs delayed tasks. A next scheduled time of ZERO means the
		// looper queue is empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	/** The playbacks of a raw resource in a pool since the last clear. */
	static List<ShadowSoundPool.Playback> played(SoundPool pool, int raw) {
		return shadowOf(pool).getResourcePlaybacks(raw);
	}

	@Test
	public void startOpensTanpuraUnderThePlayerBar() {
		start();
		assertTrue(screen() instanceof Fragment11);
		assertEquals("Play", Fragment.play_btn.getText().toString());
		assertEquals("Stop", Fragment.Stop_btn.getText().toString());
		assertEquals("Tanpura", text(R.id.tanpura_btn));
		assertEquals("Sampler", text(R.id.sampler_btn));
		// The visited flag is stored as the string "true", not as an integer.
		assertEquals("true", PreferenceConnector.getPreferences(activity)
				.getString("TANPURA_VISITED", null));
	}

	@Test
	public void rotatingWhileLoadingStillLoadsTheSamples() {
		List<Runnable> loads = new ArrayList<>();
		// Collecting the loads instead of running them means the activity is recreated before any
		// sample has loaded. Running them afterwards checks that the recreated screen still
		// finishes loading.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.recreate().get();
		for (Runnable load : loads) {
			load.run();
		}
		waitFor(((Fragment11) screen()).progress);
		assertEquals("true", PreferenceConnector.getPreferences(activity)
				.getString("TANPURA_VISITED", null));
	}

	@Test
	public void tanpuraNotePickEmptiesCacheShowsAndSavesNote() throws Exception {
		// Seeding note 3 checks that the picker opens with that row checked.
		start("TANPURA_SONGNUMBER", 3);
		File cached = new File(activity.getCacheDir(), "old.tmp");
		assertTrue(cached.createNewFile());
		click(R.id.music_list);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Make your selection", shadowOf(picker).getTitle().toString());
		ListView rows = picker.getListView();
		String[] notes = { "SA", "RE", "Re", "GA", "Ga", "MA", "Ma", "PA", "DHA", "Dha", "NI", "Ni" };
		assertEquals(notes.length, rows.getCount());
		for (int i = 0; i < notes.length; i++) {
			assertEquals(notes[i], rows.getItemAtPosition(i).toString());
		}
		assertEquals(3, rows.getCheckedItemPosition());
		// Row 6 is "Ma". Picking it should close the picker, empty the cache and save both the row
		// and its track.
		rows.performItemClick(null, 6, 6);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(picker.isShowing());
		assertFalse(cached.exists());
		assertEquals("Ma", text(R.id.music_list));
		assertEquals(6, saved("TANPURA_SONGNUMBER"));
		assertEquals(Fragment11.ma2, saved("TANPURA_SONG_TRACK"));
	}

	@Test
	public void tanpuraVolumeStepsByFiveFromTheSavedValueWithin0To100() {
		start("TANPURA_VOLUME", 95);
		assertEquals("95", text(R.id.vol_increm_txt));
		// 95 plus two steps gives 100 and then stays at 100. Below, 21 decreases reach 0 after 20
		// steps, and the last one stays at 0.
		click(R.id.Volincres_btn, 2);
		assertEquals("100", text(R.id.vol_increm_txt));
		assertEquals(100, ((SeekBar) activity.findViewById(R.id.vol_progress)).getProgress());
		assertEquals(100, saved("TANPURA_VOLUME"));
		click(R.id.play_btn);
		// At 100 the player bar's gain is capped at exactly 1.
		assertEquals(1f, played(Fragment11.sp1, R.raw.da1).get(0).leftVolume, 1e-6f);
		click(R.id.Voldecres_btn, 21);
		assertEquals("0", text(R.id.vol_increm_txt));
		assertEquals(0, saved("TANPURA_VOLUME"));
		assertNothingLeftScheduled();
	}

	@Test
	public void samplerOpensWithSavedValuesAndRunsTheAds() {
		start("SAMPLE_VOLUME", 30);
		openSampler();
		assertEquals("30", text(R.id.samp_vol_txt));
		// TEMPO_SAMPLE was never written here, yet the tempo shows 50.
		assertEquals("50", text(R.id.samp_temp_txt));
		assertEquals(30, ((SeekBar) activity.findViewById(R.id.sample_vol_seek)).getProgress());
		assertEquals("ad is shown", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void samplerFreePickShowsAndSavesLoopAndResetsTempo() {
		// Seeding tempo 70 makes the reset to 50 after a free pick visible.
		start("TEMPO_SAMPLE", 70);
		openSampler();
		AlertDialog picker = pick(R.id.sample_music, 1);
		assertFalse(picker.isShowing());
		assertEquals("Dadra1", text(R.id.sample_music));
		assertEquals(Fragment13.dadra1, saved("SAMPLE_SONG_TRACK"));
		assertEquals(1, saved("SAMPLE_SONGNUMBER"));
		assertEquals(50, saved("TEMPO_SAMPLE"));
	}

	@Test
	public void samplerHeaderPickOnlyStores() {
		start("TEMPO_SAMPLE", 70);
		openSampler();
		// Row 12 stores only its row number. The track key keeps its -1 default, and no prompt
		// replaces the picker as the latest dialog.
		AlertDialog picker = pick(R.id.sample_music, 12);
		assertEquals("Tap to choose a loop", text(R.id.sample_music));
		assertEquals(12, saved("SAMPLE_SONGNUMBER"));
		assertEquals(50, saved("TEMPO_SAMPLE"));
		assertEquals(-1, saved("SAMPLE_SONG_TRACK"));
		assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void samplerLockedPickPromptsYesOpensStoreNoCloses() {
		start();
		openSampler();
		// Row 5 is locked: the prompt's negative button closes it without starting an activity.
		// Below, row 6's positive button opens a store link.
		pick(R.id.sample_music, 5);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("This audio is available in full version", shadowOf(prompt).getMessage().toString());
		assertEquals(-1, saved("SAMPLE_SONG_TRACK"));
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		pick(R.id.sample_music, 6);
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("id=com.renvirel.samplertablapro"));
		assertFalse(prompt.isShowing());
	}

	@Test
	public void samplerVolumeAndTempoStepByFiveWithin0To100() {
		start("SAMPLE_VOLUME", 95, "TEMPO_SAMPLE", 5);
		openSampler();
		// Volume goes from 95 to 100 after two steps, then back to 95. Tempo goes from 5 to 0
		// after two steps, so the rate becomes 0.7 + 0/130 = 0.7.
		click(R.id.incr_samp_v, 2);
		assertEquals("100", text(R.id.samp_vol_txt));
		assertEquals(100, saved("SAMPLE_VOLUME"));
		click(R.id.decrs_sam_v);
		assertEquals("95", text(R.id.samp_vol_txt));
		assertEquals(95, saved("SAMPLE_VOLUME"));
		click(R.id.decrs_sam_temp, 2);
		assertEquals("0", text(R.id.samp_temp_txt));
		assertEquals(0, saved("TEMPO_SAMPLE"));
		assertEquals(0.7f, Fragment13.temp13, 1e-6f);
		// Writing 95 while the screen shows 0 checks that steps start from the saved value. Two
		// increments then reach 100, and the rate becomes 0.7 + 100/130, about 1.469.
		PreferenceConnector.writeInteger(activity, "TEMPO_SAMPLE", 95);
		click(R.id.incrs_sam_temp, 2);
		assertEquals("100", text(R.id.samp_temp_txt));
		assertEquals(100, ((SeekBar) activity.findViewById(R.id.sample_temp_seek)).getProgress());
		assertEquals(0.7f + 100 / 130f, Fragment13.temp13, 1e-6f);
		assertNothingLeftScheduled();
	}

	@Test
	public void playLoopsTheShownScreensSavedTrack() {
		start("TANPURA_VOLUME", 80);
		pick(R.id.music_list, 1);
		click(R.id.play_btn);
		// Playbacks are matched by raw resource, so this fixes which raw file tanpura row 1 plays.
		ShadowSoundPool.Playback tanpura = played(Fragment11.sp1, R.raw.ni).get(0);
		assertEquals(-1, tanpura.loop);
		assertEquals(gain(80), tanpura.leftVolume, 1e-6f);
		assertEquals(1f, tanpura.rate, 1e-6f);
		click(R.id.Stop_btn);

		openSampler();
		pick(R.id.sample_music, 2);
		// The pick resets tempo to 50 and one step raises it to 55, giving a rate of about 1.123.
		// One volume step lowers the default of 50 to 45.
		click(R.id.incrs_sam_temp);
		click(R.id.decrs_sam_v);
		click(R.id.play_btn);
		ShadowSoundPool.Playback sample = played(Fragment13.sp3, R.raw.dadra02).get(0);
		assertEquals(-1, sample.loop);
		assertEquals(gain(45), sample.rightVolume, 1e-6f);
		assertEquals(0.7f + 55 / 130f, sample.rate, 1e-6f);
		// Play on the Sampler screen must not start the tanpura track again, so its count stays at
		// 1.
		assertEquals(1, played(Fragment11.sp1, R.raw.ni).size());
	}

	@Test
	public void switchingScreensEmptiesCacheAndPlaysFromTheNewScreen() throws Exception {
		start();
		assertTrue(new File(activity.getCacheDir(), "old.tmp").createNewFile());
		openSampler();
		// Opening the Sampler empties the cache, as the tanpura note pick does.
		assertFalse(new File(activity.getCacheDir(), "old.tmp").exists());
		click(R.id.play_btn);
		// With no track saved, each screen plays its default track.
		assertEquals(1, played(Fragment13.sp3, R.raw.dadra01).size());

		click(R.id.tanpura_btn);
		Fragment11 tanpura = (Fragment11) screen();
		waitFor(tanpura.progress);
		click(R.id.play_btn);
		assertEquals(1, played(Fragment11.sp1, R.raw.da1).size());
	}

	@Test
	public void samplerRowsMeetTheirOwnBranches() {
		start();
		openSampler();
		String[] names = { "Geda_Medium02", "Geda_Medium03", "Geda_Medium04" };
		int[] tracks = { Fragment13.Geda_medium02, Fragment13.Geda_medium03, Fragment13.Geda_medium04 };
		for (int i = 0; i < 3; i++) {
			// Rows 26 to 28 map to the medium loops 02 to 04, row 55 to Roopak and row 70 to
			// Walts.
			pick(R.id.sample_music, 26 + i);
			assertEquals(names[i], text(R.id.sample_music));
			assertEquals(tracks[i], saved("SAMPLE_SONG_TRACK"));
		}
		pick(R.id.sample_music, 55);
		assertEquals("Roopak", text(R.id.sample_music));
		assertEquals(Fragment13.roopak, saved("SAMPLE_SONG_TRACK"));
		pick(R.id.sample_music, 70);
		assertEquals("Walts", text(R.id.sample_music));
		// Row 33 is locked. The saved track stays at Walts from the previous pick.
		AlertDialog picker = pick(R.id.sample_music, 33);
		assertEquals("Geda_Medium09", picker.getListView().getItemAtPosition(33).toString());
		assertEquals("This audio is available in full version",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Fragment13.walts, saved("SAMPLE_SONG_TRACK"));
	}

	@Test
	public void gedaSlowAndDeepchandiPicksPlayTheirLoops() {
		start();
		openSampler();
		// Rows 39 and 50 must each play their own raw loop.
		pick(R.id.sample_music, 39);
		click(R.id.play_btn);
		assertEquals(1, played(Fragment13.sp3, R.raw.geda_slow01).size());
		pick(R.id.sample_music, 50);
		click(R.id.play_btn);
		assertEquals(1, played(Fragment13.sp3, R.raw.deepchandi).size());
	}
}
