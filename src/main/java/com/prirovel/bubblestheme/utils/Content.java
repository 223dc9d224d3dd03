/*
 * Registers a file on disk in the Android media store as an audio entry and returns the content
 * URI of the new row.
 */
package com.prirovel.bubblestheme.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Content {
	private Context _context = null;
	
	public Content(Context context) {
		this._context = context;
	}

	public Uri add(String fullPathFile, String type) {

	    java.io.File audioFile = new java.io.File(fullPathFile);

	    ContentValues content = new ContentValues();
	    content.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
	    content.put(MediaStore.MediaColumns.SIZE, audioFile.length());
	    content.put(MediaStore.MediaColumns.MIME_TYPE, type);

	    Uri uri = MediaStore.Audio.Media.getContentUriForPath( audioFile.getAbsolutePath());
	    // Deleting any row with the same file path first keeps repeated installs from leaving
	    // duplicate entries.
	    _context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { audioFile.getAbsolutePath() });

	    // The returned URI may be null if the provider rejects the insert.
	    Uri newUri = _context.getContentResolver().insert(uri, content);
	    _context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));

	    return newUri;
	    
	}	
	
}
