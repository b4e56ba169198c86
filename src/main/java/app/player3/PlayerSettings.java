/*
 * Mutable public settings: a label, a priority that defaults to 5 unless one is given, and
 * autoPlay, which defaults to true.
 */
package app.player3;

public class PlayerSettings {

    public String label;
    public int priority = 5;
    public boolean autoPlay = true;

    public PlayerSettings(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }

    public PlayerSettings(String label) {
        this.label = label;
    }
}
