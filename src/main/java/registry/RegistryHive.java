package registry;

import java.util.HashMap;
import java.util.Map;

import com.rapid7.client.dcerpc.msrrp.messages.HandleRequest;

/**
 * Registry root keys, each with a full name, an optional short name, an operation name and an
 * operation number.
 */
public enum RegistryHive {

    HKEY_CLASSES_ROOT("HKEY_CLASSES_ROOT", "HKCR", "OpenClassesRoot", (short)0x0),
    HKEY_CURRENT_CONFIG("HKEY_CURRENT_CONFIG", "HKCC", "OpenCurrentConfig", (short)0x1B),
    HKEY_CURRENT_USER("HKEY_CURRENT_USER", "HKCU", "OpenCurrentUser", (short)0x1),
    HKEY_LOCAL_MACHINE("HKEY_LOCAL_MACHINE", "HKLM", "OpenLocalMachine", (short)0x2),
    HKEY_PERFORMANCE_DATA("HKEY_PERFORMANCE_DATA", "", "OpenPerformanceData", (short)0x3),
    HKEY_PERFORMANCE_NLSTEXT("HKEY_PERFORMANCE_NLSTEXT", "", "OpenPerformanceNlsText", (short)0x21),
    HKEY_PERFORMANCE_TEXT("HKEY_PERFORMANCE_TEXT", "", "OpenPerformanceText", (short)0x20),
    HKEY_USERS("HKEY_USERS", "HKU", "OpenUsers", (short)0x4);

    private static final Map<String, RegistryHive> registryHiveByName = new HashMap<>();

    private final String fullName;
    private final String shortName;
    private final String opName;
    private final short opNum;

    RegistryHive(String name, String shortenedName, String op, short opNum) {
            this.fullName = name;
            this.shortName = shortenedName;
            this.opName = op;
            this.opNum = opNum;
    }

    static {
        for (RegistryHive hive : RegistryHive.values()) {
            registryHiveByName.put(hive.getFullName(), hive);
            String short_name = hive.getShortName();
            short_name = short_name.isEmpty() ? null : short_name;
            if (short_name != null) {
                registryHiveByName.put(short_name, hive);
            }
        }
    }

    /**
     * Trims and uppercases before the lookup, so " hklm" finds HKEY_LOCAL_MACHINE. Unknown names
     * return null; a null name throws NullPointerException.
     */
    public static RegistryHive getRegistryHiveByName(String name) {
        return registryHiveByName.get(name.trim().toUpperCase());
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getOpName() {
        return this.opName;
    }

    public short getOpNum() {
        return this.opNum;
    }

    /**
     * Builds the request from this hive's operation number and the given value.
     */
    public HandleRequest getRequest(int value) {
        return new HandleRequest(this.opNum, value);
    }

    public String getShortName() {
        return this.shortName;
    }
}
