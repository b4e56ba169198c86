/*
 * Describes a playable group of media: child IMedia items, an index into them that callers set and
 * read, plus id, title and thumbnail accessors.
 */
package app.player;

import java.util.List;

import lib.imedia.IMedia;

public interface Media2 {

    int getPlayIndex();

    String id();

    List<IMedia> getChildren();

    void setPlayIndex(int index);

    // The name the player reads the children under.
    default List<IMedia> getMedias() { return getChildren(); }

    void id(String id);

    String title();

    String thumbnail();

    void title(String title);

    void thumbnail(String thumbnail);

}
