package flip;

import jsonutil.SharedHelpers;

/**
 * The flip handle: mirrors the selected sticker (SharedHelpers.onActionUp does the flip).
 */
public class FlipIconEvent extends SharedHelpers {
}
