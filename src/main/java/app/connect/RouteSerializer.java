package app.connect;

import java.util.List;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import app.export.Publisher;
import app.export.RouteListWrapper;

/**
 * Stores a list of service descriptions as bytes: a RouteListWrapper in Thrift's binary protocol.
 */
public final class RouteSerializer {
    private RouteSerializer() {
    }

    public static byte[] serializeRoutes(List<Publisher> services) throws TException {
        return new TSerializer(new TBinaryProtocol.Factory()).serialize(new RouteListWrapper(services));
    }

    public static List<Publisher> deserializeRoutes(byte[] bytes) throws TException {
        RouteListWrapper wrapper = new RouteListWrapper();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(wrapper, bytes);
        return wrapper.getRoutes();
    }
}
