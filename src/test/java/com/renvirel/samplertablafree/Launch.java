/*
 * Runs under Robolectric with native graphics, so drawing produces real pixels. It waits for the
 * Tanpura screen's loading dialog to close, lays the window out at a fixed size, and renders it
 * into a bitmap that is saved as a PNG.
 */
package com.renvirel.samplertablafree;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.renvirel.tablav2.R;

/**
 * The start, outside the test suite: builds MainActivity as Android starts it, lets the loading
 * dialog close, and writes the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Fragment11 tanpura = (Fragment11) activity.getSupportFragmentManager()
				.findFragmentById(R.id.container);
		long end = SystemClock.uptimeMillis() + 10000;
		// Idling the paused main looper runs the tasks that the loading work posts, and the sleep
		// gives background work time to run. After ten seconds the loop stops and the screenshot
		// is taken anyway.
		while (tanpura.progress.isShowing() && SystemClock.uptimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		View root = activity.getWindow().getDecorView();
		// Measuring and laying out by hand at 480 by 800 fixes the picture's size no matter what
		// display is emulated.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath());
	}
}
