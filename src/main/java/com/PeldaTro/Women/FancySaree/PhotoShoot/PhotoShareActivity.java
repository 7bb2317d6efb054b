/*
 * Loads one picture, either decoded from a file path in the launching intent or taken from shared
 * state, shows it as the only page of a ViewPager with a tab strip, and sends it to other apps
 * through a share chooser. onCreate sets bitmap and, when a path was given, imageFile; share()
 * later reads both, so a file-backed picture is shared as that file and an in-memory one is first
 * written as a PNG to the cache. The tab setup is queued on the pager, so it runs after onCreate
 * has returned.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clicks.AppState;
import app.clicks.TabSetupRunnable;

/**
 * Shows a finished picture and shares it. The editor passes the saved file as "imagePath"; the
 * saved-images list passes the picture in AppState.selectedBitmap.
 */
public class PhotoShareActivity extends AppCompatActivity {

    public CustomTabLayout bgTabLayout;
    public ViewPager bgPager;
    /**
     * Null when the picture came from AppState rather than a file; share() uses this to decide
     * whether it must write a cache copy first.
     */
    public File imageFile;
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        String path = getIntent().getStringExtra("imagePath");
        if (path != null) {
            imageFile = new File(path);
            // BitmapFactory.decodeFile returns null when the file can't be decoded.
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            bitmap = AppState.selectedBitmap;
        }
        bgTabLayout = findViewById(R.id.bg_tab_layout);
        bgPager = findViewById(R.id.bg_pager);
        // A one-page adapter: getCount is fixed at 1, so position is always 0 and "Photo" is the
        // title of the only tab.
        bgPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Photo";
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each call builds a fresh ImageView from the bitmap field as it is at that
                // moment; the view itself is the page key that isViewFromObject compares by
                // identity.
                ImageView imageView = new ImageView(PhotoShareActivity.this);
                imageView.setImageBitmap(bitmap);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view instantiateItem returned, since that view is the key
                // object.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        bgPager.post(new TabSetupRunnable(this, 0));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    /** A picture without a file is first written to the cache folder. */
    public void share() {
        File file = imageFile;
        if (file == null) {
            // A fixed name, so every share of an in-memory picture overwrites the same cache file
            // and only the latest one is kept.
            file = new File(getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the encoder ignores the quality value 100; the MIME type set
                // below matches this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                // Without a written file there is nothing to share, so the chooser is not opened.
                return;
            }
        }
        // The package name is used as the FileProvider authority, so a provider with that
        // authority and a path covering the file's folder must be declared, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the receiving app temporary read access to the content URI; without it the target
        // could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
