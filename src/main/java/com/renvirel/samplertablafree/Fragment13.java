/*
 * Runs a sample-playback screen. onCreate builds the static two-stream SoundPool sp3 and starts
 * musicAsynch, which shows a blocking progress dialog while it loads each listed sample resource
 * into sp3 and keeps each returned sound ID in a static field. onCreateView inflates layout3,
 * starts the ad calls, restores volume and tempo from PreferenceConnector, and wires four step
 * buttons that change sp3's volume and rate on streamId and write the new values back. Tapping
 * sample_list opens a single-choice list. A playable entry records that sample's sound ID in old3
 * and SAMPLE_SONG_TRACK, while any other entry opens the full-version prompt from alertbuilder.
 * onDestroy releases sp3.
 */
package com.renvirel.samplertablafree;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ddoub.wvaoa189901.AdListener;
import com.ddoub.wvaoa189901.Prm;
import com.renvirel.tablav2.R;

/**
 * Its pool, sound IDs, seek bars and texts are static, so every instance shares them, and
 * whichever instance last ran onCreate or onCreateView sets them.
 */
public class Fragment13 extends android.support.v4.app.Fragment {

	/**
	 * Sound IDs returned by sp3.load in musicAsynch.doInBackground. They hold 0, Java's default,
	 * until that task has assigned them, and the list dialog copies them into old3 and
	 * SAMPLE_SONG_TRACK.
	 */
	static int dadra1,dadra2,dadra3,dadra4,dadra5,dadra6,dadra7,dadra8,dadra9,dadra_mast,dadra_125;
	static int geda_fast1,geda_fast2,geda_fast3,geda_fast4,geda_fast5;
	static int bhangra1,bhangra2,bhangra3,bhangra4,bhangra5,bhangra6;
	static int Geda_medium01,Geda_medium02,Geda_medium03,Geda_medium04,Geda_medium05,Geda_medium06,Geda_medium07,Geda_medium08,Geda_medium09,Geda_medium10,Geda_medium11,Geda_medium12,Geda_medium13,Geda_medium14;
	static int Geda_slow01,Geda_slow02,Geda_slow03,Geda_slow04,Geda_slow05,Geda_slow06,Geda_slow07;
	static int dadraherati,dadra_pashto,dadra_pashto_01;
	static int dadra_vilampath,deepchandi,mix01,mix02;
	static int quataghani1,quataghani2,roopak,walts,kerwa1,kerwa2,kerwa3,kerwa4,kerwa5,kerwa6;
	static int mogholi1,mogholi2,mogholi3,mogholi4,mogholi5,mogholi6;
	/**
	 * Stream ID that the volume, tempo and stop calls act on. Being static, one value is shared by
	 * every instance.
	 */
	static int streamId;


	static float pitch;
	/**
	 * Playback rate from the last tempo step, computed as 0.7 + step/130: 0.7 at step 0, about
	 * 1.085 at 50 and about 1.469 at 100.
	 */
	public static float temp13;
	/**
	 * Shared pool with at most two streams at once. It is rebuilt in each onCreate and released in
	 * onDestroy.
	 */
	public static SoundPool sp3;
	static Fragment frag;
	/**
	 * old3 receives the sound ID of the sample last chosen from the list, and it holds 6 until a
	 * choice is made.
	 */
	static int old=5,old3=6,present=6;
	/**
	 * Position last chosen in the sample list. onCreate sets it to 5, and each tap in the list
	 * overwrites it.
	 */
	public static int pos3;
	public static SeekBar vol_seek,temp_seek;
	public static TextView temp_head,vol_header,txt_vol,txt_temp,sample_list;
	/**
	 * Volume step from 0 to 100, moved by 5 and mirrored into the SAMPLE_VOLUME preference.
	 */
	public static int Volume_count3 = 50; 
	/**
	 * Read from TEMPO_SAMPLE when the view is built. The tempo buttons step the stored preference
	 * instead and never write this field.
	 */
	public static int  tempo_count3 = 50;
	/**
	 * Loading dialog created in musicAsynch.onPreExecute and dismissed when loading ends or when
	 * the fragment is destroyed.
	 */
	public Dialog progress;
	ImageView Increase_v,Decrease_v,Increase_temp,Decrease_temp;
	float streamVolume;
	AudioManager mAudioManager1;
	private AudioManager audioManager;
	/**
	 * Created in onCreate on the main thread, so the tint-reset runnables it posts run there and
	 * may touch the views.
	 */
	private Handler handler;
	/**
	 * Built once per fragment instance and reused when the view is rebuilt.
	 */
	private Prm prm;
	Cachemanager cachem;



