/*
 * Copies bytes between locations named by prefixed paths. The assets:: prefix reads from the app's
 * bundled assets, and simple:: names a plain filesystem path, the only prefix writable as a
 * target.
 */
package com.prirovel.bubblestheme.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private Context _context = null;
	
	public File(Context context) {
		_context = context;
	}
	
	private InputStream getInputStream(String path) throws IOException {
		InputStream is = null;
		
		// replace strips every occurrence of the prefix, not just the leading one; a path with
		// neither prefix returns null.
		if (path.startsWith("assets::")) {
			path = path.replace("assets::", "");
			is = _context.getAssets().open(path);
		}
		if (path.startsWith("simple::")) {
			path = path.replace("simple::", "");
			is = new FileInputStream(path);
		}

		return is;
	}
	
	private OutputStream getOutputStream(String path) throws IOException {
		OutputStream os = null;
		
		if (path.startsWith("simple::")) {
			path = path.replace("simple::", "");
			os = new FileOutputStream(path);
		}
		
		return os;
	}
	
    /**
     * Creates the target's parent folders when missing, so FileOutputStream can open the file.
     */
    private void createDirectories(String path) {
    	
		path = path.replace("simple::", "");
		
   		java.io.File f = new java.io.File(path);
   		if (!new java.io.File(f.getParent()).exists()) {
   		    new java.io.File(f.getParent()).mkdirs();
   		}
    }
	
	public void copy(String sourcePath, String targetPath) throws IOException {
		
		createDirectories(targetPath);
		
		InputStream  is = getInputStream(sourcePath);
		OutputStream os = getOutputStream(targetPath);
		
		// Copies in 1024-byte chunks until read returns -1 at end of stream.
		byte[] buffer = new byte[1024];
		int length;
		while ((length=is.read(buffer)) != -1 ) { os.write(buffer, 0, length); }
		
		is.close();
		os.flush();
		os.close();
		
	}
	
}
