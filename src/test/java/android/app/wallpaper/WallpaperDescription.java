// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which the SDK 35 jar
// lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in a method for SDK 36, and looking
// up that shadow's methods fails without the class. Nothing here uses it.
package android.app.wallpaper;

/**
 * Left empty: the shadow's method lookup needs only the class to exist.
 */
public final class WallpaperDescription {
}
