package editor.tools;

/**
 * One view of the layouts LayoutGroups picks its groups from.
 */
public final class ViewItem {
}
