/*
 * Declares the operations of a media player: loading a URI with metadata and autoplay or loop
 * flags, transport control, volume and mute, position and seeking, and status queries. Sixteen of
 * the nineteen methods declare IOException, so an implementation may reach the player through I/O;
 * setCookie and the two listener methods do not.
 */
package player.model;

import java.io.IOException;

public interface Player2 {
    public static enum SeekMode {
        Absolute, Relative
    };

    /**
     * Receives a status and a position; listeners are attached and detached with
     * addProgressListener and removeProgressListener.
     */
    public static interface ProgressListener {
        void onProgress(PlayerStatus status, long positionMs);
    };

    public void load(String uri, String metadata, boolean autoPlay, boolean loop) throws IOException;

    public void play() throws IOException;

    public void pause() throws IOException;

    public void stop() throws IOException;

    public PlayerStatus getStatus() throws IOException;

    public void addProgressListener(ProgressListener listener);

    public void removeProgressListener(ProgressListener listener);

    public boolean isMuted() throws IOException;

    public void setMute(boolean muted) throws IOException;

    public boolean isSupported(String mime) throws IOException;

    public double getVolume() throws IOException;

    public void setVolume(double volume) throws IOException;

    public long getPosition() throws IOException;

    public void setPosition(long position) throws IOException;

    public void seek(SeekMode mode, long position) throws IOException;

    public long getDuration() throws IOException;

    public void setCookie(String cookieValue);

    public void setUserAgent(String userAgent) throws IOException;

    public MediaInfo getMediaInfo() throws IOException;
}
