/*
 * Fixed tokens for a text protocol: short command codes, a colon separator, transport and version
 * values, and a service type string with a subdomain separator.
 */
package app.protocol;

public class ProtocolConstants {
    /**
     * Microseconds in one second, for converting between the two units.
     */
    public static final int MICROS_PER_SECOND = 1000000;
    public static final String SHOW = "sh";
    public static final String SERIAL = "sn";
    public static final String MOVE = "mv";
    public static final String FORWARD = "f";
    public static final String STOP = "s";
    public static final String INFO = "i";
    public static final String TRACK = "tr";
    public static final String VOLUME = "v";
    public static final String AUDIO = "a";
    public static final String AD = "ad";
    public static final String UP = "up";
    public static final String PREVIOUS = "pv";
    public static final String SPEED = "sp";
    public static final String CONTROL = "c";
    public static final String FAVORITE = "fy";
    public static final String ATTACH = "at";
    public static final String USER = "u";
    public static final String MUTE = "m";
    public static final String TITLE = "t";
    public static final String NEXT = "n";
    /**
     * Joins tokens; none of the command codes contains a colon.
     */
    public static final String SEPARATOR = ":";
    public static final String TCP = "tcp";
    public static final String DPV = "dpv";

    public static final int VERSION = 1;

    public static final String SUBDOMAIN_SEPARATOR = "._sub.";

    public static final String SERVICE_TYPE = "_amzn-wplay._tcp";
}
