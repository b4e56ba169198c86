/*
 * Holds a published service's settings, copied once from a ConnectionParams, and turns them into a
 * Publisher description for discovery. getDescription builds a new Publisher on each call and sets
 * only the fields that have data. getId reads the id back out of that description. Every field is
 * final and assigned only in the constructor, so each description reflects the parameters given at
 * construction.
 */
package app.whisper;

import android.content.Context;

import java.util.List;

import app.connect.EnumFlags;
import app.connect.CymeRenUtil;
import app.export.Certificate2;
import app.export.Property;
import app.export.Publisher;
import app.export.ServiceInfo;
import discovery.IdentifiedEndpoint;

/**
 * Base class for published services.
 */
public abstract class BaseService implements IdentifiedEndpoint {
    public static final String SERVICE_NAME = "ServiceDescription";
    public final String id;
    public final String name;
    public final String version;
    public final String type;
    public final List<ServiceInfo> transports;
    public final List<Certificate2> certificates;
    public final List<Property> properties;
    public final Short port;
    public final Context context;
    public final String category;

    public BaseService(ConnectionParams connectionParams) {
        name = connectionParams.endpoint;
        transports = connectionParams.services;
        certificates = connectionParams.serviceList;
        properties = connectionParams.messages;
        port = connectionParams.port;
        // The id is not the raw token; it is derived from connectionParams.token together with
        // SERVICE_NAME through truncateAppData.
        id = CymeRenUtil.truncateAppData(connectionParams.token, SERVICE_NAME);
        type = connectionParams.deviceName;
        version = connectionParams.account;
        context = connectionParams.context;
        category = connectionParams.name;
    }

    @Override
    public Publisher getDescription() {
        final Publisher publication = new Publisher();
        publication.setName(name);

        // combineFlags merges each non-empty list into one value; an empty list leaves that
        // publisher field unset.
        if (transports.size() != 0) {
            publication.setTransports(EnumFlags.combineFlags(transports.toArray(new ServiceInfo[transports.size()])));
        }

        if (certificates.size() != 0) {
            publication.setCertificates(EnumFlags.combineFlags(certificates.toArray(new Certificate2[certificates.size()])));
        }

        if (properties.size() != 0) {
            publication.setProperties(EnumFlags.combineFlags(properties.toArray(new Property[properties.size()])));
        }

        // The port is optional; null leaves it unset on the publisher.
        if (port != null) {
            publication.setPort(port);
        }

        publication.setId(id);

        return publication;
    }


    @Override
    public String getId() {
       // Builds a whole description on every call just to read its id back.
       return getDescription().getId();
    }

    @Override
    public String getType() {
        // Returns category, which holds connectionParams.name; the type field is not used here.
        return category;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }
}
