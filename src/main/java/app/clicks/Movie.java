package app.clicks;

/** A promoted item: its title, the link it opens and its image. */
public final class Movie {
    public final String title;
    public final String link;
    public final String imageUrl;

    /**
     * Values are stored as given, with no checks.
     */
    public Movie(String title, String link, String imageUrl) {
        this.title = title;
        this.link = link;
        this.imageUrl = imageUrl;
    }
}