	/**
	 * The pool must exist before musicAsynch starts, because its background loads go into sp3. The
	 * handler is created here so it is ready before any button can be pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();

		pos3=5;
		// Hardware volume keys then adjust the music stream, the same stream that sp3 plays on.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		sp3 = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		cachem = new Cachemanager();
		// Started from onCreate while the fragment is attached, which the task's context field
		// needs when the task is constructed.
		new musicAsynch().execute();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		// Inflated with no parent, so the root's layout parameters are not resolved against a
		// container; the view is returned for the fragment to attach.
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout3, null);
		// Marks the shared Fragment.Songs_Play_Track value as this sample screen.
		Fragment.Songs_Play_Track = "sample";


		// Any exception from the ad calls is only printed, so a failing ad setup does not stop the
		// controls below from being wired.
		try {
			// Prm is created only when missing, which keeps one instance across view rebuilds,
			// with adCallbackListener receiving its events.
			if (prm == null) {
				prm = new Prm(getActivity(), adCallbackListener, true);
			}

			prm.runSmartWallAd();
			prm.runCachedAd(getActivity(), AdListener.AdType.appwall);



		} catch (Exception e) {
			e.printStackTrace();
		}



		// These views go into static fields, so the fields point at the most recently inflated
		// layout for every instance.
		temp_head  = v.findViewById(R.id.tempo_header_samp);

		vol_header = v.findViewById(R.id.vol_head);
		txt_vol  = v.findViewById(R.id.samp_vol_txt);
		sample_list  = v.findViewById(R.id.sample_music);
		Increase_v = v.findViewById(R.id.incr_samp_v);
		Decrease_v = v.findViewById(R.id.decrs_sam_v);
		Increase_temp = v.findViewById(R.id.incrs_sam_temp);
		Decrease_temp = v.findViewById(R.id.decrs_sam_temp);
		txt_temp  = v.findViewById(R.id.samp_temp_txt);

		// One asset font is shared by the three header texts, while the number labels keep their
		// layout font.
		Typeface typeFace =Typeface.createFromAsset(getActivity().getAssets(), "fonts/helveticaneue-webfont.ttf");
		vol_header.setTypeface(typeFace);

		sample_list.setTypeface(typeFace);

		temp_head.setTypeface(typeFace);



		// Both values default to 50, the middle of the 0–100 range, when nothing has been stored
		// yet.
		Volume_count3=PreferenceConnector.readInteger(getActivity(), "SAMPLE_VOLUME", 50);
		tempo_count3 = PreferenceConnector.readInteger(getActivity(), "TEMPO_SAMPLE", 50);


		txt_temp.setText(""+tempo_count3); 
		txt_vol.setText(""+Volume_count3);

		temp_seek = v.findViewById(R.id.sample_temp_seek);
		temp_seek.setProgress(tempo_count3);

		vol_seek = v.findViewById(R.id.sample_vol_seek);
		vol_seek.setProgress(Volume_count3);

		// The seek bars only display the values. Changes come through the four step buttons, which
		// also move the bars.
		temp_seek.setEnabled(false);
		vol_seek.setEnabled(false);

		// Play and stop on the shared Fragment controls are enabled each time this view is built.
		Fragment.play_btn.setEnabled(true);
		Fragment.Stop_btn.setEnabled(true);


		Increase_v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Press feedback: the button is tinted, and the runnable clears the tint after 100
				// ms.
				Increase_v.setColorFilter(Color.argb(150, 155, 155, 155));

				Runnable r = new Runnable() {
					public void run() {

						Increase_v.setColorFilter(Color.argb(0, 155, 155, 155));

					}
				};
				handler.postDelayed(r, 100);



				// The bound keeps the count at most 100 when it moves in steps of 5 from a
				// multiple of 5: 95 becomes 100, and at 100 a press changes nothing.
				if (Volume_count3 < 100) {

					// Example: 50 → 55 gives 1 - ln 45 / ln 100 ≈ 1 - 0.827 = 0.173. At 100, ln 0
					// is negative infinity and makes the raw value infinite, so Math.min caps it
					// at full volume, 1.
					Volume_count3 += 5;

					// logarithmic volume curve
					float volume3 = (float) Math.min(1, 1 - (Math.log(100 - Volume_count3) / Math.log(100)));

					// Only the stream streamId is changed, so the new volume reaches whatever is
					// playing under that ID.
					sp3.setVolume(streamId, volume3, volume3);
					txt_vol.setText(String.valueOf(Volume_count3));

					vol_seek.setProgress(Volume_count3);
					// Stored at once, so the next onCreateView restores the same step.
					PreferenceConnector.writeInteger(getActivity(), "SAMPLE_VOLUME", Volume_count3);
				}
			}
		});


		Decrease_v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Decrease_v.setColorFilter(Color.argb(150, 155, 155, 155));

				Runnable r = new Runnable() {
					public void run() {

						Decrease_v.setColorFilter(Color.argb(0, 155, 155, 155));

					}
				};
				handler.postDelayed(r, 100);



				// The count never goes below 0. After this step the count is at most 95, so the
				// logarithm stays finite and needs no cap: 100 → 95 gives 1 - ln 5 / ln 100 ≈
				// 0.65, and 5 → 0 gives 1 - 1 = 0, silence.
				if (Volume_count3 >= 5) {
					Volume_count3 -= 5;

					float volume3 = (float) (1 - (Math.log(100 - Volume_count3) / Math
							.log(100)));

					sp3.setVolume(streamId, volume3, volume3);
					txt_vol.setText(String.valueOf(Volume_count3));
					vol_seek.setProgress(Volume_count3);

					PreferenceConnector.writeInteger(getActivity(), "SAMPLE_VOLUME", Volume_count3);
				} 
			}
		});


		Increase_temp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Increase_temp.setColorFilter(Color.argb(150, 155, 155, 155));

				Runnable r = new Runnable() {
					public void run() {

						Increase_temp.setColorFilter(Color.argb(0, 155, 155, 155));

					}
				};
				handler.postDelayed(r, 100);

				// The step starts from the stored TEMPO_SAMPLE value, and tempo_count3 serves only
				// as the fallback when the key is absent.
				int tempo_intial = PreferenceConnector.readInteger(getActivity(), "TEMPO_SAMPLE", tempo_count3);
				if(tempo_intial<100){
					// Increase temp
					tempo_intial=(tempo_intial+5);
					// Example: 50 → 55 gives 0.7 + 55/130 ≈ 1.123. Steps 0 to 100 map to rates
					// from 0.7 to about 1.469, and normal speed 1.0 falls at step 39.
					temp13 = 0.7f+(tempo_intial/130f);
					sp3.setRate(streamId, temp13);
					txt_temp.setText(String.valueOf(tempo_intial));
					temp_seek.setProgress(tempo_intial);

					// Writing the new step back lets the next press, on either tempo button,
					// continue from it.
					PreferenceConnector.writeInteger(getActivity(), "TEMPO_SAMPLE", tempo_intial);

					Log.d("tempo increase>>>>>>", ">>>>"+tempo_count3);
				}



			}
		});


		Decrease_temp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Decrease_temp.setColorFilter(Color.argb(150, 155, 155, 155));

				Runnable r = new Runnable() {
					public void run() {

						Decrease_temp.setColorFilter(Color.argb(0, 155, 155, 155));

					}
				};
				handler.postDelayed(r, 100);


				int tempo_intial = PreferenceConnector.readInteger(getActivity(), "TEMPO_SAMPLE", tempo_count3);

				// The step never goes below 0. For example, 50 → 45 gives 0.7 + 45/130 ≈ 1.046,
				// and 5 → 0 gives the slowest rate, 0.7.
				if(tempo_intial>=5){						
					tempo_intial = (tempo_intial-5);
					temp13 = 0.7f+(tempo_intial/130f);
					sp3.setRate(streamId, temp13);

					txt_temp.setText(String.valueOf(tempo_intial));
					temp_seek.setProgress(tempo_intial);
					PreferenceConnector.writeInteger(getActivity(), "TEMPO_SAMPLE", tempo_intial);

					Log.d("tempo decrease>>>>>>", ">>>>"+tempo_count3);

				}					



			}
		});




		sample_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Positions 0, 12, 19, 56 and 63 are category headers. The choice handler has no
				// branch for them, so tapping one stores the position and resets the tempo but
				// leaves the list open.
				final CharSequence[] items = {"Category Dadra:", "Dadra1", "Dadra2", "Dadra3", "Dadra4","Dadra5","Dadra6",
						"Dadra7","Dadra8","Dadra9","Dadra_Mast","Dadra_125",
						"Category Bhangra:","Bhangra1","Bhangra2","Bhangra3","Bhangra4","Bhangra5","Bhangra6",
						"Category Geda:","Geda_Fast1","Geda_Fast2","Geda_Fast3","Geda_Fast4","Geda_Fast5",
						"Geda_Medium01","Geda_Medium02","Geda_Medium03","Geda_Medium04","Geda_Medium05","Geda_Medium06",
						"Geda_Medium07","Geda_Medium08","Geda_Medium09","Geda_Medium10","Geda_Medium11","Geda_Medium12","Geda_Medium13",
						"Geda_Medium14","Geda_Slow01","Geda_Slow02","Geda_Slow03","Geda_Slow04","Geda_Slow05","Geda_Slow06",
						"Geda_Slow07","Dadraerati","Dadra_Pashto","Dadra_Pashto01",
						"Dadra_Vilampath","Deepchandi",
						"Mix01","Mix02","Qataghani_01","Qataghani_02","Roopak",
						"Category Kerwa:","Kerwa1","Kerwa2","Kerwa3","Kerwa4","Kerwa5","Kerwa6",
						"Category Mogholi:","Mogholi1","Mogholi2","Mogholi3","Mogholi4","Mogholi5","Mogholi6",
						"Walts"};

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

				// Dialog Title
				builder.setTitle("Make your selection");

				// Preselects the stored position. With nothing stored, that is 0, the first
				// header.
				int sample_song_position = PreferenceConnector.readInteger(getActivity(), "SAMPLE_SONGNUMBER", 0);

				builder.setSingleChoiceItems(items, sample_song_position, new DialogInterface.OnClickListener() {

					// Before any branch is chosen, every tap saves the position, resets the stored
					// and shown tempo to 50 and sets Fragment.isPlaying, whether or not the entry
					// can be played.
					public void onClick(DialogInterface dialog, int item) {
						pos3=item;
						PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONGNUMBER", pos3);
						PreferenceConnector.writeInteger(getActivity(), "TEMPO_SAMPLE", 50);
						txt_temp.setText("50");
						temp_seek.setProgress(50);
						System.out.println("--------------------------------"+item);

						Fragment.isPlaying=true;						


						// Playable entries share one pattern: stop the current stream, put the
						// sample's sound ID in old3, apply temp13 to streamId, show the name,
						// store the sound ID under SAMPLE_SONG_TRACK, then close the list. No
						// branch here starts playback itself.
						if(pos3==1){
							System.gc();
							sp3.stop(streamId);

							old3=dadra1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra1");
							// The value stored is sp3's sound ID, not the list position; the
							// position is kept separately under SAMPLE_SONGNUMBER.
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra1);

							dialog.dismiss();
						}

						else if(pos3==2){
							System.gc();
							sp3.stop(streamId);
							old3=dadra2;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra2");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra2);

							dialog.dismiss();
						}

						else if(pos3==3){
							System.gc();
							sp3.stop(streamId);
							old3=dadra3;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra3");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra3);

							dialog.dismiss();
						}

						else if(pos3==4){
							System.gc();
							sp3.stop(streamId);
							old3=dadra4;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra4");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra4);

							// Position 4 is the one entry that both records its sample and then
							// opens the full-version prompt.
							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==5){


							// Entries like this one only open the full-version prompt and close
							// the list, so old3 and SAMPLE_SONG_TRACK keep the previous choice.
							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==6){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==7){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==8){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==9){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==10){
							System.gc();
							sp3.stop(streamId);

							old3=dadra_mast;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra_Mast");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra_mast);

							dialog.dismiss();
						}

						else if(pos3==11){
							System.gc();
							sp3.stop(streamId);

							old3=dadra_125;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra_125");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra_125);

							dialog.dismiss();
						}

						else if(pos3==13){
							System.gc();
							sp3.stop(streamId);
							old3=bhangra1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Bhangra1");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", bhangra1);

							dialog.dismiss();
						}

						else if(pos3==14){
							System.gc();
							sp3.stop(streamId);
							old3=bhangra2;
							sp3.setRate(streamId, temp13);

							sample_list.setText("bhangra2");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", bhangra2);

							dialog.dismiss();
						}

						else if(pos3==15){
							System.gc();
							sp3.stop(streamId);
							old3=bhangra3;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Bhangra3");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", bhangra3);

							dialog.dismiss();

						}

						else if(pos3==16){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==17){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==18){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==20){
							System.gc();
							sp3.stop(streamId);
							old3=geda_fast1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Fast1");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", geda_fast1);

							dialog.dismiss();
						}

						else if(pos3==21){
							System.gc();
							sp3.stop(streamId);
							old3=geda_fast2;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Fast2");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", geda_fast2);

							dialog.dismiss();
						} 

						else if(pos3==22){
							System.gc();
							sp3.stop(streamId);
							old3=geda_fast3;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Fast3");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", geda_fast3);

							dialog.dismiss();
						}
						else if(pos3==23){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==24){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==25){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium01;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium01");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium01);

							dialog.dismiss();
						}

						else if(pos3==26){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium02;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium02");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium02);

							dialog.dismiss();
						}

						else if(pos3==27){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium03;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium03");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium03);

							dialog.dismiss();
						}

						else if(pos3==28){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium04;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium04");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium04);

							dialog.dismiss();
						}

						else if(pos3==29){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium05;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_medium05");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium05);

							dialog.dismiss();
						}

						else if(pos3==30){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium06;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium06");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium06);

							dialog.dismiss();
						}

						else if(pos3==31){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium07;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium07");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium07);

							dialog.dismiss();
						}


						else if(pos3==32){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_medium08;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Medium08");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_medium08);

							dialog.dismiss();
						}

						else if(pos3==33){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==34){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==35){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==36){

							alertbuilder();

							dialog.dismiss();
						}


						else if(pos3==37){

							alertbuilder();

							dialog.dismiss();
						}


						else if(pos3==38){

							alertbuilder();

							dialog.dismiss();
						}


						else if(pos3==39){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_slow01;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_slow01");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_slow01);

							dialog.dismiss();
						}

						else if(pos3==40){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_slow02;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Slow02");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_slow02);

							dialog.dismiss();
						}

						else if(pos3==41){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_slow03;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Slow03");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_slow03);

							dialog.dismiss();
						}
						else if(pos3==42){
							System.gc();
							sp3.stop(streamId);
							old3=Geda_slow04;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Geda_Slow04");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", Geda_slow04);

							dialog.dismiss();
						}

						else if(pos3==43){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==44){

							alertbuilder();

							dialog.dismiss();
						}
						else if(pos3==45){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==46){
							System.gc();
							sp3.stop(streamId);

							old3=dadraherati;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadraherati");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadraherati);
							dialog.dismiss();
						}

						else if(pos3==47){

							alertbuilder();

							dialog.dismiss();
						}


						else if(pos3==48){

							alertbuilder();
							dialog.dismiss();
						}

						else if(pos3==49){
							System.gc();
							sp3.stop(streamId);
							old3=dadra_vilampath;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Dadra_vilampath");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", dadra_vilampath);

							dialog.dismiss();
						}

						else if(pos3==50){
							System.gc();
							sp3.stop(streamId);
							old3=deepchandi;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Deepchandi");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", deepchandi);

							dialog.dismiss();
						}

						else if(pos3==51){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==52){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==53){
							System.gc();
							sp3.stop(streamId);
							old3=quataghani1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Quataghani1");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", quataghani1);

							dialog.dismiss();
						}

						else if(pos3==54){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==55){
							System.gc();
							sp3.stop(streamId);
							old3=roopak;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Roopak");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", roopak);

							dialog.dismiss();
						}

						else if(pos3==57){
							System.gc();
							sp3.stop(streamId);
							old3=kerwa1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Kerwa1");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", kerwa1);

							dialog.dismiss();
						}

						else if(pos3==58){
							System.gc();
							sp3.stop(streamId);
							old3=kerwa2;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Kerwa2");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", kerwa2);

							dialog.dismiss();
						}

						else if(pos3==59){
							System.gc();
							sp3.stop(streamId);
							old3=kerwa3;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Kerwa3");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", kerwa3);

							dialog.dismiss();
						}

						else if(pos3==60){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==61){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==62){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==64){
							System.gc();
							sp3.stop(streamId);
							old3=mogholi1;
							sp3.setRate(streamId, temp13);

							sample_list.setText("mogholi1");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", mogholi1);

							dialog.dismiss();
						}

						else if(pos3==65){
							System.gc();
							sp3.stop(streamId);
							old3=mogholi2;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Mogholi2");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", mogholi2);

							dialog.dismiss();
						}

						else if(pos3==66){
							System.gc();
							sp3.stop(streamId);
							old3=mogholi3;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Mogholi3");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", mogholi3);

							dialog.dismiss();
						}

						else if(pos3==67){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==68){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==69){

							alertbuilder();

							dialog.dismiss();
						}

						else if(pos3==70){
							System.gc();
							sp3.stop(streamId);
							old3=walts;
							sp3.setRate(streamId, temp13);

							sample_list.setText("Walts");
							PreferenceConnector.writeInteger(getActivity(), "SAMPLE_SONG_TRACK", walts);

							dialog.dismiss();
						}



					}					
				});  

				// A new dialog is built on every tap of sample_list, so the preselected row always
				// reflects the latest stored position.
				AlertDialog alert = builder.create();
				alert.show();

			}

		});


		return v;
	}

	/**
	 * Runs once per onCreate. onPreExecute shows a dialog that cannot be cancelled, doInBackground
	 * loads the samples off the main thread, and onPostExecute dismisses the dialog back on the
	 * main thread.
	 */
	private class musicAsynch extends AsyncTask<String, Void, String> {
		// Taken while the fragment is attached: the loads run on another thread, by which time a
		// rotation may have detached it.
		final Context context = getActivity().getApplicationContext();

