/*
 * Collects the string keys, protocol names and numeric defaults used by the export code, plus one
 * prebuilt Publisher, DEFAULT_DEVICE_INFO, which class initialization fills in before any other
 * class can read it. The String and primitive fields are compile-time constants, so the Java
 * compiler copies their values into each class that uses them, and changing one here means
 * recompiling those classes too.
 */
package app.export;

public class DeviceConstants {
    public static final String REG_SERVICE_ID = "amzn.reg";

    public static final int DEFAULT_VERSION = 3;
    public static final int MIN_VERSION = 0;
    public static final int MAX_VERSION = 1;
    public static final String ENDPOINT_SERVICE_ID = "amzn.endpoint";
    public static final int DEFAULT_RETRY_CNT = 3;
    public static final String UNKNOWN_SVC = "SERVICE_UNKNOWN";
    public static final String DMGR_SERVICE_ID = "amzn.dmgr";
    /**
     * DEFAULT_SHORT_A and DEFAULT_SHORT_B hold the same value, 2, but are separate constants, so
     * one can change without the other.
     */
    public static final short DEFAULT_SHORT_A = 2;
    public static final short DEFAULT_SHORT_B = 2;

    // Display values define
    public static final String DISPLAY_RES_W = "dev.display.res.w";
    public static final String DISPLAY_RES_H = "dev.display.res.H";
    public static final String DISPLAY_PPI = "dev.display.ppi";
    public static final String DISPLAY_TYPE = "dev.display.type";
    public static final String LCD_TYPE = "lcd";
    public static final String EINK_TYPE = "eink";

    // Audio values define
    public static final String AUDIO_SUPPORT = "dev.audio.support";

    //keyboard values define
    public static final String KEYBOARD_SUPPORT = "dev.keyboard.support";

    //video values define
    public static final String VIDEO_SUPPORT = "dev.video.support";

    public static final String CDS_SUPPORT = "dev.cds.support";
    public static final String CDS_TYPES = "dev.cds.types";
    public static final String CDS_VIDEO_PROTOCOLS = "dev.cds.video.protocols";
    public static final String CDS_AUDIO_PROTOCOLS = "dev.cds.audio.protocols";
    public static final String CDS_IMAGE_PROTOCOLS = "dev.cds.image.protocols";

    public static final String DIAL_SERVER = "dev.dial.server";

    public static final String DEVICE_TYPE = "dev.amazon.device.type";

    // Protocol names
    public static final String HTTP_PROTOCOL = "http";

    public static final String MEM_PROTOCOL = "memory";
    public static final String BINDER_PROTOCOL = "binder";
    public static final String UNX_PROTOCOL = "unx";

    public static final String SSDP_PROTOCOL = "ssdp";

    public static final String DIAL_PROTOCOL = "dial";
    public static final String CLOUD_PROTOCOL = "cloud";
    public static final String PROX_PROTOCOL = "prox";
    public static final String UDP_PROTOCOL = "udp";
    public static final String INET_PROTOCOL = "inet";
    public static final String WFD_PROTOCOL = "wfd";
    public static final String BT_PROTOCOL = "bt";

    public static final String SJP_PROTOCOL = "sjp";

    public static final String HRP_PROTOCOL = "hrp";

    public static final String HQP_PROTOCOL = "hqp";

    public static final String JP_PROTOCOL = "jp";

    public static final String CP_PROTOCOL = "cp";
    public static final String BP_PROTOCOL = "bp";

    public static final int DEFAULT_PORT_TO = 1337;
    public static final int DEFAULT_PORT = 1000;
    public static final int DEFAULT_TO = 100;
    public static final int NO_FLAGS = 0;

    /**
     * A single shared, mutable instance: final fixes only the reference, so any caller that uses
     * one of its setters changes it for every other user of this field.
     */
    public static final Publisher DEFAULT_DEVICE_INFO = new Publisher();

    // static block to initialize things up
    static {
        // Runs once during class initialization, after the field initializers above, so the
        // constants it reads are already set; the level receives DEFAULT_VERSION, 3, while the
        // version is the literal 1, the same value as MAX_VERSION.
        DEFAULT_DEVICE_INFO.setServiceId(REG_SERVICE_ID);
        DEFAULT_DEVICE_INFO.setLevel(DEFAULT_VERSION);
        DEFAULT_DEVICE_INFO.setVersion((short) 1);
    }
}
