/*
 * Shows a swipeable full-screen pager over image files passed in the intent as an ArrayList under
 * "ImageDataFile", opening at the "Position" extra. onCreate binds the views and applies a stored
 * language to the resources. It then builds the ImagePagerAdapter over the list and hands this
 * activity to each button listener. The delete flow removes the file on disk first and then calls
 * deleteImage. deleteImage shrinks the shared list, refreshes the pager, shows a toast and leaves
 * once the list is empty.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activity;

import android.view.Gravity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.clicks.BackClickListener2;
import listeners.PageChangeListener;
import listeners.ShareClickListener;
import listeners.WhatsappShareClickListener;
import pager.ImagePagerAdapter;
import toasts.ToastSettings;

public class FullViewActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Self reference, set in onCreate and again in onResume; DeleteClickListener builds its dialog
     * on it.
     */
    public FullViewActivity activity;
    public FloatingActionButton deleteButton, shareButton, whatsappShareButton;
    public ViewPager viewPager;
    public ImagePagerAdapter adapter;
    /**
     * Stays null when the intent has no extras; the delete flow indexes into it with position.
     */
    public ArrayList<File> files;
    /**
     * Index of the file the delete dialog acts on; it starts at DEFAULT_INDEX or at the intent's
     * value.
     */
    public int position = DEFAULT_INDEX;
    public ImageView im_close;

    /**
     * Removes only the list entry, so the caller must delete the file on disk first. With three
     * files, deleting index 1 leaves two and the screen stays; deleting the last one drops the
     * size to 0 and goes back.
     */
    public final void deleteImage(int position) {
        this.files.remove(position);
        // The pager is told only after the removal, so it recounts pages from the shrunk list.
        this.adapter.notifyDataSetChanged();

        FullViewActivity activity = this.activity;
        String file_deleted = getResources().getString(R.string.file_deleted);
        int mode = ToastSettings.mode;
        Toast toast = Toast.makeText(activity, file_deleted, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Nothing left to show
        if (this.files.size() == 0) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        this.viewPager = (ViewPager) findViewById(R.id.vp_view);
        this.deleteButton = (FloatingActionButton) findViewById(R.id.imDelete);
        this.shareButton = (FloatingActionButton) findViewById(R.id.imShare);
        this.whatsappShareButton = (FloatingActionButton) findViewById(R.id.imWhatsappShare);
        this.im_close = (ImageView) findViewById(R.id.im_close);
        this.activity = this;

        // Apply the saved app language
        SharedPreferences sharedPref = getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        sharedPref.edit();

        String language = sharedPref.getString("en", "");
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Setting the locale and calling updateConfiguration makes later getString calls, such as
        // toast and dialog texts, use the stored language.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        // Without extras, position keeps DEFAULT_INDEX.
        if (getIntent().getExtras() != null) {
            this.files = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            this.position = getIntent().getIntExtra("Position", DEFAULT_INDEX);
        }

        this.adapter = new ImagePagerAdapter(this, this.files, this);
        this.viewPager.setAdapter(this.adapter);
        ViewPager playingView = this.viewPager;
        // Jumping to a page only works after setAdapter, once the pager knows its page count.
        playingView.setCurrentItem(this.position);

        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.whatsappShareButton.setOnClickListener(new WhatsappShareClickListener(this));
        this.im_close.setOnClickListener(new BackClickListener2(this, 4));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        // The item reaches the superclass whether or not it matched.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.activity = this;
    }
}
