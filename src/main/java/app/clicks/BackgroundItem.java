/*
 * Immutable holder pairing two int values, first and second.
 */
package app.clicks;

public final class BackgroundItem {
    public final int first;
    public final int second;

    public BackgroundItem(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
