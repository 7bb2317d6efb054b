/*
 * Provides four pages of stickers for a ViewPager. Each page is a six-column grid RecyclerView
 * filled with a fixed list of sticker paths for that page's category, and selection is left to
 * StickerAdapter with the editor activity. The page view itself is the key object, which
 * instantiateItem returns, isViewFromObject compares and destroyItem removes, so those three
 * methods must keep returning and using the same view.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import app.editor.adapter.StickerAdapter;

import java.util.ArrayList;

public final class StickerPagerAdapter extends PagerAdapter
{
  public final PhotoEditorActivity activity;
  
  public StickerPagerAdapter(PhotoEditorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
  {
    // The object passed in is the page view returned by instantiateItem, so removing it from the
    // container is enough.
    container.removeView((View) object);
  }
  
  @Override
  public final int getCount()
  {
    // There are exactly four pages, one for each position branch 0 to 3 below. A count above four
    // would produce pages with an empty grid, because no branch sets an adapter for them.
    return 4;
  }
  
  @Override
  @NonNull
  public final Object instantiateItem(@NonNull ViewGroup parent, int position)
  {
    PhotoEditorActivity photoEditor = activity;
    // The view is inflated without attaching it to a parent; it is added to the pager container at
    // the end, as the PagerAdapter contract requires. Inflation uses the base context, while the
    // grid and the adapter get the application context.
    View sticker = LayoutInflater.from(photoEditor.getBaseContext()).inflate(R.layout.sticker_list, null, false);
    RecyclerView recyclerViewSticker = sticker.findViewById(R.id.recycler_view_sticker);
    // The grid is marked as having a fixed size, so content changes do not make it remeasure
    // itself.
    recyclerViewSticker.setHasFixedSize(true);
    Context context = photoEditor.getApplicationContext();
    // Six columns per row. Twenty emoji fill three full rows plus two, 28 cute stickers fill four
    // rows plus four, 27 fruit stickers four rows plus three, and 24 heart stickers exactly four
    // rows.
    recyclerViewSticker.setLayoutManager(new GridLayoutManager(context, 6));

    // The page position picks the category folder. The file names are two-digit numbers starting
    // at 01, and each branch builds a new list, so pages share no list.
    if (position == 0) {
      Context adapterContext = photoEditor.getApplicationContext();
      ArrayList stickerPaths = new ArrayList();
      stickerPaths.add("stickers/emoji/01.webp");
      stickerPaths.add("stickers/emoji/02.webp");
      stickerPaths.add("stickers/emoji/03.webp");
      stickerPaths.add("stickers/emoji/04.webp");
      stickerPaths.add("stickers/emoji/05.webp");
      stickerPaths.add("stickers/emoji/06.webp");
      stickerPaths.add("stickers/emoji/07.webp");
      stickerPaths.add("stickers/emoji/08.webp");
      stickerPaths.add("stickers/emoji/09.webp");
      stickerPaths.add("stickers/emoji/10.webp");
      stickerPaths.add("stickers/emoji/11.webp");
      stickerPaths.add("stickers/emoji/12.webp");
      stickerPaths.add("stickers/emoji/13.webp");
      stickerPaths.add("stickers/emoji/14.webp");
      stickerPaths.add("stickers/emoji/15.webp");
      stickerPaths.add("stickers/emoji/16.webp");
      stickerPaths.add("stickers/emoji/17.webp");
      stickerPaths.add("stickers/emoji/18.webp");
      stickerPaths.add("stickers/emoji/19.webp");
      stickerPaths.add("stickers/emoji/20.webp");
      // StickerAdapter receives the paths as plain strings together with the activity.
      recyclerViewSticker.setAdapter(new StickerAdapter(adapterContext, stickerPaths, photoEditor));
    }
    else if (position == 1)
    {
      // Page 1 holds the cute set, numbered 01 to 28.
      Context adapterContext = photoEditor.getApplicationContext();
      ArrayList stickerPaths = new ArrayList();
      stickerPaths.add("stickers/cute/01.webp");
      stickerPaths.add("stickers/cute/02.webp");
      stickerPaths.add("stickers/cute/03.webp");
      stickerPaths.add("stickers/cute/04.webp");
      stickerPaths.add("stickers/cute/05.webp");
      stickerPaths.add("stickers/cute/06.webp");
      stickerPaths.add("stickers/cute/07.webp");
      stickerPaths.add("stickers/cute/08.webp");
      stickerPaths.add("stickers/cute/09.webp");
      stickerPaths.add("stickers/cute/10.webp");
      stickerPaths.add("stickers/cute/11.webp");
      stickerPaths.add("stickers/cute/12.webp");
      stickerPaths.add("stickers/cute/13.webp");
      stickerPaths.add("stickers/cute/14.webp");
      stickerPaths.add("stickers/cute/15.webp");
      stickerPaths.add("stickers/cute/16.webp");
      stickerPaths.add("stickers/cute/17.webp");
      stickerPaths.add("stickers/cute/18.webp");
      stickerPaths.add("stickers/cute/19.webp");
      stickerPaths.add("stickers/cute/20.webp");
      stickerPaths.add("stickers/cute/21.webp");
      stickerPaths.add("stickers/cute/22.webp");
      stickerPaths.add("stickers/cute/23.webp");
      stickerPaths.add("stickers/cute/24.webp");
      stickerPaths.add("stickers/cute/25.webp");
      stickerPaths.add("stickers/cute/26.webp");
      stickerPaths.add("stickers/cute/27.webp");
      stickerPaths.add("stickers/cute/28.webp");
      recyclerViewSticker.setAdapter(new StickerAdapter(adapterContext, stickerPaths, photoEditor));
    }
    else if (position == 2)
    {
      // Page 2 holds the fruit set, numbered 01 to 27.
      Context adapterContext = photoEditor.getApplicationContext();
      ArrayList stickerPaths = new ArrayList();
      stickerPaths.add("stickers/fruit/01.webp");
      stickerPaths.add("stickers/fruit/02.webp");
      stickerPaths.add("stickers/fruit/03.webp");
      stickerPaths.add("stickers/fruit/04.webp");
      stickerPaths.add("stickers/fruit/05.webp");
      stickerPaths.add("stickers/fruit/06.webp");
      stickerPaths.add("stickers/fruit/07.webp");
      stickerPaths.add("stickers/fruit/08.webp");
      stickerPaths.add("stickers/fruit/09.webp");
      stickerPaths.add("stickers/fruit/10.webp");
      stickerPaths.add("stickers/fruit/11.webp");
      stickerPaths.add("stickers/fruit/12.webp");
      stickerPaths.add("stickers/fruit/13.webp");
      stickerPaths.add("stickers/fruit/14.webp");
      stickerPaths.add("stickers/fruit/15.webp");
      stickerPaths.add("stickers/fruit/16.webp");
      stickerPaths.add("stickers/fruit/17.webp");
      stickerPaths.add("stickers/fruit/18.webp");
      stickerPaths.add("stickers/fruit/19.webp");
      stickerPaths.add("stickers/fruit/20.webp");
      stickerPaths.add("stickers/fruit/21.webp");
      stickerPaths.add("stickers/fruit/22.webp");
      stickerPaths.add("stickers/fruit/23.webp");
      stickerPaths.add("stickers/fruit/24.webp");
      stickerPaths.add("stickers/fruit/25.webp");
      stickerPaths.add("stickers/fruit/26.webp");
      stickerPaths.add("stickers/fruit/27.webp");
      recyclerViewSticker.setAdapter(new StickerAdapter(adapterContext, stickerPaths, photoEditor));
    }
    else if (position == 3)
    {
      // Page 3 holds the heart set, numbered 01 to 24.
      Context adapterContext = photoEditor.getApplicationContext();
      ArrayList stickerPaths = new ArrayList();
      stickerPaths.add("stickers/heart/01.webp");
      stickerPaths.add("stickers/heart/02.webp");
      stickerPaths.add("stickers/heart/03.webp");
      stickerPaths.add("stickers/heart/04.webp");
      stickerPaths.add("stickers/heart/05.webp");
      stickerPaths.add("stickers/heart/06.webp");
      stickerPaths.add("stickers/heart/07.webp");
      stickerPaths.add("stickers/heart/08.webp");
      stickerPaths.add("stickers/heart/09.webp");
      stickerPaths.add("stickers/heart/10.webp");
      stickerPaths.add("stickers/heart/11.webp");
      stickerPaths.add("stickers/heart/12.webp");
      stickerPaths.add("stickers/heart/13.webp");
      stickerPaths.add("stickers/heart/14.webp");
      stickerPaths.add("stickers/heart/15.webp");
      stickerPaths.add("stickers/heart/16.webp");
      stickerPaths.add("stickers/heart/17.webp");
      stickerPaths.add("stickers/heart/18.webp");
      stickerPaths.add("stickers/heart/19.webp");
      stickerPaths.add("stickers/heart/20.webp");
      stickerPaths.add("stickers/heart/21.webp");
      stickerPaths.add("stickers/heart/22.webp");
      stickerPaths.add("stickers/heart/23.webp");
      stickerPaths.add("stickers/heart/24.webp");
      recyclerViewSticker.setAdapter(new StickerAdapter(adapterContext, stickerPaths, photoEditor));
    }
    // The same view is added to the container and returned as the page key, and isViewFromObject
    // relies on that to match them.
    parent.addView(sticker);
    return sticker;
  }
  
  @Override
  public final boolean isViewFromObject(@NonNull View view, @NonNull Object object)
  {
    // Pages are matched by equality between the view and the key object, which here are the same
    // instance.
    return view.equals(object);
  }
}
