/*
 * Immutable holder that pairs an integer id with a name string.
 */
package app.clicks;

public final class IdNamePair {
    public final int id;
    public final String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
