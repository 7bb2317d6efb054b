/*
 * Holds a fixed table from font display names to .ttf file names, plus a list of those names and
 * an empty cache map. The constructor fills the table first and builds the name list from it.
 */
package app.clicks;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;

public final class FontRegistry {
    /**
     * Created empty; nothing in this class adds entries to it.
     */
    public final HashMap fontCache;
    public final Resources resources;
    public final ArrayList<String> fontNames;
    public final HashMap<String, String> fontFiles;

    /**
     * The name list is copied from the table's keys after all puts, so a font added later in this
     * constructor must come before that copy. HashMap key order is not insertion order, so the
     * list order is not the order of the puts.
     */
    public FontRegistry(Resources resources) {
        this.resources = resources;
        this.fontCache = new HashMap<>();
        this.fontFiles = new HashMap<>();

        // Initialize font names and file paths
        fontFiles.put("Bauhaus 93 Regular", "Bauhaus 93 Regular.ttf");
        fontFiles.put("ABeeZee-Italic", "ABeeZee-Italic.ttf");
        fontFiles.put("AdventPro-Bold", "AdventPro-Bold.ttf");
        fontFiles.put("AdventPro-ExtraLight", "AdventPro-ExtraLight.ttf");

        // Initialize the ArrayList of font names
        this.fontNames = new ArrayList<>(fontFiles.keySet());
    }
}
