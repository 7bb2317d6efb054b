package mapping;

/**
 * Turns the tool ids of the tool lists into the tool type their click and back handlers switch
 * on: ids count from 1 and types from 0, so tool id 2 (paint) is type 1.
 */
public final class EyeToolMapper {

    public static int getToolType(int toolId) {
        return toolId - 1;
    }

    public static int getMode(int toolId) {
        // Same value as getToolType; modes and types share one numbering.
        return getToolType(toolId);
    }
}
