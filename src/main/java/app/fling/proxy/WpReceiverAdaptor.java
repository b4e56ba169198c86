/*
 * Holds static, process-wide state that ties the platform connection to one player server.
 * initialize saves the caller's listener and context and starts connecting. forwardingListener
 * passes each connection event on to that listener, and on connect it builds a server from the
 * context, session id and receiver stored by setSession. For that reason setSession has to run
 * before the connection completes, or the service is built with null values. The service's
 * callback tasks reach the running server through executor, and stopService and register tear the
 * server down.
 */
package app.fling.proxy;

import android.content.Context;

import app.connect.CymeRenUtil;
import app.connect.ThreadUtils;

import app.platform.ConnectionCallback;
import app.platform.PlatformConnector;

import player.model.Player2;

import app.server.CallbackListener;
import app.server.CallbackService;
import app.server.WhisperServer;

import org.apache.thrift.transport.TTransportException;

public class WpReceiverAdaptor {

    /**
     * Thread count passed to createWpServer for the server.
     */
    public static final int THREAD_COUNT = 8;

    public static final String TAG = "WPReceiverAdaptor";
    public static ConnectionCallback listener;
    public static WhisperServer service;
    public static Context context;
    public static String sessionId;
    public static Player2 receiver;
    /**
     * Each event is dropped without effect while no listener has been set.
     */
    public static final ConnectionCallback forwardingListener = new ConnectionCallback() {
        @Override
        public void onDisconnectFailed(final int reason) {
            if (getListener() != null) {
                getListener().onDisconnectFailed(reason);
            }
        }

        @Override
        public void onConnectFailed(final int reason) {
            if (getListener() != null) {
                getListener().onConnectFailed(reason);
            }
        }

        @Override
        public void onDisconnected() {
            if (getListener() != null) {
                getListener().onDisconnected();
            }
        }

        @Override
        public void onConnected() {
            if (getListener() != null) {
                getListener().onConnected();
            }
            // A server is built only when none exists, so a repeated onConnected keeps the one
            // already running.
            if (getService() == null) {
                startServer();
            }
        }
    };
    /**
     * Callback delivery tasks run on the current server. With no server this throws, and
     * invokeCallback drops that delivery.
     */
    public static CallbackService.ExecutorDelegate executor = new CallbackService.ExecutorDelegate() {
        @Override
        public void execute(final Runnable r) throws TTransportException {
            if (getService() != null) {
                getService().execute(r);
            } else {
                throw new TTransportException("Service not started!");
            }
        }

        @Override
        public void shutdown() {
            // Only the static reference is cleared here; the server itself is not stopped.
            if (getService() != null) {
                WpReceiverAdaptor.setService(null);
                return;
            }
        }
    };

    public static void startServer() {
        createServer();
    }

    public static final void register() {
        // The server is stopped before the platform connection is dropped.
        stopService();
        PlatformConnector.disconnect(forwardingListener);
    }

    public static void stopService() {
       // Stopping runs off the caller's thread; if the service is already null when this runs,
       // there is nothing to stop.
       ThreadUtils.executeUntagged(new Runnable() {
            @Override
            public void run() {
                // The service is read when the background task runs, not when stopService is
                // called. The reference is cleared even when nothing was running.
                final WhisperServer current = getService();
                if (current != null) {
                    current.stop();
                }
                setService(null);
            }
        });
    }

    /**
     * createServer reads these values, so the ones set when the connection comes up are the ones
     * the service gets.
     */
    public static final void setSession(final String sessionId, final Player2 receiver) {
        WpReceiverAdaptor.sessionId = sessionId;
        WpReceiverAdaptor.receiver = receiver;
    }

    public static final void initialize(final Context context, final ConnectionCallback listener) {
        WpReceiverAdaptor.listener = listener;
        WpReceiverAdaptor.context = context;
        PlatformConnector.connect(context, forwardingListener);
    }

    /**
     * Builds the player service with the current context, session and receiver, then starts it on
     * a background thread; on a start failure the service is cleared so a reconnect starts it again.
     */
    public static final void createServer() {
        CallbackListener[] servers = new CallbackListener[]{new ProxyPlayerService(context, sessionId, receiver)};
        if ((servers[0] instanceof CallbackService)) {
            CallbackService el = (CallbackService) servers[0];
            // The service's callback tasks go through executor, so they depend on the server built
            // below being running.
            el.setCallbackExecutor(executor);
        }
        service = CymeRenUtil.createWpServer(servers, THREAD_COUNT);
        // Captured so that a failed start only affects this server instance.
        final WhisperServer created = service;
        ThreadUtils.executeUntagged(new Runnable() {
            @Override
            public void run() {
                try {
                    created.startServer();
                } catch (final Exception e) {
                    // A newer server created while this one was starting is left in place.
                    if (getService() == created) {
                        setService(null);
                    }
                }
            }
        });
    }

    public static WhisperServer setService(final WhisperServer service) {
        WpReceiverAdaptor.service = service;
        return service;
    }

    public static WhisperServer getService() {
        return service;
    }

    public static ConnectionCallback getListener() {
        return listener;
    }


}
