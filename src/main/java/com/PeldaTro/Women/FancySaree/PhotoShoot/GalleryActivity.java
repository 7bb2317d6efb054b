package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.clicks.AppState;
import app.clicks.GalleryBitmapTarget;
import app.clicks.ImageLoaderTask;
import gallery.GalleryAdapter;
import gallery.GalleryImage;

/**
 * Photo picker: lists the device's albums, opens one, and loads the picked photo into a
 * GalleryBitmapTarget, which hands it to the editor or to the screen that asked.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Filled by ImageLoaderTask on another thread. It holds the albums, which GalleryAdapter lists
     * while its album is null.
     */
    public ArrayList<GalleryImage> items;
    public GalleryAdapter adapter;
    public Handler messageHandler;
    public GridView gridView;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        gridView = findViewById(R.id.gridGallery);
        titleView = findViewById(R.id.galleryTitle);
        // ImageLoaderTask sends message 1 once items and adapter are ready.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    gridView.setAdapter(adapter);
                }
            }
        };
        // adapter is null until message 1, but the grid has no adapter then and so nothing to
        // click.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // In the album list position indexes items; inside an album it indexes that album's
            // paths.
            if (adapter.album == null) {
                GalleryImage album = items.get(position);
                titleView.setText(album.albumName);
                adapter = new GalleryAdapter(this, album, items);
                gridView.setAdapter(adapter);
            } else {
                // Glide decodes off the main thread and hands the bitmap to GalleryBitmapTarget
                // when ready.
                Glide.with(this).asBitmap().load(adapter.album.paths.get(position)).into(new GalleryBitmapTarget(this));
            }
        });
        // Loading runs on a plain thread; results reach the grid only through messageHandler.
        new Thread(new ImageLoaderTask(this)).start();
    }

    @Override
    public void onBackPressed() {
        // Back from an album returns to the album list; back from the list cancels the pick.
        if (adapter != null && adapter.album != null) {
            titleView.setText("Select Album");
            adapter = new GalleryAdapter(this, null, items);
            gridView.setAdapter(adapter);
        } else {
            // frameCount and loadCount reset only when leaving without a pick.
            AppState.frameCount = 0;
            AppState.loadCount = 0;
            super.onBackPressed();
        }
    }
}
