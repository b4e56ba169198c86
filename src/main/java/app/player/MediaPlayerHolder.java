/*
 * Gives access to a single Android MediaPlayer through a getter and setter.
 */
package app.player;

import android.media.MediaPlayer;

public interface MediaPlayerHolder {

    MediaPlayer getMediaPlayer();

    void setMediaPlayer(MediaPlayer mediaPlayer);

}
