/*
 * Holds process-wide state as public static fields: bitmaps handed between screens, counters,
 * flags and lists of integer ids. Nothing here synchronizes access, so every reader and writer
 * shares the same values for the life of the process. Each field keeps its value until some code
 * assigns it again.
 */
package app.clicks;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class AppState {

    public static int counter = 0;

    /**
     * LandscapeBgFragment.openWallpaper sets this to the decoded wallpaper before it opens the
     * next screen.
     */
    @Nullable
    public static Bitmap selectedBitmap = null;
    @Nullable public static Bitmap resultBitmap = null;
    @Nullable public static Bitmap backgroundBitmap = null;
    @Nullable public static Bitmap stickerBitmap = null;
    @Nullable public static Bitmap galleryBitmap = null;
    @Nullable public static Bitmap maskBitmap = null;
    @Nullable public static Bitmap overlayBitmap = null;
    @Nullable public static Bitmap editorBitmap = null;
    /**
     * Only taps on unlocked wallpapers increment this. WallpaperAdapter2 shows the ad-loading
     * dialog when the count is 2 or any multiple of 4.
     */
    public static int clickCount = 0;
    public static int imageQuality = 0;

    @NonNull
    public static final ArrayList<Integer> savedIds = new ArrayList<>();

    @NonNull
    public static final  ArrayList<Integer> recentIds = new ArrayList<>();

    /**
     * WallpaperAdapter2 checks this list before treating every fifth wallpaper as locked, both
     * when binding a cell and when handling a tap.
     */
    public static final ArrayList<Integer> unlockedIds = new ArrayList<>();

    @NonNull public static final ArrayList<Integer> lockedIds = new ArrayList<>();

    public static final ArrayList<Integer> pendingIds = new ArrayList<>();

    public static final ArrayList<Integer> downloadedIds = new ArrayList<>();

    /**
     * When this is true, openWallpaper starts Getphoto instead of the editor or the gallery
     * screen.
     */
    public static boolean openCamera = false;

    @Nullable public static Bitmap previewBitmap = null;

    @Nullable public static Bitmap tempBitmap = null;

    public static int frameCount = 0;
    public static int frameIndex = 0;
    public static int retryCount = 0;
    public static int loadCount = 0;
    public static int maxCount = 0;
    public static int offset = 0;
    public static boolean adShown = false;

    public static int maxWidth = 0;
    public static int maxHeight = 0;
    public static int zoomLevel = 1;
    public static boolean isPremium = false;
    public static int totalCount = 0;

}
