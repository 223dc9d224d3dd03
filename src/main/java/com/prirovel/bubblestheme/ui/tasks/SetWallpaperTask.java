/*
 * Decodes an image from the app's assets on a worker thread, scales it to the screen height and
 * sets it as the system wallpaper, with a non-cancelable spinner shown until done.
 */
package com.prirovel.bubblestheme.ui.tasks;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;

public class SetWallpaperTask extends AsyncTask<String, Void, String> {
	private Context			_context;
	private ProgressDialog	_dialog;
	private int				_screenHeight;
	
	public SetWallpaperTask(Context context, int screenHeight) {
		_context = context;
		_screenHeight = screenHeight;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		_dialog = new ProgressDialog(_context);
		_dialog.setMessage("Please wait...");
		_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		_dialog.setCancelable(false);
		_dialog.show();
	}
	
	@Override
	protected void onPostExecute(String result) {
		_dialog.dismiss();
	}
	
	@Override
	protected String doInBackground(String... params) {
		
		WallpaperManager wm = WallpaperManager.getInstance(_context);
		
		try {
			
			AssetManager am = _context.getResources().getAssets();
			// params[0] is the asset path, such as images/2.jpg from ThemeActivity.
			Bitmap bitmap = BitmapFactory.decodeStream(am.open(params[0]));
			
			float newHeight = _screenHeight;  
			// Width keeps the image's aspect ratio: a 1000x800 image on a 1920-pixel-tall screen
			// gives 1000/800 * 1920 = 2400 wide; casting to int truncates fractions.
			float newWidth = (float)bitmap.getWidth()/bitmap.getHeight() * newHeight;
			bitmap = Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, false);
			
			wm.setBitmap(bitmap);
			
		} catch (IOException e) {
		}
		
		return "";
	}
	
}
