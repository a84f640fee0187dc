package com.renvirel.samplertablafree;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.renvirel.tablav2.R;

/**
 * The start: the Tanpura and Sampler buttons, the player bar declared in the layout, and a
 * container that shows one screen at a time, Tanpura first.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if (savedInstanceState == null) {
			show(new Fragment11());
		}
		findViewById(R.id.tanpura_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new Fragment11());
			}
		});
		findViewById(R.id.sampler_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new Fragment13());
			}
		});
	}

	void show(android.support.v4.app.Fragment screen) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, screen).commit();
	}

	/**
	 * The support library in use handles fragment tags only in the older onCreateView, so the
	 * platform's own fragment handling is bypassed here.
	 */
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return onCreateView(name, context, attrs);
	}
}
