package gallery;

/**
 * The kind of media the album list is built from.
 */
public final class AlbumConstants {
    /**
     * Static and mutable, so one value is shared across the whole process.
     */
    public static int type;
}
