/*
 * String keys that name a text track's attributes, plus one key for the list of tracks.
 */
package fling.media;

public class TextTrackConstants {
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_SRC = "src";
    public static final String ATTR_LABEL = "label";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String ATTR_SRCLANG = "srclang";
    public static final String ATTR_KIND =  "kind";
    public static final String ATTR_NOREPLAY = "noreplay";

    public static final String ATTR_TRACKS = "tracks";
}
