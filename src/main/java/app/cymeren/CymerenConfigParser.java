package app.cymeren;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.export.Certificate2;
import app.export.Property;
import app.export.ServiceInfo;
import app.whisper.ConnectionParams;
import app.whisper.ServiceFactory;

import discovery.IdentifiedEndpoint;
import discovery.Identifiable;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the whisperplay XML resource for one package and collects one endpoint per service element
 * into services.
 */
public class CymerenConfigParser {
    public static final String TAG = "CymerenConfig";
    public static final String TAG_ROOT="whisperplay";
    public static final String TAG_ROOT_ALIAS="whisperplay";
    public static final String TAG_SERVICES="services";
    public static final String TAG_SERVICE="service";
    public static final String TAG_SID="sid";
    public static final String TAG_ACCESS_LEVEL="accessLevel";
    public static final String TAG_ACCESS_LEVELS="accessLevels";
    public static final String TAG_SECURITY="security";
    public static final String TAG_SECURITIES="securities";
    public static final String TAG_START_ACTION="startAction";
    public static final String TAG_STOP_ACTION="stopAction";
    public static final String TAG_START_SERVICE="startService";
    public static final String TAG_FLAGS="flags";
    public static final String TAG_VERSION="version";
    public static final String TAG_APP_DATA="appData";
    public static final String TAG_DIAL = "dial";
    public static final String TAG_DIAL_ID = "dialid";
    public static final String TAG_AUTHORIZED_DOMAIN="authorizedDomain";
    public static final String TAG_OPTIONAL_INFO="optionalInfo";
    public static final String TAG_APPLICATION="application";

    public List<IdentifiedEndpoint> services = new LinkedList<IdentifiedEndpoint>();
    public List<Identifiable> accessLevels = new LinkedList<Identifiable>();
    public String packageName;
    public String serviceIds;
    public final Context context;
    public final ServiceFactory serviceFactory;
    /**
     * Packages whose names contain any of these substrings, compared case-insensitively, have
     * their service list left out of the info log.
     */
    public final List<String> knownPackages = Arrays.asList("netflix", "hulu", "youtube", "facebook");

    public CymerenConfigParser(Context context, ServiceFactory serviceFactory) {
        this.context = context;
        this.serviceFactory = serviceFactory;
    }

