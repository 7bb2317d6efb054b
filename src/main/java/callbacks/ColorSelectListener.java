package callbacks;

/**
 * A screen that takes the brush colour list's picks.
 */
public interface ColorSelectListener {
}
