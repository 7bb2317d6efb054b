/*
 * Handles back-style and action buttons on several screens, choosing the behaviour by the mode
 * given at construction and casting the stored activity to the matching screen class. Mode 0
 * launches the system camera from CamActivity, and mode 1 switches SuitEraseActivity into repair
 * drawing. Modes 2 and 3 forward to onBackPressed of VideoPlayerActivity and PhotoEditorActivity,
 * and any other value does the same for FullViewActivity. Beyond its two final fields the listener
 * keeps no state; what it changes lives on the activity or in AppState.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.PeldaTro.Women.FancySaree.PhotoShoot.BrushView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.CamActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.TouchImageView;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.VideoPlayerActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.FullViewActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the caller must pair it with an activity of the matching
     * class, or the cast there throws ClassCastException.
     */
    public final int mode;
    public final Activity activity;

    public BackClickListener2(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = null;
        switch (mode){
            case 0:
                Activity activity1 = CamActivity.currentActivity;
                // These Kotlin runtime checks fail at once with an exception when the value is
                // null, before any cast or field access runs.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Without the permissions that hasPermissions checks, the click only requests them
                // and returns; the camera opens on a later tap once they are granted.
                if (!((CamActivity) this.activity).hasPermissions()) {
                    ((CamActivity) this.activity).requestPermissions();
                    return;
                }
                AppState.totalCount = 1;
                File externalCacheDir = ((CamActivity) this.activity).getExternalCacheDir();
                // If the external cache directory is unavailable, uri stays null and the capture
                // intent carries a null output extra.
                if (externalCacheDir != null) {
                    // FileProvider turns the cache file into a content URI under the given
                    // authority, which must match a provider declared for the app, so the camera
                    // app can write to it.
                    uri = FileProvider.getUriForFile((CamActivity) this.activity, "com.PeldaTro.Women.FancySaree.PhotoShoot", new File(externalCacheDir.getPath(), " img.jpg"));
                }
                // This is MediaStore.ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT; given an output URI,
                // the camera app writes the full-size photo there, and the result comes back to
                // onActivityResult with request code 1.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                ((CamActivity) this.activity).startActivityForResult(intent, 1);
                return;
            case 1:
                Bitmap bitmap = SuitEraseActivity.suitBitmap;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The done button is made clickable before the stroke check, so it becomes
                // clickable even when the toast below is shown.
                View doneButton = ((SuitEraseActivity) this.activity).doneButton;
                Intrinsics.checkNotNull(doneButton);
                doneButton.setClickable(true);
                // Repair needs at least one recorded stroke; with none, control falls through to
                // the toast.
                if (((SuitEraseActivity) this.activity).strokePaths.size() > 0) {
                    View repairLayout = ((SuitEraseActivity) this.activity).repairLayout;
                    Intrinsics.checkNotNull(repairLayout);
                    repairLayout.setVisibility(View.VISIBLE);
                    // The preview is built only when currentMode is not already 2 and a mask exists.
                    // It draws the mask, a green tint at alpha 150 of 255, and a copy of the base
                    // bitmap on top.
                    if (!(((SuitEraseActivity) this.activity).currentMode == 2 || ((SuitEraseActivity) this.activity).maskBitmap == null)) {
                        Bitmap baseBitmap = ((SuitEraseActivity) this.activity).baseBitmap;
                        Intrinsics.checkNotNull(baseBitmap);
                        Bitmap baseBitmap2 = ((SuitEraseActivity) this.activity).baseBitmap;
                        Intrinsics.checkNotNull(baseBitmap2);
                        Bitmap copy = baseBitmap.copy(baseBitmap2.getConfig(), false);
                        Canvas canvas = ((SuitEraseActivity) this.activity).canvas;
                        Intrinsics.checkNotNull(canvas);
                        Bitmap maskBitmap = ((SuitEraseActivity) this.activity).maskBitmap;
                        Intrinsics.checkNotNull(maskBitmap);
                        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
                        Canvas canvas2 = ((SuitEraseActivity) this.activity).canvas;
                        Intrinsics.checkNotNull(canvas2);
                        canvas2.drawColor(Color.argb(150, 0, 255, 20));
                        Canvas canvas3 = ((SuitEraseActivity) this.activity).canvas;
                        Intrinsics.checkNotNull(canvas3);
                        canvas3.drawBitmap(copy, 0.0f, 0.0f, null);
                    }
                    View topToolbar = ((SuitEraseActivity) this.activity).topToolbar;
                    Intrinsics.checkNotNull(topToolbar);
                    topToolbar.setVisibility(View.VISIBLE);
                    View secondaryLayout = ((SuitEraseActivity) this.activity).secondaryLayout;
                    Intrinsics.checkNotNull(secondaryLayout);
                    secondaryLayout.setVisibility(View.INVISIBLE);
                    View tertiaryLayout = ((SuitEraseActivity) this.activity).tertiaryLayout;
                    Intrinsics.checkNotNull(tertiaryLayout);
                    tertiaryLayout.setVisibility(View.INVISIBLE);
                    View menuLayout = ((SuitEraseActivity) this.activity).menuLayout;
                    Intrinsics.checkNotNull(menuLayout);
                    menuLayout.setVisibility(View.INVISIBLE);
                    TouchImageView touchImage = ((SuitEraseActivity) this.activity).touchImage;
                    Intrinsics.checkNotNull(touchImage);
                    touchImage.setPan(false);
                    ((SuitEraseActivity) this.activity).isDrawing = false;
                    ((SuitEraseActivity) this.activity).currentMode = 2;
                    ((SuitEraseActivity) this.activity).selectTool(2);
                    // invalidate makes the brush overlay redraw with mode 1 right away.
                    BrushView brushView = ((SuitEraseActivity) this.activity).brushView;
                    Intrinsics.checkNotNull(brushView);
                    brushView.setMode(1);
                    BrushView brushView2 = ((SuitEraseActivity) this.activity).brushView;
                    Intrinsics.checkNotNull(brushView2);
                    brushView2.invalidate();
                    return;
                }
                Toast.makeText((SuitEraseActivity) this.activity, "Photo Not Modified to Repair.", Toast.LENGTH_SHORT).show();
                return;
            // Modes 2, 3 and the default only delegate to the activity's own back handling, so any
            // extra cleanup happens there.
            case 2:
                int position = VideoPlayerActivity.INITIAL_POSITION;
                ((VideoPlayerActivity) this.activity).onBackPressed();
                return;
            case 3:
                ((PhotoEditorActivity) this.activity).onBackPressed();
                return;
            default:
                ((FullViewActivity) this.activity).onBackPressed();
        }
    }
}
