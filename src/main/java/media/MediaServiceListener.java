/*
 * Callbacks that the media service forwards playback commands to, one per command.
 */
package media;

public interface MediaServiceListener {

    void onPause();

    void onStop();

    void onSeek(long current_position);

    void onPlay();

    void onPrevious();

    void onNext();
}
