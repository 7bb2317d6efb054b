// Stand-in for the device's media store (the "media" content provider behind
// MediaStore.Images.Media), which Robolectric does not have. It answers image queries from the
// image files in the public Pictures and DCIM folders (searched recursively), so pictures placed
// there are listed. An insert of an image (DISPLAY_NAME, MIME_TYPE, RELATIVE_PATH; Pictures when no
// path is given) creates that file under the external storage and returns its content Uri, which
// opens for writing, so what the app saves is then listed like any other picture.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and its arguments are ignored, so every image is returned, unlike the device's
        // media store, which filters by them.
        List<File> files = images();
        if (sortOrder != null) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<File> comparator = Comparator.comparing(file -> String.valueOf(value(file, order[0])));
            if (order[0].equals("datetaken")) {
                comparator = Comparator.comparingLong(file -> ((Number) value(file, order[0])).longValue());
            }
            files.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = value(file, projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As the device's media store: the name loses any folder part and gets the MIME type's extension.
        String name = new File(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getName();
        if (!name.contains(".")) {
            name += "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }
        String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (File file : images()) {
            if (id(file) == ContentUris.parseId(uri)) {
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and reports 0 rows, unlike the device's media store, which deletes the
        // row and its file.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    static List<File> images() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        return files;
    }

    static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (child.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                files.add(child);
            }
        }
    }

    static long id(File file) {
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    static Object value(File file, String column) {
        switch (column) {
            case "_id":
                return id(file);
            case "_data":
                return file.getAbsolutePath();
            case "bucket_id":
                return file.getParentFile().getAbsolutePath().toLowerCase().hashCode();
            case "bucket_display_name":
                return file.getParentFile().getName();
            case "datetaken":
                return file.lastModified();
            default:
                return null;
        }
    }
}