		@Override
		protected String doInBackground(String... urls) {

			// Each load returns a sound ID within sp3, written to the matching static field. A
			// field read by the list dialog holds its sample's ID only once that call has
			// returned.
			dadra1=sp3.load(context, R.raw.dadra01, 1);
			dadra2=sp3.load(context, R.raw.dadra02, 1);
			dadra3=sp3.load(context, R.raw.dadra03, 1);
			dadra4=sp3.load(context, R.raw.dadra04, 1);
			dadra5=sp3.load(context, R.raw.dadra05, 1);
			dadra6=sp3.load(context, R.raw.dadra06, 1);
			dadra7=sp3.load(context, R.raw.dadra07, 1);
			dadra8=sp3.load(context, R.raw.dadra08, 1);
			dadra9=sp3.load(context, R.raw.dadra09, 1);
			dadra_mast =sp3.load(context, R.raw.dadra_mast, 1);
			dadra_125 =sp3.load(context, R.raw.dadra_125, 1);

			geda_fast1=sp3.load(context, R.raw.geda_fast01, 1);
			geda_fast2=sp3.load(context, R.raw.geda_fast02, 1);
			geda_fast3=sp3.load(context, R.raw.geda_fast03, 1);
			geda_fast4=sp3.load(context, R.raw.geda_fast04, 1);
			geda_fast5=sp3.load(context, R.raw.geda_fast05, 1);

			bhangra1=sp3.load(context, R.raw.bhangra01, 1);
			bhangra2=sp3.load(context, R.raw.bhangra02, 1);
			bhangra3=sp3.load(context, R.raw.bhangra03, 1);
			bhangra4=sp3.load(context, R.raw.bhangra04, 1);
			bhangra5=sp3.load(context, R.raw.bhangra05, 1);
			bhangra6=sp3.load(context, R.raw.bhangra06, 1);

			Geda_medium01=sp3.load(context, R.raw.geda_medium01, 1);
			Geda_medium02=sp3.load(context, R.raw.geda_medium02, 1);
			Geda_medium03=sp3.load(context, R.raw.geda_medium03, 1);
			Geda_medium04=sp3.load(context, R.raw.geda_medium04, 1);
			Geda_medium05=sp3.load(context, R.raw.geda_medium05, 1);
			Geda_medium06=sp3.load(context, R.raw.geda_medium06, 1);
			Geda_medium07=sp3.load(context, R.raw.geda_medium07, 1);
			Geda_medium08=sp3.load(context, R.raw.geda_medium08, 1);
			Geda_medium09=sp3.load(context, R.raw.geda_medium09, 1);
			Geda_medium10=sp3.load(context, R.raw.geda_medium10, 1);
			Geda_medium11=sp3.load(context, R.raw.geda_medium11, 1);
			Geda_medium12=sp3.load(context, R.raw.geda_medium12, 1);
			Geda_medium13=sp3.load(context, R.raw.geda_medium13, 1);
			Geda_medium14=sp3.load(context, R.raw.geda_medium14, 1);

			Geda_slow01=sp3.load(context, R.raw.geda_slow01, 1);
			Geda_slow02=sp3.load(context, R.raw.geda_slow02, 1);
			Geda_slow03=sp3.load(context, R.raw.geda_slow03, 1);
			Geda_slow04=sp3.load(context, R.raw.geda_slow04, 1);
			Geda_slow05=sp3.load(context, R.raw.geda_slow05, 1);
			Geda_slow06=sp3.load(context, R.raw.geda_slow06, 1);
			Geda_slow07=sp3.load(context, R.raw.geda_slow07, 1);

			dadraherati=  sp3.load(context, R.raw.dadra_herati, 1);
			dadra_pashto=  sp3.load(context, R.raw.dadra_pashto, 1);
			dadra_pashto_01=  sp3.load(context, R.raw.dadrapashto01, 1);
			dadra_mast=sp3.load(context, R.raw.dadra_mast, 1);
			dadra_vilampath= sp3.load(context, R.raw.dadra_vilampath, 1);
			deepchandi= sp3.load(context, R.raw.deepchandi, 1);
			mix01= sp3.load(context, R.raw.mix01, 1);
			mix02= sp3.load(context, R.raw.mix02, 1);
			quataghani1= sp3.load(context, R.raw.qataghani01, 1);
			quataghani2= sp3.load(context, R.raw.qataghani02, 1);
			roopak= sp3.load(context, R.raw.roopak, 1);
			walts=sp3.load(context, R.raw.walts, 1);

			kerwa1= sp3.load(context, R.raw.kerwa01, 1);
			kerwa2= sp3.load(context, R.raw.kerwa02, 1);
			kerwa3= sp3.load(context, R.raw.kerwa03, 1);
			kerwa4= sp3.load(context, R.raw.kerwa04, 1);
			kerwa5= sp3.load(context, R.raw.kerwa05, 1);
			kerwa6= sp3.load(context, R.raw.kerwa06, 1);


			mogholi1= sp3.load(context, R.raw.mogholi01, 1);
			mogholi2= sp3.load(context, R.raw.mogholi02, 1);
			mogholi3= sp3.load(context, R.raw.mogholi03, 1);
			mogholi4= sp3.load(context, R.raw.mogholi04, 1);
			mogholi5= sp3.load(context, R.raw.mogholi05, 1);
			mogholi6= sp3.load(context, R.raw.mogholi06, 1);

			// The result is unused, because onPostExecute only dismisses the dialog.
			return null;


		}

