// The host's part, not app code: starts ThemeActivity on Robolectric as a device would, prints the screen
// and, with -Dtap=id,id,..., taps those views in turn and prints what the device then holds.
// mvn -q test -Dtest=ThemeLauncher -Dtap=playRingtone1
package com.prirovel.bubblestheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.prirovel.bubblestheme.ui.activities.ThemeActivity;
import com.prirovel.bubblestheme.ui.views.RingtoneButton;
import com.prirovel.bubblestheme.utils.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ThemeLauncher {
	private static PausedExecutorService _background;

	// the device's parts: its media provider, its decoder (any source is a plain sound) and the background threads
	public static ThemeActivity start() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		_background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(_background);
		return Robolectric.buildActivity(ThemeActivity.class).setup().get();
	}

	// a finger's tap, then the background work and the main looper run until they are done
	public static void tap(View view) {
		shadowOf(view).checkedPerformClick();
		finish();
	}

	public static void finish() {
		_background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Bitmap wallpaper(ThemeActivity activity) {
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	public static MediaPlayer player() throws Exception {
		Field field = Player.class.getDeclaredField("_player");
		field.setAccessible(true);
		return (MediaPlayer) field.get(null);
	}

	@Test
	public void run() throws Exception {
		ThemeActivity activity = start();
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("ThemeActivity:");
		print(root, true);
		String taps = System.getProperty("tap", "");
		for (String name : taps.isEmpty() ? new String[0] : taps.split(",")) {
			tap(activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())));
			Bitmap bitmap = wallpaper(activity);
			MediaPlayer player = player();
			Dialog dialog = ShadowDialog.getLatestDialog();
			System.out.println("tap " + name + ":");
			print(root, false);
			System.out.println("  wallpaper: " + (bitmap == null ? "none" : bitmap.getWidth() + " x " + bitmap.getHeight()));
			System.out.println("  media player playing: " + (player != null && player.isPlaying()));
			System.out.println("  ringtone: " + Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
			System.out.println("  notification: " + Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
			System.out.println("  alarm: " + Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
			if (dialog != null && dialog.isShowing()) System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getMessage());
		}
	}

	// each view with an id, and for a RingtoneButton its action, ringtone and state (only its state when not all)
	private static void print(View view, boolean all) {
		if (view.getId() != View.NO_ID) {
			String line = "  " + view.getResources().getResourceEntryName(view.getId());
			if (view instanceof RingtoneButton) {
				RingtoneButton button = (RingtoneButton) view;
				line += all ? " action=" + button.getAction() + " ringtone=" + button.getRingtone() + " state=" + button.getState() : " state=" + button.getState();
			}
			if (all || view instanceof RingtoneButton) System.out.println(line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), all);
		}
	}
}
