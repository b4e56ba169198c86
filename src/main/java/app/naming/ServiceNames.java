package app.naming;

import app.discovery.MdnsRecord;

/**
 * Names the platform advertises over mDNS: "serviceId:uuid:digest:sequence", where the sequence
 * is a non-negative number that advances each time the advertised snapshot changes.
 */
public final class ServiceNames {
    private ServiceNames() {
    }

    public static int createSequence() {
        return 0;
    }

    public static int nextSequence(int sequence) {
        return sequence == Integer.MAX_VALUE ? 0 : sequence + 1;
    }

    public static boolean isValidSequence(int sequence) {
        return sequence >= 0;
    }

    public static String buildServiceName(String serviceId, String uuid, String digest, int sequence) {
        return MdnsRecord.buildName(serviceId, uuid, digest, sequence);
    }
}