		@Override
		protected void onPostExecute(String result) {


			progress.dismiss();


		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built here on the main thread before doInBackground begins, so progress is set by
			// the time onPostExecute dismisses it.
			progress=  new ProgressDialog(getActivity());
			progress.setTitle("loading please wait........");
			progress.setCancelable(false);
			progress.show();

		}
	}


	public void onDestroy(){
		super.onDestroy();
		// The loading dialog goes with this screen, before its window does.
		progress.dismiss();
		// After release, the static sp3 still refers to the freed pool until the next onCreate
		// builds a new one, so no sound call should reach it in between.
		sp3.release();
	}

	/**
	 * Initialised with the instance, so it exists before onCreateView passes it to Prm. Only
	 * onSmartWallAdShowing acts, by showing a long toast, and the other callbacks do nothing.
	 */
	AdListener adCallbackListener = new AdListener() {

		@Override
		public void onSmartWallAdShowing() {
			Toast.makeText(getActivity(), "ad is shown", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onSmartWallAdClosed() {
		}

		@Override
		public void onSDKIntegrationError(String error) {
		}

		@Override
		public void onAdError(String errorMessage) {
		}

		@Override
		public void onAdCached(AdListener.AdType type) {
		}

		@Override
		public void noAdAvailableListener() {
		}


	};







	/**
	 * Shows the full-version prompt for locked list entries. Because cancelable is false, back
	 * presses and outside taps do not close it; only the two buttons do.
	 */
	void alertbuilder(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

		// Setting Dialog Title
		alertDialogBuilder.setTitle("                  Alert                 ");

		// Setting Dialog Message
		alertDialogBuilder.setMessage("This audio is available in full version");

		// Setting Cancelable
		alertDialogBuilder.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				// Yes hands a web address to whichever app handles ACTION_VIEW. startActivity
				// throws ActivityNotFoundException when no app can handle it.
				Intent myWebLink = new Intent(Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renvirel.samplertablapro&hl=en"));
				startActivity(myWebLink);
				dialog.cancel();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// No only closes the prompt, since the list dialog has already handled the choice that
			// opened it.
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// Showing Alert Message
		alertDialog.show();

	}

}
