/*
 * Converts Thrift objects and route lists to and from bytes in Thrift's compact protocol, using
 * one shared serializer and one shared deserializer. Each shared instance is used only while its
 * own lock is held, so serialization calls wait only for other serialization calls. Route lists
 * are wrapped in a RouteListWrapper before encoding and unwrapped after decoding.
 */
package app.connect;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.export.Publisher;
import app.export.RouteListWrapper;
import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

public class ThriftSerializers {

    public final static Lock serializeLock = new ReentrantLock();
    public final static Lock deserializeLock = new ReentrantLock();
    // Separate locks for serialization and deserialization.

    public final static TSerializer serializer = new TSerializer(new TCompactProtocol.Factory());
    public final static TDeserializer deserializer = new TDeserializer(new TCompactProtocol.Factory());

    public static byte[] serializeRoutes(List<Publisher> routes) throws TException {
        serializeLock.lock();
        try {
            RouteListWrapper listWrapper = new RouteListWrapper(routes);                    
            return serializer.serialize(listWrapper);
        } finally {
            // Unlocking in finally ensures a TException cannot leave the lock held.
            serializeLock.unlock();
        }
    }
    
    public static byte[] serialize(TBase object) throws TException {
        serializeLock.lock();
        try {          
            return serializer.serialize(object);
        } finally {
            serializeLock.unlock();
        }
    }
    
    public static List<Publisher> deserializeRoutes(byte[] array) throws TException {
        // The wrapper is created outside the lock because only the shared deserializer needs
        // guarding.
        RouteListWrapper listWrapper = new RouteListWrapper();
        deserializeLock.lock();
        try {
            deserializer.deserialize(listWrapper, array);
        } finally {
            deserializeLock.unlock();
        }
        // Routes are read after the lock is released; this is allowed because the wrapper is local
        // to this call.
        return listWrapper.getRoutes();
    }
    
    public static void deserialize(TBase object, byte[] array) throws TException {
        deserializeLock.lock();
        try {
            deserializer.deserialize(object, array);
        } finally {
            deserializeLock.unlock();
        }
    }

}
