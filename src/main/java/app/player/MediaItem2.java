/*
 * Holds one media entry's duration, identity, descriptive text, tags and date as public mutable
 * fields with no logic.
 */
package app.player;

import java.util.Date;
import java.util.List;

public class MediaItem2 {

    public long duration;

    public String id;

    public String title;

    public String album;

    public String artist;

    public String thumbnail;

    public List<String> tags;

    public Date date;
}
