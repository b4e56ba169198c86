/*
 * Builds and parses a colon-separated endpoint string: a fixed prefix followed by key:value pairs
 * for ssid, mac, ipv4 and two ports. The ssid and mac are escaped with backslashes on the way out,
 * and readToken skips escaped characters, so a token ends only at an unescaped separator.
 * parseInetUri fills an Endpoint and rejects results that lack a mac, an ipv4, an ssid pair or any
 * positive port. parseSsid walks the same pairs but returns only the unescaped ssid. Each failure
 * is logged and returned as null.
 */
package app.connect;

import java.util.regex.Pattern;

import app.export.Endpoint;

public class InetUriCodec {

    public static final String SECURED_KEY = "sec";
    public static final String UNSECURED_KEY = "unsec";
    public static final String IPV4_KEY = "ipv4";
    public static final String MAC_KEY = "mac";
    public static final String SSID_KEY = "ssid";
    /**
     * Every parsed string must start with this; the pairs begin one character after it, past the
     * separator.
     */
    public static final String URI_PREFIX = "uri:urn:inet-endpoint";
    public static final char SEPARATOR = ':';
    public static final String LOG_TAG = "RouteUtil";

    public static String unescape(String value) {
        if (value == null) {
            return null;
        }
        // Reverses escape: a doubled backslash becomes one, and backslash-colon becomes a colon,
        // e.g. a\:b gives a:b.
        return value.replaceAll(Pattern.quote("\\\\"), "\\\\").replaceAll(Pattern.quote("\\:"), ":");
    }

    public static String readToken(String input, int startIndex) {
        // Returns null when startIndex is at or past the end of the input.
        if (input == null || startIndex >= input.length()) {
            return null;
        }
        int curr;
        // Stops at the first unescaped separator; a backslash makes the loop skip the next
        // character, so a\:b:c read from 0 yields a\:b.
        for (curr = startIndex; curr < input.length(); ++curr) {
            char currentChar = input.charAt(curr);
            if (currentChar == InetUriCodec.SEPARATOR) {
                break;
            }
            else if (currentChar == '\\') {
                // skip the escaped character
                curr++; 
            }
        }
        // The token keeps its escape backslashes, so its length equals the characters consumed,
        // and callers advance by that length plus one for the separator.
        return input.substring(startIndex, curr);
    }

    public static String parseSsid(String uri) {
        if (uri == null || !uri.startsWith(URI_PREFIX)) {
            WhisperLog.logDebug(LOG_TAG, "Inet uri is null or has invalid prefix");
            return null;
        }

        int index = URI_PREFIX.length()+1;
        while (index < uri.length()) {
            String key = readToken(uri, index);
            // The prefix is 21 characters, so the first key starts at 22; for the key ssid, the
            // value then starts at 22+4+1=27.
            index = index+key.length()+1;

            String value = readToken(uri, index);
            index = index+value.length()+1;

            // The first ssid pair wins; pairs before it are skipped without checking their keys.
            if (key.equals(SSID_KEY)) {
                return unescape(value);
            }
        }
        return null;
    }

    public static String escape(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("\\\\", "\\\\\\\\").replaceAll(":", "\\\\:");
    }

    public static Endpoint parseInetUri(String uri) {
        if (uri == null || !uri.startsWith(URI_PREFIX)) {
            WhisperLog.logDebug(LOG_TAG, "Inet uri is null or has invalid prefix");
            return null;
        }

        Endpoint local = new Endpoint();
        // The raw, still-escaped string is kept on the endpoint.
        local.setUri(uri);

        int index = URI_PREFIX.length()+1;
        boolean foundSsid = false;

        while (index < uri.length()) {
            String key = readToken(uri, index);
            index = index+key.length()+1;

            String value = readToken(uri, index);
            index = index+value.length()+1;

            if (key.equals(SSID_KEY)) {
                // Only the presence of an ssid is recorded; its value is not stored on the
                // endpoint.
                foundSsid = true;
            }
            else if (key.equals(MAC_KEY)) {
                local.setMacAddress(unescape(value));
            }
            else if (key.equals(IPV4_KEY)) {
                // Stored as read, without unescape; buildInetUri does not escape ipv4 either.
                local.setIpv4(value);
            }
            else if (key.equals(UNSECURED_KEY)) {
                // Integer.valueOf throws NumberFormatException on non-numeric text; a value of 0
                // or below leaves the port unset, e.g. unsec:-1 sets nothing.
                int unsecured = Integer.valueOf(value);
                if (unsecured > 0) local.setUnsecurePort(unsecured);
            }
            else if (key.equals(SECURED_KEY)) {
                int secured = Integer.valueOf(value);
                if (secured > 0) local.setSecurePort(secured);
            } else {
                // Unknown keys are logged and skipped, so extra pairs do not cause rejection.
                WhisperLog.logDebug(LOG_TAG, "Unknown field");
            }
        }

        if (!local.hasMacAddress() || !local.hasIpv4() || !foundSsid || (!local.hasUnsecurePort() && !local.hasSecurePort())) {
            WhisperLog.logDebug(LOG_TAG, "Incomplete inet route");
            return null;
        }

        return local;
    }

    public static String buildInetUri(Endpoint endpoint, String ssid) {
        if (endpoint == null || !endpoint.hasIpv4() || !endpoint.hasMacAddress()) {
            WhisperLog.logInfo(LOG_TAG, "Incomplete or null inet route");
            return null;
        }

        // Accepts the endpoint when at least one port that is set has a non-negative value.
        boolean matched = (endpoint.hasUnsecurePort() && (endpoint.getUnsecurePort() >= 0)) ||
                (endpoint.hasSecurePort() && (endpoint.getSecurePort() >= 0));
        if (!matched) {
            WhisperLog.logInfo(LOG_TAG, "Incomplete or null inet route");
            return null;
        }

        // Escaping runs before the check, and an ssid that is empty after escaping is rejected.
        ssid = InetUriCodec.escape(ssid);
        if (StringUtils.isEmpty(ssid)) {
            WhisperLog.logInfo(LOG_TAG, "Invalid local SSID");
            return null;
        }

        // The mac is escaped because it may contain colons; ipv4 and both ports are written as
        // they are.
        String mac = InetUriCodec.escape(endpoint.getMacAddress());
        String ipv4 = endpoint.getIpv4();
        // Both ports are written even when only one is set, so every result carries five pairs in
        // the order ssid, mac, ipv4, unsec, sec.
        int unsecuredPort = endpoint.getUnsecurePort();
        int securedPort = endpoint.getSecurePort();
        WhisperLog.logDebug(LOG_TAG, "Created uri for local inet route");
        // uri:urn:inet-endpoint:ssid:<SSID>:mac:<MAC>:ipv4:<IPV4>:unsec:<UNSEC>:sec:<SEC>
        String inetUri = URI_PREFIX + SEPARATOR +
                SSID_KEY + SEPARATOR + ssid + SEPARATOR +
                MAC_KEY + SEPARATOR + mac + SEPARATOR +
                IPV4_KEY + SEPARATOR + ipv4 + SEPARATOR +
                UNSECURED_KEY + SEPARATOR + unsecuredPort + SEPARATOR +
                SECURED_KEY + SEPARATOR + securedPort;

        return inetUri;
    }

}
