/*
 * Image-load callback that, once a thumbnail drawable is ready, shows the holder's sticker view
 * and stores the item's data on its item view.
 */
package app.clicks;

import android.graphics.drawable.Drawable;
import android.view.View;

import loader.ImageLoadCallback;

public final class ThumbLoadListener implements ImageLoadCallback<Drawable> {



    
     public final GalleryAdapter.GalleryViewHolder holder;
     public final  BackgroundItem item;


    @Override
    public void onResourceReady(Drawable obj) {
        holder.stickerView.setVisibility(View.VISIBLE);
        // The tag holds item.second and the view id holds item.first, so both can be read back
        // from the view itself.
        holder.itemView.setTag(item.second);
        holder.itemView.setId(item.first);
    }

    @Override
    public void onLoadCleared() {

    }

    public ThumbLoadListener( GalleryAdapter.GalleryViewHolder holder, BackgroundItem item) {
      
        this.holder = holder;
        this.item = item;
    }
}