    /**
     * Throws on a null packageName; an empty known list returns false.
     */
    public static boolean containsAnyPackage(List<String> knownPackages, String packageName) {
        for (String knownPackage : knownPackages) {
            if (packageName.toLowerCase().contains(knownPackage.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Must be called on a START_TAG and leaves the parser on the matching END_TAG, with nested
     * children counted by depth.
     */
    public final void skipElement(XmlResourceParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }

        for (int depth = 1; depth != 0; ) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    --depth;
                    break;
                case XmlPullParser.START_TAG:
                    ++depth;
                    break;
            }
        }
    }

    public void parse(XmlResourceParser parser, String packageName)
            throws Resources.NotFoundException, PackageManager.NameNotFoundException, XmlPullParserException, IOException {
        this.packageName = packageName;
        parseConfig(parser);

    }

    /**
     * Expects the root element as the first tag after the document start; any other layout is
     * logged and nothing is added.
     */
    public final void parseConfig(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // Skip past the start of the document
        parser.next();
        // Reset here so the log line lists only the ids from this parse.
        serviceIds = "";

        if (parser.next() == XmlPullParser.START_TAG && parser.getName().equals(TAG_ROOT)) {
                // Stops at the first event that is not a start tag, which should be the root end
                // tag.
                while (true) {
                    if (!(parser.next() == XmlPullParser.START_TAG)) {
                        break;
                    }
                    String name = parser.getName();
                    if (name.equals(TAG_SERVICES)) {
                        // The loop ends on the first non-service start tag or on the services end
                        // tag; anything other than a service inside services ends the scan early.
                        while (parser.next() == XmlPullParser.START_TAG && parser.getName().equals(TAG_SERVICE)) {
                            IdentifiedEndpoint endpoint = parseService(parser);
                            if (endpoint != null) {
                                services.add(endpoint);
                            }
                        }
                    } else {
                        skipElement(parser);
                    }
                }
            // A null packageName throws NullPointerException here.
            if (!containsAnyPackage(knownPackages, packageName)) {
                    WhisperLog.logInfo(TAG, "Found services: " + serviceIds + " for package: " + packageName);
            }

            // The parser is closed on both branches; on the outer error path it is left open.
            if (parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(TAG_ROOT)) {
                parser.close();
            } else {
                WhisperLog.logError(TAG, "Invalid Whisperplay XML, aborting");
                parser.close();
            }
        } else {
            WhisperLog.logError(TAG, "Invalid Whisperplay XML, aborting");
        }

    }

    /**
     * Returns null when no sid is present. The caller does not add that null to services.
     */
    public final IdentifiedEndpoint parseService(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        ConnectionParams params;

        params = new ConnectionParams();
        params.context = this.context;
        params.name = this.packageName;

        // Each child is consumed by nextText, by skipElement or by an inner loop that ends on its own end tag, so
        // every pass of this loop starts just after a finished child.
        while(parser.next() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (name.equals(TAG_SID)) {
                params.endpoint = parser.nextText();
            } else if (name.equals(TAG_ACCESS_LEVEL)) {
                ServiceInfo serviceInfo = ServiceInfo.parse(parser.nextText());
                if (serviceInfo != null)
                    params.services.add(serviceInfo);
                else
                    WhisperLog.logError(TAG, "Invalid Whisperplay XML, Access Level Not Parsed");
            } else if (name.equals(TAG_ACCESS_LEVELS)) {
                // Every child of accessLevels is read as text whatever its name; a nested element
                // inside one makes nextText throw.
                while (parser.next() == XmlPullParser.START_TAG) {
                    ServiceInfo serviceInfo = ServiceInfo.parse(parser.nextText());
                    if (serviceInfo != null)
                        params.services.add(serviceInfo);
                    else
                        WhisperLog.logError(TAG, "Invalid Whisperplay XML, Access Level Not Parsed");
                }
            } else if (name.equals(TAG_SECURITY)) {
                Certificate2 certificate = Certificate2.parse(parser.nextText()) ;
                if (certificate != null)
                    params.serviceList.add(certificate);
                else
                    WhisperLog.logError(TAG, "Invalid Whisperplay XML, Security Level Not Parsed");
            } else if (name.equals(TAG_SECURITIES)) {
                while (parser.next() == XmlPullParser.START_TAG) {
                    Certificate2 certificate = Certificate2.parse(parser.nextText());
                    if (certificate != null)
                        params.serviceList.add(certificate);
                    else
                        WhisperLog.logError(TAG, "Invalid Whisperplay XML, Security Level Not Parsed");
                }
            } else if (name.equals(TAG_START_ACTION)) {
                params.deviceName = parser.nextText();
            } else if (name.equals(TAG_START_SERVICE)) {
                params.account = parser.nextText();
            } else if (name.equals(TAG_FLAGS)) {
                while(parser.next() == XmlPullParser.START_TAG) {
                    Property property = Property.parse(parser.nextText());
                    if (property != null)
                        params.messages.add(property);
                    else
                        WhisperLog.logError(TAG, "Invalid Whisperplay XML, Security Level Not Parsed");
                }
            } else if (name.equals(TAG_VERSION)) {
                String versionText = parser.nextText();

                try {
                    // The value must fit in a short, from -32768 to 32767; otherwise it is logged
                    // and the port is left unset.
                    params.port = Short.valueOf(versionText);
                }catch (NumberFormatException e)
                {
                    WhisperLog.logError(TAG, "Invalid Whisperplay XML, Version Level Not Parsed:"+versionText);
                }
            } else if (name.equals(TAG_APP_DATA)) {
                params.token = parser.nextText();
            }
            else
            {
                WhisperLog.logError(TAG,"Imparseable Tag "+name);
                skipElement(parser);
            }
        }
        if (StringUtils.isEmpty(params.endpoint)) {
            WhisperLog.logError(TAG, "Invalid Whisperplay XML, Service ID must be specified");
            return null;
        }

        // The list keeps a trailing ", " separator, for example "a, b, ".
        serviceIds += params.endpoint + ", ";

        return serviceFactory.createEndpoint(params);
    }
}
