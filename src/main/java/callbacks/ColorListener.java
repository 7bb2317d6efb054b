package callbacks;

/**
 * A screen that takes colour picks.
 */
public interface ColorListener {
}
