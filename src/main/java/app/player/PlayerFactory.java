/*
 * Chooses a player backend and reports casting state. createPlayer returns a ConnectSdkPlayer2
 * while ConnectableMgr reports a connection, and an ExoMediaPlayer otherwise; isCastingAvailable
 * instead scans the devices DiscoveryManager holds.
 */
package app.player;

import app.player2.ExoMediaPlayer;

import java.util.Map;

import lib.imedia.IMedia;

import lib.player.casting.ConnectSdkPlayer2;
import lib.player.casting.ConnectableMgr;

import app.player4.MediaPlayer2;

import com.connectsdk.device.ConnectableDevice;

import com.connectsdk.discovery.DiscoveryManager;

public class PlayerFactory {

    /**
     * Returns true when any device DiscoveryManager knows is connected; any exception during the check is
     * treated as casting not available.
     */
    public static boolean isCastingAvailable() {
        try {
            boolean has = false;
            // Stops at the first connected device; an empty device map yields false.
            for (Map.Entry<String, ConnectableDevice> entry : DiscoveryManager.getInstance().getAllDevices().entrySet()) {
                if (entry.getValue().isConnected()) {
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
     * The choice depends only on the connection state at call time; media and playbackSettings are
     * not read here.
     */
    public static MediaPlayer2 createPlayer(IMedia media, PlaybackSettings playbackSettings) {
        if (ConnectableMgr.INSTANCE.isConnected()) {
            return new ConnectSdkPlayer2();
        } else {
            return new ExoMediaPlayer();
        }
    }
}
