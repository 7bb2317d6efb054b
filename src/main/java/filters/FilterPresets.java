/*
 * Holds the filters as a fixed array of FilterItem, each wrapping one config string in CGE's
 * @-command syntax. An item's index in items is its place in the list.
 */
package filters;

/**
 * The filter list: one CGE config per filter, the first leaves the photo as it is.
 */
public final class FilterPresets {

    /**
     * Commands in one config apply in turn. For example, entry 2 sets saturation to 0 and then
     * raises contrast by 1.3. Curves give input,output points per channel, so "RGB(0,255)(255,0)"
     * maps 0 to 255 and 255 to 0. Inserting an entry moves every later index.
     */
    public static final FilterItem[] items = {
            new FilterItem(""),
            new FilterItem("@adjust saturation 0"),
            new FilterItem("@adjust saturation 0 @adjust contrast 1.3"),
            new FilterItem("@curve R(0,20)(255,255)G(0,10)(255,235)B(0,0)(255,200)"),
            new FilterItem("@curve R(0,0)(255,220)B(0,30)(255,255)"),
            new FilterItem("@adjust saturation 1.5"),
            new FilterItem("@adjust saturation 0.5"),
            new FilterItem("@adjust contrast 1.4"),
            new FilterItem("@adjust contrast 0.7 @adjust brightness 0.08"),
            new FilterItem("@adjust exposure 0.5"),
            new FilterItem("@adjust exposure -0.5"),
            new FilterItem("@adjust hue 30"),
            new FilterItem("@adjust hue -30"),
            new FilterItem("@adjust hue 180"),
            new FilterItem("@adjust saturation 0 @curve R(0,40)(255,255)G(0,20)(255,230)B(0,0)(255,180)"),
            new FilterItem("@curve RGB(0,30)(255,230)"),
            new FilterItem("@curve RGB(0,0)(64,40)(192,215)(255,255)"),
            new FilterItem("@curve R(0,0)(128,160)(255,255)"),
            new FilterItem("@curve G(0,0)(128,160)(255,255)"),
            new FilterItem("@curve B(0,0)(128,160)(255,255)"),
            new FilterItem("@curve RGB(0,255)(255,0)"),
            new FilterItem("@curve B(0,60)(255,200) @adjust contrast 1.2"),
            new FilterItem("@adjust saturation 1.3 @adjust contrast 1.2 @adjust brightness 0.05"),
            new FilterItem("@adjust saturation 0.7 @curve R(0,25)(255,255)B(0,0)(255,210)"),
            new FilterItem("@curve RGB(0,0)(128,100)(255,255)"),
            new FilterItem("@curve RGB(0,0)(128,160)(255,255)"),
            new FilterItem("@adjust saturation 0 @curve RGB(0,0)(100,20)(160,235)(255,255)"),
            new FilterItem("@adjust hue 90 @adjust saturation 1.2"),
            new FilterItem("@adjust hue -90 @adjust saturation 1.2"),
            new FilterItem("@curve G(0,30)(255,255)B(0,0)(255,220)"),
            new FilterItem("@curve R(0,30)(255,255)G(0,0)(255,220)B(0,30)(255,255)"),
            new FilterItem("@adjust exposure 0.3 @adjust saturation 0.8 @curve B(0,20)(255,255)"),
            new FilterItem("@adjust contrast 1.5 @adjust saturation 0.6"),
            new FilterItem("@curve R(0,0)(128,140)(255,255)G(0,0)(128,120)(255,255)B(0,0)(128,100)(255,235)"),
            new FilterItem("@adjust brightness -0.1 @adjust contrast 1.2 @curve B(0,30)(255,255)"),
            new FilterItem("@adjust saturation 1.8 @adjust hue 15")
    };

    /**
     * One config string per list entry; an empty string means no change.
     */
    public static final class FilterItem {
        public final String config;

        public FilterItem(String config) {
            this.config = config;
        }
    }
}
