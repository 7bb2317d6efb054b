/*
 * Feeds a grid in one of two modes, fixed when the adapter is built. With album null it shows one
 * cell per GalleryImage in items, with that album's cover and "name (count)". With an album given
 * it shows one cell per photo path of that album, and the name label is hidden. Each cell's
 * picture is loaded by Glide, bound to the activity.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;
import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of the albums in items, each with its cover and name, or, when album is set, of that
 * album's photos.
 */
public final class GalleryAdapter extends BaseAdapter {
    public final GalleryActivity activity;
    public final GalleryImage album;
    public final ArrayList<GalleryImage> items;

    public GalleryAdapter(GalleryActivity activity, GalleryImage album, ArrayList<GalleryImage> items) {
        this.activity = activity;
        this.album = album;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list (no media store answer) shows as an empty grid.
        return album != null ? album.paths.size() : items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // The same album-or-items choice as getCount, so positions line up; here items is not
        // null-checked.
        return album != null ? album.paths.get(position) : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflate only when the grid has no view to recycle, so a reused cell keeps its
            // earlier label state.
            view = LayoutInflater.from(activity).inflate(R.layout.gallery_item, parent, false);
        }
        TextView name = view.findViewById(R.id.albumName);
        String path;
        if (album != null) {
            path = album.paths.get(position);
            name.setVisibility(View.GONE);
        } else {
            GalleryImage galleryImage = items.get(position);
            path = galleryImage.coverPath;
            // For example, an album "Camera" holding 12 paths is labelled "Camera (12)".
            name.setText(galleryImage.albumName + " (" + galleryImage.paths.size() + ")");
        }
        // centerCrop fills the square cell and trims the overflow, so covers of any aspect line up
        // in the grid.
        Glide.with(activity).load(path).centerCrop().into((ImageView) view.findViewById(R.id.albumImage));
        return view;
    }
}
