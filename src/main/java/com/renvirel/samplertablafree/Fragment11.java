/*
 * Runs a screen that plays pitched samples through a shared SoundPool. onCreate builds the pool
 * and starts a background task that loads twelve raw samples behind a progress dialog the user
 * cannot cancel, keeping each returned sample id in a static field. In the view, plus and minus
 * buttons move a 0..100 volume count in steps of 5, turn it into a gain for the stream held in
 * streamId, and save it under TANPURA_VOLUME. A list dialog picks one of twelve notes; it stops
 * the current stream, saves both the index and the matching sample id, and leaves that id in old1.
 * onDestroy closes the dialog, trims the cache and releases the pool.
 */
package com.renvirel.samplertablafree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.renvirel.tablav2.R;

public class Fragment11 extends android.support.v4.app.Fragment {
	ImageView Increase1, Decrease1;
	ImageView Volincres_btn, Voldecres_btn;
	private AudioManager audioManager;
	TextView tempoText, mvol, volume, vol_incre_decre, music_list;
	public static SeekBar temp01, vol_progress;
	static Fragment frag;
	private Handler handler;
	float streamVolume;
	static int streamId;
	public static SoundPool sp1;
	public Dialog progress;
	Cachemanager cachem;
	AudioManager mAudioManager1;
	ImageView image_cross;
	/**
	 * Volume level shown on screen, restored from TANPURA_VOLUME with a default of 50. The buttons
	 * only move it by 5 inside 0..100, so it stays on multiples of 5 when it starts on one.
	 */
	public static int Volume_count = 50;
	static float pitch;
	/**
	 * Sample ids returned by sp1.load in musicAsynch, in the same order as the dialog's items.
	 * Each holds 0 until that task has assigned it.
	 */
	static int sa, re1, re2, ga1, ga2,
			ma1, ma2, pa, dha1, dha2,
			ni1, ni2;
	/**
	 * Index of the last list pick. Each onCreate resets it to 5, and choosing an item overwrites
	 * it.
	 */
	static int pos;
	/**
	 * Each valid pick overwrites old1 with that note's sample id, so after the first choice it no
	 * longer holds its starting value.
	 */
	static int old = 5, old1 = 6, present = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		pos = 5;
		// Makes the hardware volume keys adjust the music stream, the same stream sp1 plays on,
		// while this activity is in front.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Allows at most 5 streams at once on the music stream. The last argument is the source
		// quality, passed as 0.
		sp1 = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		streamVolume /= audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		cachem = new Cachemanager();
		// onPreExecute runs inside execute() on this thread, so progress is assigned before
		// onDestroy can dismiss it.
		new musicAsynch().execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the layout's root layout parameters are not resolved
		// against the container.
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.tanpura_activity, null);
		frag = new Fragment();
		Fragment.Songs_Play_Track = "tanpura";
		AppLovinSdk.initializeSdk(getActivity());
		volume = v.findViewById(R.id.voltanpura);
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/helveticaneue-webfont.ttf");
		volume.setTypeface(typeFace);

		vol_incre_decre = v.findViewById(R.id.vol_increm_txt);
		music_list = v.findViewById(R.id.music_list);
		music_list.setTypeface(typeFace);
		vol_progress = v.findViewById(R.id.vol_progress);
		Volincres_btn = v.findViewById(R.id.Volincres_btn);
		Voldecres_btn = v.findViewById(R.id.Voldecres_btn);
		// Restores the level that the button handlers persist, so it survives leaving and
		// reopening the screen.
		Volume_count = PreferenceConnector.readInteger(getActivity(),
				"TANPURA_VOLUME", 50);
		vol_progress.setProgress(Volume_count);
		vol_incre_decre.setText(String.valueOf(Volume_count));
		// The seek bar only displays the level; the two buttons are the only way to change it.
		vol_progress.setEnabled(false);
		try {
			// These controls live in statics of another class. Any exception they throw is
			// printed, and setup goes on to wire the buttons.
			Fragment.song_counetr.setVisibility(View.INVISIBLE);
			Fragment.play_btn.setEnabled(true);
			Fragment.Stop_btn.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Volincres_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Press feedback: a translucent grey tint that r clears after 100 ms on the
				// handler created in onCreate.
				Volincres_btn.setColorFilter(Color.argb(150, 155, 155, 155));
				final Runnable r = new Runnable() {
					public void run() {
						Volincres_btn.setColorFilter(Color.argb(0, 155, 155,
								155));
					}
				};
				handler.postDelayed(r, 100);
				// The guard stops the count at 100. For example, 50 becomes 55, log1 = ln 45 / ln
				// 100 ≈ 0.83, and the gain is about 0.17.
				if (Volume_count < 100) {
					Volume_count = Volume_count + 5;
					// logarithmic volume curve over the 0..100 range
					float log1 = (float) (Math.log(100 - Volume_count) / Math
							.log(100));
					// At a count of 50, log1 = ln 50 / ln 100 ≈ 0.85, so the gain is about 0.15.
					// At a count of 0, log1 is 1 and the gain is 0.
					// At 100 log1 is the log of 0, so the gain is held at 1.
					float volume = Math.min(1, 1 - log1);
					// The same gain is applied to both the left and right channels of the stream
					// held in streamId.
					sp1.setVolume(streamId, volume, volume);
					vol_incre_decre.setText(String.valueOf(Volume_count));
					vol_progress.setProgress(Volume_count);
					// Saving on every step keeps the stored level equal to what is shown.
					PreferenceConnector.writeInteger(getActivity(),
							"TANPURA_VOLUME", Volume_count);
				}
			}
		});
		Voldecres_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Voldecres_btn.setColorFilter(Color.argb(150, 155, 155, 155));
				final Runnable r = new Runnable() {
					public void run() {
						Voldecres_btn
								.setColorFilter(Color.argb(0, 155, 155, 155));
					}
				};
				handler.postDelayed(r, 100);
				// The floor keeps the count at 0 or above. Because the count here can only fall to
				// 95, 100 minus the count is at least 5, so the gain needs no clamp. For example,
				// 50 becomes 45, log1 = ln 55 / ln 100 ≈ 0.87, and the gain is about 0.13.
				if (Volume_count >= 5) {
					Volume_count = Volume_count - 5;
					float log1 = (float) (Math.log(100 - Volume_count) / Math
							.log(100));
					float volume = 1 - log1;
					sp1.setVolume(streamId, volume, volume);
					vol_incre_decre.setText(String.valueOf(Volume_count));
					vol_progress.setProgress(Volume_count);
					PreferenceConnector.writeInteger(getActivity(),
							"TANPURA_VOLUME", Volume_count);
				}
			}
		});

		music_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of these items must match the pos branches below and the order of the
				// loads in musicAsynch.
				final CharSequence[] items = { "SA", "RE", "Re", "GA", "Ga",
						"MA", "Ma", "PA", "DHA", "Dha", "NI", "Ni" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setTitle("Make your selection");

				// Pre-checks the last saved index, or the first item when none is saved.
				int song_number = PreferenceConnector.readInteger(
						getActivity(), "TANPURA_SONGNUMBER", 0);
				builder.setSingleChoiceItems(items, song_number,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								// The index is saved under TANPURA_SONGNUMBER before the branch
								// runs, so the next dialog opens on this choice.
								pos = item;
								PreferenceConnector.writeInteger(getActivity(),
										"TANPURA_SONGNUMBER", pos);
								System.out
										.println("--------------------------------"
												+ item);
								Fragment.isPlaying = true;
								// Positions follow the items array order. Each branch stops
								// streamId, trims the cache, stores the chosen sample id in old1 and
								// persists it under TANPURA_SONG_TRACK. An index outside 0..11
								// changes nothing but still dismisses the dialog.
								if (pos == 0) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = sa;
									music_list.setText("SA");
									System.out.println("cacheclear>>>>>>>>>"
											+ streamId);
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", sa);
								} else if (pos == 1) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = re1;
									music_list.setText("RE");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", re1);
								} else if (pos == 2) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = re2;
									music_list.setText("Re");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", re2);
								} else if (pos == 3) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ga1;
									music_list.setText("GA");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ga1);
								} else if (pos == 4) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ga2;
									music_list.setText("Ga");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ga2);
								} else if (pos == 5) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ma1;
									music_list.setText("MA");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ma1);
								} else if (pos == 6) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ma2;
									music_list.setText("Ma");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ma2);
								} else if (pos == 7) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = pa;
									music_list.setText("PA");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", pa);
								} else if (pos == 8) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = dha1;
									music_list.setText("DHA");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", dha1);
								} else if (pos == 9) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = dha2;
									music_list.setText("Dha");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", dha2);
								} else if (pos == 10) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ni1;
									music_list.setText("NI");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ni1);
								} else if (pos == 11) {
									sp1.stop(streamId);
									System.gc();
									cachem.trimCache(getActivity());
									old1 = ni2;
									music_list.setText("Ni");
									PreferenceConnector.writeInteger(
											getActivity(),
											"TANPURA_SONG_TRACK", ni2);
								}
								// The dialog closes after any pick, whether or not a branch
								// matched.
								dialog.dismiss();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		return v;
	}

	/**
	 * Loads the samples off the UI thread while a dialog blocks the screen. Its pre- and
	 * post-steps run on the UI thread, around the loads.
	 */
	private class musicAsynch extends AsyncTask<String, Void, String> {
		// Taken while the fragment is attached: the loads run on another thread, by which time a
		// rotation may have detached it.
		final Context context = getActivity().getApplicationContext();

		@Override
		protected String doInBackground(String... urls) {
			// Each load returns its sample id at once, and SoundPool goes on decoding the sample
			// itself.
			sa = sp1.load(context, R.raw.da1, 1);
			re1 = sp1.load(context, R.raw.ni, 1);
			re2 = sp1.load(context, R.raw.ni1, 1);
			ga1 = sp1.load(context, R.raw.sa, 1);
			ga2 = sp1.load(context, R.raw.re, 1);
			ma1 = sp1.load(context, R.raw.re1, 1);
			ma2 = sp1.load(context, R.raw.ga, 1);
			pa = sp1.load(context, R.raw.ga1, 1);
			dha1 = sp1.load(context, R.raw.ma, 1);
			dha2 = sp1.load(context, R.raw.ma1, 1);
			ni1 = sp1.load(context, R.raw.pa, 1);
			ni2 = sp1.load(context, R.raw.da, 1);
			// The visited flag is written only after every load call has returned.
			PreferenceConnector.writeString(context, "TANPURA_VISITED",
					"true");
			return null;
		}

		@Override
		protected void onPostExecute(String resultString) {
			// Closes the dialog opened in onPreExecute once all twelve load calls are done.
			progress.dismiss();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Because it cannot be cancelled, the dialog blocks the list and buttons until
			// onPostExecute closes it.
			progress = new ProgressDialog(getActivity());
			progress.setCancelable(false);
			progress.setTitle("loading please wait........");
			progress.show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loading dialog goes with this screen, before its window does.
		progress.dismiss();
		try {
			// A failure in trimming the cache is printed, so the pool below is still released.
			cachem.trimCache(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Frees every loaded sample. sp1 is static, so the next onCreate builds a new pool and
		// reloads the samples before they are used again.
		sp1.release();
	}

}
