/*
 * Plays one looping sound at a time through a single static MediaPlayer shared by every caller.
 */
package com.prirovel.bubblestheme.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public final class Player {
	private static MediaPlayer _player = null;

	public static void Play(AssetFileDescriptor descriptor) {			
		if (_player == null) {
			_player = new MediaPlayer();
		}
		// A playing player is released and replaced, since setDataSource needs an idle one.
		if (_player.isPlaying()) {
			_player.stop();
			_player.release();
			_player = new MediaPlayer();
		}
		try {
			_player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			_player.prepare();
			_player.setVolume(1f, 1f);
			_player.setLooping(true);
			_player.start();
		} catch (IOException e) {
		}
	}

	public static void Stop() {
		if (_player != null) {
			_player.stop();
			_player.release();
			// Leaves a new idle player so the next Play can set its data source.
			_player = new MediaPlayer();
		}
	}
}
