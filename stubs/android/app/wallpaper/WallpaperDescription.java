// Stands in for an SDK class that Robolectric 4.18.1's WallpaperManager shadow names and SDK 35 lacks,
// so that WallpaperManager can load on the host. Test classpath only, never in the app.
package android.app.wallpaper;

/**
 * Empty, unlike the SDK class it names.
 */
public class WallpaperDescription {
}
