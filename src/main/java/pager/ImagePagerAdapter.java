/*
 * Gives a ViewPager one new ImageView per File, fitted by FIT_CENTER and filled by Glide, and
 * removes that view when the pager destroys the page. getItemPosition always answers
 * POSITION_NONE, so after notifyDataSetChanged every page is rebuilt from the current files list.
 */
package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.FullViewActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** One page per file, the picture fitted to the page; loads follow the activity's lifecycle. */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> files;
    public final FullViewActivity activity;

    public ImagePagerAdapter(Context context, ArrayList<File> files, FullViewActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read live from the shared list, so removals count once the pager is notified.
        return files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so identity is the right
        // test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag keeps the File on the page's view, so the view can be matched back to its file.
        imageView.setTag(files.get(position));
        Glide.with(activity).load(files.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added; nothing else holds it.
        container.removeView((View) object);
    }

    /** Pages are made again on every change, so a deleted file's page goes. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
