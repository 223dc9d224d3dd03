/*
 * Installs a bundled MP3 as the default ringtone, notification or alarm sound on a worker thread
 * while a non-cancelable spinner shows. The asset is copied into the app's external files
 * directory and registered in the media store through Content. Its new URI then becomes the
 * default for the given type. With no external files directory, onPreExecute flags the task and
 * shows an error, so doInBackground does nothing.
 */
package com.prirovel.bubblestheme.ui.tasks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.prirovel.bubblestheme.utils.Content;
import com.prirovel.bubblestheme.utils.File;

import java.io.IOException;

public class SetRingtoneTask extends AsyncTask<String, Void, String> {
	private Context				_context;
	private ProgressDialog		_dialog;
	private boolean             canceled = false;
	private String				_file;
	private int					_type;

	public SetRingtoneTask(Context context, String file, int type) {
		_context = context;
		_file = file;
		_type = type;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		_dialog = new ProgressDialog(_context);
		_dialog.setMessage("Please wait...");
		_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		_dialog.setCancelable(false);
		_dialog.show();
		
		// onPreExecute runs on the UI thread before doInBackground starts, so the flag set here is
		// seen there.
		if (_context.getExternalFilesDir("") == null)
		{
			canceled = true;
		    new AlertDialog.Builder(_context)
			    .setTitle("Error")
			    .setMessage("SD card not found!")
			    .setNeutralButton("Close", null)
			    .show();
		}
		
	}
	
	@Override
	protected void onPostExecute(String result) {
		if (_dialog != null) _dialog.dismiss();
	}
	
	@Override
	protected String doInBackground(String... params) {
		
		if (!canceled)
		{
			try {
				
				File file = new File(_context);
				file.copy(String.format("assets::sounds/%s.mp3", _file), String.format("simple::%s/%s.mp3", _context.getExternalFilesDir(""), _file));
				
			    Content content = new Content(_context);
			    Uri newUri = content.add(String.format("%s/%s.mp3", _context.getExternalFilesDir(""), _file), "audio/mp3");
			    RingtoneManager.setActualDefaultRingtoneUri(_context, _type, newUri);
			    
			    // Delays onPostExecute, and so the dialog's dismissal, by one second after the
			    // work.
			    Thread.sleep(1000);

			} catch (IOException e) {
			} catch (InterruptedException e) {
			}
			
		}
		
		return null;
	}
	
}
