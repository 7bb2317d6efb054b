/*
 * Groups every image in the device's external MediaStore into albums by parent folder, newest
 * first, and hands the list to a GalleryActivity. A TreeSet records folders already seen and a
 * HashMap finds the album for a folder. Each album gets its name, its paths in query order and a
 * cover path. Finally the list and a new GalleryAdapter are stored on the activity and message 1
 * is sent to its handler.
 */
package app.clicks;

import android.database.Cursor;
import android.provider.MediaStore;

import com.PeldaTro.Women.FancySaree.PhotoShoot.GalleryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import gallery.AlbumConstants;
import gallery.GalleryAdapter;
import gallery.GalleryImage;

public final class ImageLoaderTask implements Runnable {
    public final GalleryActivity activity;

    public ImageLoaderTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GalleryActivity activity = this.activity;
        // Column 0 is the file path, and rows come sorted by datetaken descending.
        Cursor cursor = activity.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, "datetaken DESC");
        int i = AlbumConstants.type;
        ArrayList<GalleryImage> arrayList = null;
        // With no cursor, the activity still receives a null list and an adapter built on it.
        if (cursor == null) {
            arrayList = null;
        } else {
            cursor.moveToFirst();
            arrayList = new ArrayList<>();
            HashMap hashMap = new HashMap();
            int count = cursor.getCount();
            TreeSet treeSet = new TreeSet();
            for (int i2 = 0; i2 < count; i2++) {
                String trim = cursor.getString(0).trim();
                // The folder is the path up to its last slash, so /a/Camera/x.jpg gives /a/Camera;
                // every path must contain a slash or substring throws here.
                String substring = trim.substring(0, trim.lastIndexOf("/"));
                if (treeSet.add(substring)) {
                    int lastIndexOf = substring.lastIndexOf("/");
                    int length = substring.length();
                    GalleryImage galleryImage = new GalleryImage();
                    // The last folder segment, Camera in the example, names the album, and the
                    // first image seen for it, the newest, becomes its cover.
                    galleryImage.albumName = substring.substring(lastIndexOf + 1, length);
                    galleryImage.paths.add(trim);
                    galleryImage.coverPath = trim;
                    arrayList.add(galleryImage);
                    hashMap.put(substring, galleryImage);
                } else if (treeSet.contains(substring)) {
                    ((GalleryImage) hashMap.get(substring)).paths.add(trim);
                }
                cursor.moveToNext();
            }
        }
        activity.items = arrayList;
        ArrayList<GalleryImage> arrayList2 = activity.items;
        activity.adapter = new GalleryAdapter(activity, null, arrayList2);
        activity.messageHandler.sendEmptyMessage(1);
    }
}
