/*
 * Saves what SuitEraseActivity's drawingView currently shows as a PNG, then closes the dialog and
 * finishes the activity. The view is captured through its drawing cache into
 * AppState.editorBitmap, which is also kept as the activity's savedBitmap. On API 29 and later the
 * image goes through MediaStore into DCIM/Benzyl. On older versions it is written straight to a
 * Benzyl folder on external storage and handed to the media scanner. Failures are only logged, and
 * the dialog and activity are closed in every case.
 */
package app.clicks;

import android.view.Gravity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.PeldaTro.Women.FancySaree.PhotoShoot.SuitEraseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageClickListener implements View.OnClickListener {
    public final SuitEraseActivity activity;
    public final Dialog dialog;

    public SaveImageClickListener(Dialog dialog, SuitEraseActivity suitEraseActivity) {
        this.activity = suitEraseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = SuitEraseActivity.suitBitmap;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        SuitEraseActivity suitEraseActivity = this.activity;
        View drawingView = suitEraseActivity.drawingView;
        Intrinsics.checkNotNull(drawingView);
        // Enabling and building the drawing cache makes getDrawingCache return a bitmap of the
        // view as it is drawn now.
        drawingView.setDrawingCacheEnabled(true);
        View drawingView1 = suitEraseActivity.drawingView;
        Intrinsics.checkNotNull(drawingView1);
        drawingView1.buildDrawingCache();
        View drawingView2 = this.activity.drawingView;
        Intrinsics.checkNotNull(drawingView2);
        Bitmap drawingCache = drawingView2.getDrawingCache();
        // The pixels are taken from the cache before destroyDrawingCache releases it.
        Bitmap createBitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(src, 0, 0, src.width, src.height)");
        View drawingView3 = this.activity.drawingView;
        Intrinsics.checkNotNull(drawingView3);
        drawingView3.destroyDrawingCache();
        AppState.editorBitmap = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        // API 29 introduced scoped storage, where apps add shared media through MediaStore rather
        // than through file paths.
        if (Build.VERSION.SDK_INT >= 29) {
            this.activity.savedBitmap = AppState.editorBitmap;
            ContentResolver contentResolver = this.activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // These keys are the MediaStore DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH columns; the
            // timestamp pattern gives names of the form IMG_yyyyMMdd_HHmmss, which change once per
            // second.
            contentValues.put("_display_name", File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + "Benzyl");
            try {
                // insert creates the media entry and returns its content URI; a null result is
                // raised as an IOException so the catch below handles it.
                Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert == null) {
                    throw new IOException("MediaStore insert returned null");
                }
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                if (openOutputStream != null) {
                    Bitmap bitmap2 = this.activity.savedBitmap;
                    Intrinsics.checkNotNull(bitmap2);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                }
                Toast makeText = Toast.makeText(this.activity, "Saved Successfully..", Toast.LENGTH_SHORT);
                makeText.setGravity(Gravity.CENTER, 0, 0);
                makeText.show();
                Intrinsics.checkNotNull(openOutputStream);
                openOutputStream.flush();
                openOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d("MyCameraApp", "failed to create directory");
        } else {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Benzyl");
            // The folder is used if it exists or can be created; otherwise nothing is written and
            // only a log line records it.
            if (file.exists() || file.mkdirs()) {
                // The file name is "IMG_" plus a timestamp to the second, with a .png extension.
                File file2 = new File(file.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                Log.e("PATH", file2.getAbsolutePath());
                this.activity.savedBitmap = AppState.editorBitmap;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    Bitmap bitmap3 = this.activity.savedBitmap;
                    Intrinsics.checkNotNull(bitmap3);
                    bitmap3.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    Toast makeText2 = Toast.makeText(this.activity, "Saved Successfully..", Toast.LENGTH_SHORT);
                    makeText2.setGravity(Gravity.CENTER, 0, 0);
                    makeText2.show();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException e1) {
                    Log.e("GREC", e1.getMessage(), e1);
                } catch (IOException e1) {
                    Log.e("GREC", e1.getMessage(), e1);
                }
                // The media scanner is asked to index the new file so gallery apps can list it;
                // this runs even when writing failed.
                MediaScannerConnection.scanFile(this.activity, new String[]{file2.getAbsolutePath()}, new String[]{"image/png"}, new ScanCompletedListener());
            } else {
                Log.d("MyCameraApp", "failed to create directory");
            }
        }
        // These run whether the save succeeded or not, so the user leaves the screen either way.
        this.dialog.cancel();
        this.activity.finish();
    }
}
