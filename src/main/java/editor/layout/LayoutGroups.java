/*
 * Wraps a list of view items with a bounding rectangle and picks two fixed six-item groups from
 * that list by hard-coded positions.
 */
package editor.layout;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import editor.tools.ViewItem;

public final class LayoutGroups {

    public List<ViewItem> views = new ArrayList<>();
    public final Rect bounds = new Rect();

    /**
     * Reads bounds as left, top, right, bottom from the first four array entries, so the array
     * needs at least four; the given list itself is stored, not copied.
     */
    public LayoutGroups(List<ViewItem> albums, final int[] bounds) {
        this.bounds.left = bounds[0];
        this.bounds.top = bounds[1];
        this.bounds.right = bounds[2];
        this.bounds.bottom = bounds[3];

        views = albums;
    }

    /**
     * Needs at least 24 items because index 23 is read; a shorter list makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList<ViewItem> selectFirstGroup() {

        final ArrayList<ViewItem> selectedViews = new ArrayList<>();
        selectedViews.add(views.get(2));
        selectedViews.add(views.get(1));
        selectedViews.add(views.get(0));

        selectedViews.add(views.get(16));
        selectedViews.add(views.get(8));
        selectedViews.add(views.get(23));
        return selectedViews;
    }

    /**
     * Needs at least 30 items because index 29 is read.
     */
    public final ArrayList<ViewItem> selectSecondGroup() {

        final ArrayList<ViewItem> selectedViews = new ArrayList<>();
        selectedViews.add(views.get(3));
        selectedViews.add(views.get(4));
        selectedViews.add(views.get(5));

        selectedViews.add(views.get(21));
        selectedViews.add(views.get(10));
        selectedViews.add(views.get(29));
        return selectedViews;
    }
}
