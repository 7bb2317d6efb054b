package effects;

import imaging.BitmapLoader;

/**
 * The editor's name for BitmapLoader's effects (it calls blur through this class).
 */
public class BitmapProcessor extends BitmapLoader {
}
