package android.app.wallpaper

import android.graphics.Rect
import android.util.SparseArray

/**
 * Robolectric 4.18's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks: without it
 * WallpaperManager cannot load in a test. Only the member the shadow calls.
 */
class WallpaperDescription {
    /**
     * Each call returns a new, empty array, so the shadow finds no crop hints.
     */
    fun getCropHints() = SparseArray<Rect>()
}
