/*
 * Reads a component settings XML document into a map from namespace to a map from setting name to
 * value. parse requires the root element whisperplay-component-settings. It reads the namespace,
 * name and value attributes of each direct setting child and skips every other element together
 * with its subtree. parseSettings wraps parse: it logs parse and read failures, returns null for
 * them, and always closes the stream.
 */
package app.settings;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.connect.StringUtils;
import app.connect.WhisperLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PluginSettingsParser {

    public static final String TAG = "PluginSettingsParser";
    public static final String NO_NAMESPACE = null;
    public static final String ROOT_TAG = "whisperplay-component-settings";
    public static final String TAG_SETTING = "setting";
    public static final String ATTR_NAMESPACE = "namespace";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_VALUE = "value";

    /**
     * Must be called at a START_TAG and returns at that element's matching END_TAG. It counts
     * depth to step over nested children: for <a><b/></a> depth goes 1, then 2 at <b>, 1 at </b>
     * and 0 at </a>.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        int next;

        do {
            next = parser.next();
            if (next == XmlPullParser.START_TAG) {
                depth++;
            } else if (next == XmlPullParser.END_TAG) {
                depth--;
            }
        } while (depth != 0);
    }

    public static Map<String, Map<String, String>> parse(InputStream in) throws XmlPullParserException, IOException {

        Map<String, Map<String, String>> settings = new HashMap<String, Map<String, String>>();
        XmlPullParser parser = Xml.newPullParser();

        // With namespace processing off, a prefixed tag such as x:setting keeps its full name and
        // does not match "setting". Attributes are looked up with a null namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser detect the encoding from the document.
        parser.setInput(in, null);
        parser.nextTag();
        // Throws XmlPullParserException if the first tag is not the expected root.
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, ROOT_TAG);
        // The first END_TAG seen here belongs to the root, because skipElement consumes each
        // child's own end tag. Text and other non-start events are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if ( parser.getEventType() != XmlPullParser.START_TAG ) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_SETTING)) {
                String namespace = parser.getAttributeValue(NO_NAMESPACE, ATTR_NAMESPACE);
                // A missing or empty namespace becomes "applocal". Lowercasing merges namespaces
                // that differ only in case, such as "AppLocal" and "applocal".
                if (StringUtils.isEmpty(namespace)) namespace = "applocal";
                namespace = namespace.toLowerCase();
                Map<String, String> namespaceEntry = settings.get(namespace);
                if (namespaceEntry == null) {
                    namespaceEntry = new HashMap<String, String>();
                    settings.put(namespace, namespaceEntry);
                }
                String settingName = parser.getAttributeValue(NO_NAMESPACE, ATTR_NAME);
                String settingValue = parser.getAttributeValue(NO_NAMESPACE, ATTR_VALUE);
                // A repeated setting name in the same namespace replaces the earlier value. A
                // missing name attribute is stored under a null key, which HashMap allows.
                namespaceEntry.put(settingName, settingValue);
                // Moves past this setting's end tag and any nested content, so the loop condition
                // sees only the root's end.
                skipElement(parser);
            } else {
                skipElement(parser);
            }
        }

        return settings;
    }

    public static Map<String, Map<String, String>> parseSettings( Context context, InputStream in ) {
        Map<String, Map<String, String>> result = null;

        // A null stream returns null without parsing.
        if (in != null) {
            try {
                result = parse(in);

                return result;
            } catch (XmlPullParserException e) {
                WhisperLog.logError(TAG, "Fail to parse settings file.", e);
            } catch (IOException e) {
                WhisperLog.logError(TAG, "Error reading settings file", e);
            } finally {
                try {
                    // Runs on success as well, since the finally block executes before the return
                    // above completes.
                    in.close();
                } catch (IOException ignored) {}
            }
        }


        // Null means the input was null or could not be parsed or read. A root with no settings
        // gives an empty map, not null.
        return null;
    }
}
