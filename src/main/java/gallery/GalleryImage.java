package gallery;

import java.util.ArrayList;

/**
 * One photo album: its folder name, the path of its newest image and the paths of all its images.
 */
public class GalleryImage {
    public String albumName;
    public String coverPath;
    /**
     * Never null. It starts empty and is filled in place, since the field is final.
     */
    public final ArrayList<String> paths = new ArrayList<>();
}
