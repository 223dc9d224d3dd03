/*
 * Shows the theme layout and registers its two ringtone buttons with one shared manager. Wallpaper
 * button clicks start a background SetWallpaperTask for the chosen bundled image.
 */
package com.prirovel.bubblestheme.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.prirovel.bubblestheme.R;
import com.prirovel.bubblestheme.ui.RingtoneButtonManager;
import com.prirovel.bubblestheme.ui.tasks.SetWallpaperTask;

public class ThemeActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);
		
		// init ringtone buttons manager
		RingtoneButtonManager manager = new RingtoneButtonManager();
		// A missing id yields null, which add skips.
		manager.add(findViewById(R.id.playRingtone1));
		manager.add(findViewById(R.id.playRingtone2));
	}
	
	public void setWallpaper(View sender) {
		// Get image by button
  		String wallpaperName = "images/1.jpg";
  		// Any sender id outside the four cases keeps the default, images/1.jpg; the path is
  		// relative to the app's assets.
  		switch (sender.getId()) {
		case R.id.setWallpaper1: wallpaperName = "images/1.jpg"; break;
		case R.id.setWallpaper2: wallpaperName = "images/2.jpg"; break;
		case R.id.setWallpaper3: wallpaperName = "images/3.jpg"; break;
		case R.id.setWallpaper4: wallpaperName = "images/4.jpg"; break;
		}
    		
		// Set wallpaper
    	DisplayMetrics deviceDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(deviceDisplayMetrics);
		// Only the height is passed; the task derives the width from the image's aspect ratio.
		new SetWallpaperTask(this, deviceDisplayMetrics.heightPixels).execute(wallpaperName);
	}
	

}
