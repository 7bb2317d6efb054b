package config;

/**
 * Shared values of the editor's thumbnail adapters.
 */
public final class AppConstants {
    /** The starting selection of a thumbnail list. */
    public static final int defaultValue = 0;
}
