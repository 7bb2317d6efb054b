package listeners;

import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activity.FullViewActivity;

/** Keeps FullViewActivity.position on the page shown, the one delete and share act on. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FullViewActivity activity;

    public PageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Used as an index into activity.files by delete and share.
        activity.position = position;
    }
}
