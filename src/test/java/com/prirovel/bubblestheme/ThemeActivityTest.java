/*
 * Drives ThemeActivity on Robolectric through the ThemeLauncher helpers and checks what each tap
 * leaves behind: the wallpaper bitmap, the shared media player, the system sound settings with
 * their media rows, and the latest dialog. Each test calls start() first, because it installs the
 * in-memory media provider, the decoder and the paused background executor that tap and finish
 * later drain. tap clicks a view, runs all queued background work and idles the main looper, so
 * the assertions after it see finished results.
 */
package com.prirovel.bubblestheme;

import static com.prirovel.bubblestheme.ThemeLauncher.finish;
import static com.prirovel.bubblestheme.ThemeLauncher.player;
import static com.prirovel.bubblestheme.ThemeLauncher.start;
import static com.prirovel.bubblestheme.ThemeLauncher.tap;
import static com.prirovel.bubblestheme.ThemeLauncher.wallpaper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.prirovel.bubblestheme.ui.activities.ThemeActivity;
import com.prirovel.bubblestheme.ui.tasks.SetRingtoneTask;
import com.prirovel.bubblestheme.ui.views.RingtoneButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

	@Test
	public void opensThemeScreenWithWallpaperAndSoundButtons() {
		ThemeActivity activity = start();
		for (int id : new int[] { R.id.setWallpaper1, R.id.setWallpaper2, R.id.setWallpaper3, R.id.setWallpaper4 }) {
			assertTrue(activity.findViewById(id) instanceof ImageButton);
		}
		// The middle button sets the sound rather than playing it, so it carries no state and
		// getState returns null.
		assertButton(activity.findViewById(R.id.playRingtone1), "play", "bubbles", "stopped");
		assertButton(activity.findViewById(R.id.button), "ringtone", "bubbles", null);
		assertButton(activity.findViewById(R.id.playRingtone2), "play", "pop", "stopped");
	}

	@Test
	public void setsTheWallpaperOfTheTappedButtonScaledToTheScreenHeight() {
		ThemeActivity activity = start();
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// images/3.jpg is 16 x 8, images/4.jpg 20 x 8
		tap(activity.findViewById(R.id.setWallpaper3));
		Bitmap bitmap = wallpaper(activity);
		assertEquals(height, bitmap.getHeight());
		// The bitmap keeps the image's aspect ratio, so a 16 x 8 image on an 800-pixel-high screen
		// becomes 1600 x 800.
		assertEquals(height * 16 / 8, bitmap.getWidth());
		// A dialog must have been shown, and it must be closed by the time tap has drained the
		// background work.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tap(activity.findViewById(R.id.setWallpaper4));
		assertEquals(height * 20 / 8, wallpaper(activity).getWidth());
	}

	@Test
	public void previewsOneSoundAtATime() throws Exception {
		ThemeActivity activity = start();
		RingtoneButton first = activity.findViewById(R.id.playRingtone1);
		RingtoneButton second = activity.findViewById(R.id.playRingtone2);
		tap(first);
		assertEquals("playing", first.getState());
		// player() reads the static _player field of Player by reflection, so both buttons drive
		// this one player.
		assertTrue(player().isPlaying());
		assertTrue(player().isLooping());
		// Tapping the second button stops the first one, so only one sound plays at a time.
		tap(second);
		assertEquals("stopped", first.getState());
		assertEquals("playing", second.getState());
		assertTrue(player().isPlaying());
		tap(second);
		assertEquals("stopped", second.getState());
		assertFalse(player().isPlaying());
	}

	@Test
	public void setsTheSoundAsRingtoneNotificationAndAlarm() throws Exception {
		ThemeActivity activity = start();
		// The loop taps children 1, 2 and 3 of this parent and pairs them, in that order, with
		// ringtone, notification and alarm.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.button).getParent();
		File copy = new File(activity.getExternalFilesDir(""), "bubbles.mp3");
		int[] types = { RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM };
		for (int i = 0; i < types.length; i++) {
			tap(buttons.getChildAt(i + 1));
			Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]);
			// Each default URI must point to a row in MediaProvider, found by its _id (the URI's
			// last path segment), whose _data is the copied file.
			Cursor row = activity.getContentResolver().query(uri, new String[] { "_data" }, "_id=?", new String[] { uri.getLastPathSegment() }, null);
			assertTrue(row.moveToFirst());
			assertEquals(copy.getAbsolutePath(), row.getString(0));
			row.close();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// The copied file must hold exactly the bytes of the asset.
		assertArrayEquals(activity.getAssets().open("sounds/bubbles.mp3").readAllBytes(), Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void showsAnErrorAndSetsNothingWithoutExternalStorage() {
		ThemeActivity activity = start();
		// getExternalFilesDir returns null here, so the task finds no storage.
		ContextWrapper noStorage = new ContextWrapper(activity) {
			@Override
			public File getExternalFilesDir(String type) {
				return null;
			}
		};
		// On the paused executor, execute only queues the task; the finish call below runs it and
		// the dialog it posts.
		new SetRingtoneTask(noStorage, "bubbles", RingtoneManager.TYPE_RINGTONE).execute("");
		finish();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("SD card not found!", shadowOf(dialog).getMessage());
		// With no storage, the ringtone setting stays unset.
		assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
	}

	private static void assertButton(RingtoneButton button, String action, String ringtone, String state) {
		assertEquals(action, button.getAction());
		assertEquals(ringtone, button.getRingtone());
		assertEquals(state, button.getState());
	}
}
