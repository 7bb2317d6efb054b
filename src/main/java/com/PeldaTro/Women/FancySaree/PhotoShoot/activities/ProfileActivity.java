package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import shared.SharedBitmapHolder;

/**
 * Shows the photo the editor hands over; Save hands it back. The editor's hand-off is all the app
 * tells of this screen.
 */
public class ProfileActivity extends AppCompatActivity {
    /**
     * Must be set before the activity starts. This screen only displays it.
     */
    public static Bitmap sourceBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_result);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(sourceBitmap);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save).setOnClickListener(v -> {
            // Nothing is edited here, so the editor gets back the same bitmap object it set.
            SharedBitmapHolder.bitmap = sourceBitmap;
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
            finish();
        });
    }
}
