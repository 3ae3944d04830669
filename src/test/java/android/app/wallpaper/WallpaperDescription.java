package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which the SDK 35
 * android-all jar lacks, so WallpaperManager can't load without it. Nothing in the app uses it.
 */
public final class WallpaperDescription {
}
