/*
 * Reports a player's state and condition, plus optional volume and mute values. Only each value's
 * setter raises its flag, so check isVolumeSet or isMuteSet before trusting the value; an unset
 * volume reads 0.0 and an unset mute reads false.
 */
package player.model;

public class PlayerStatus {
    public State state;
    public Condition condition;
    public boolean mute;
    public boolean muteSet = false;
    /**
     * Assigning volume or mute directly leaves the flag down; use the setters to keep the flags in
     * step.
     */
    public double volume;
    public boolean volumeSet = false;

    public enum State {
        NoSource,
        PreparingMedia,
        ReadyToPlay,
        Playing,
        Paused,
        Seeking,
        Finished,
        Error
    };

    public enum Condition {
        Good,
        WarningContent,
        WarningBandwidth,
        ErrorContent,
        ErrorChannel,
        ErrorUnknown
    };

    public PlayerStatus(State state, Condition condition) {
        this.state = state;
        this.condition = condition;
    }

    public void setVolume(double vol) {
        this.volume = vol;
        this.volumeSet = true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        this.muteSet = true;
    }

    public boolean isVolumeSet() {
        return volumeSet;
    }

    public boolean isMuteSet() {
        return muteSet;
    }

    public boolean isMute() {
        return mute;
    }

    public double getVolume() {
        return volume;
    }

    public State getState() {
        return state;
    }

    public Condition getCondition() {
        return condition;
    }
}
