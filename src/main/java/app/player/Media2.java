package app.player;

import java.util.List;

import lib.imedia.IMedia;

/**
 * Media entry that may contain children. id, title and thumbnail follow the overload pattern: with
 * no argument the method reads the value, with one it sets it.
 */
public interface Media2 {

    int getType();

    String id();

    List<IMedia> getChildren();

    void setPosition(int position);

    // The names the player reads the children and the play position under.
    default List<IMedia> getMedias() { return getChildren(); }

    default int getPlayIndex() { return getType(); }

    default void setPlayIndex(int index) { setPosition(index); }

    void id(String id);

    String title();

    String thumbnail();

    void title(String title);

    void thumbnail(String thumbnail);

}
