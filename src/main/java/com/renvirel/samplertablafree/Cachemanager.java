/*
 * Deletes everything under the cache directory, depth first, and keeps the directory itself.
 */
package com.renvirel.samplertablafree;

import java.io.File;

import android.content.Context;

/** Empties the app's cache directory. */
public class Cachemanager {

	public void trimCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContents(child);
			}
			// This runs after the recursion because File.delete fails on a directory that is not
			// empty; any failed delete is ignored.
			child.delete();
		}
	}
}
