package app.media;

import lib.imedia.IMedia;

/**
 * Holds a single media item.
 */
public class MediaHolder {

    /**
     * Public and mutable; the constructor stores whatever item it is given, including null.
     */
    public IMedia media;

    public MediaHolder(IMedia media) {
        super();
        this.media = media;
    }
}
