package app.player;

import app.player2.ExoMediaPlayer;

import java.util.Map;

import lib.imedia.IMedia;

import lib.player.casting.ConnectSdkPlayer2;
import lib.player.casting.ConnectableMgr;

import app.player4.MediaPlayer2;

import v8.z_2;

import w8.x_2;

public class PlayerFactory {

    /**
     * Returns true when any entry in the x_2 map reports a0(); any exception during the check is
     * treated as casting not available.
     */
    public static boolean isCastingAvailable() {
        try {
            boolean has = false;
            for (Map.Entry<String, z_2> entry : x_2.d().j().entrySet()) {
                if (entry.getValue().a0()) {
                    has = true;
                    break;
                }
            }
            return has;
        } catch (Exception ignored) {

        }
        return false;
    }


    /**
     * When a cast connection exists, a ConnectSdkPlayer2 is returned; otherwise an ExoMediaPlayer.
     * The media and settings arguments do not affect which player is chosen.
     */
    public static MediaPlayer2 createPlayer(IMedia media, PlaybackSettings playbackSettings) {
        if (ConnectableMgr.INSTANCE.isConnected()) {
            return new ConnectSdkPlayer2();
        } else {
            return new ExoMediaPlayer();
        }
    }
}
