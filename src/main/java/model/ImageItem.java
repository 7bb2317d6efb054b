package model;

/**
 * One image row of the media store: its file path and its folder name.
 */
public class ImageItem {
    /**
     * Both start null; nothing here sets them.
     */
    public String path;
    public String bucketName;
}
