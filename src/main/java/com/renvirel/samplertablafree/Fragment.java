/*
 * Inflates the player bar and keeps its views and the selected screen key in static fields, so
 * they outlive any one instance. Each Play click reads that screen's track, volume and tempo from
 * PreferenceConnector when it is clicked, so it uses the latest saved values. It stores the
 * returned stream id in the screen class's static field. Stop reads the same field, so it halts
 * the most recently started stream of that screen.
 */
package com.renvirel.samplertablafree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvirel.tablav2.R;

/**
 * Player bar shared by the Tanpura and Sampler screens. Play loops the saved track of the screen
 * that Songs_Play_Track names, at that screen's saved volume (and, for the Sampler, tempo); Stop
 * stops that stream.
 */
public class Fragment extends android.support.v4.app.Fragment {
	public static String Songs_Play_Track;
	public static TextView song_counetr;
	public static Button play_btn, Stop_btn;
	public static boolean isPlaying;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.player, container, false);
		song_counetr = v.findViewById(R.id.song_counetr);
		play_btn = v.findViewById(R.id.play_btn);
		Stop_btn = v.findViewById(R.id.Stop_btn);
		play_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comparison starts from the literal, so a null Songs_Play_Track matches
				// neither branch and the click does nothing.
				if ("tanpura".equals(Songs_Play_Track)) {
					int track = PreferenceConnector.readInteger(getActivity(),
							"TANPURA_SONG_TRACK", Fragment11.sa);
					float volume = gain(PreferenceConnector.readInteger(
							getActivity(), "TANPURA_VOLUME", 50));
					// A loop of -1 repeats until stopped, and rate 1f is normal speed.
					Fragment11.streamId = Fragment11.sp1.play(track, volume, volume,
							1, -1, 1f);
				} else if ("sample".equals(Songs_Play_Track)) {
					int track = PreferenceConnector.readInteger(getActivity(),
							"SAMPLE_SONG_TRACK", Fragment13.dadra1);
					float volume = gain(PreferenceConnector.readInteger(
							getActivity(), "SAMPLE_VOLUME", 50));
					// Tempo 0 gives rate 0.7, 50 gives about 1.085, and 100 gives about 1.469.
					float rate = 0.7f + PreferenceConnector.readInteger(
							getActivity(), "TEMPO_SAMPLE", 50) / 130f;
					Fragment13.streamId = Fragment13.sp3.play(track, volume, volume,
							1, -1, rate);
				}
			}
		});
		Stop_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("tanpura".equals(Songs_Play_Track)) {
					Fragment11.sp1.stop(Fragment11.streamId);
				} else if ("sample".equals(Songs_Play_Track)) {
					Fragment13.sp3.stop(Fragment13.streamId);
				}
			}
		});
		return v;
	}

	/** The screens' logarithmic volume curve: 0 is silent, 50 about 0.15, 100 held at 1. */
	static float gain(int count) {
		// At 100, log(0) is negative infinity, which makes the raw value infinite, and min caps it
		// at 1. Above 100 the log yields NaN.
		return (float) Math.min(1, 1 - Math.log(100 - count) / Math.log(100));
	}
}
