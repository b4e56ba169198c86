package app.schedule;

/**
 * The channel a programme list or a schedule entry belongs to. The schedule classes only hold it
 * and write it out with toString().
 */
public class Channel {
}
