package app.schedule;

/**
 * A segment of a {@link Program}, made from its name.
 */
public class ConnectionListener {

    public String name;

    public ConnectionListener(String name) {
        this.name = name;
    }
}
