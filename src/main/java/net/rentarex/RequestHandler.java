/*
 * Sends protocol requests over an SmbSession and waits for the replies with a fixed timeout.
 * submit hands a request to the session and gets a Future back, await blocks on it for at most
 * timeoutMillis and turns interrupts, timeouts and task failures into IOException kinds, and send
 * chains the two. execute adds a check that the response status maps to one of the caller's
 * expected ResultCodes. The service, session id and timeout are read from the session once, at
 * construction.
 */
package net.rentarex;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.channels.InterruptedByTimeoutException;
import java.util.EnumSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import protocol.Request;
import protocol.Response;
import protocol.Service;
import status.ResultCode;
import session.SmbSession;

public abstract class RequestHandler {

    public final Service service;
    public final SmbSession connection;
    public final long sessionId;
    public final long timeoutMillis;

    /**
     * Session id and timeout are copied here, so later changes to the session or its config are
     * not seen by this handler.
     */
    public RequestHandler(SmbSession connection) {
        this.service = connection.getTransport().getProtocol().getService();
        this.connection = connection;
        this.sessionId = connection.getSessionId();
        this.timeoutMillis = connection.getTransport().getConfig().getTimeout();
    }

    public <T extends Request> T execute(Request req, EnumSet<ResultCode> expectedResultCodes) throws IOException {

        Future<T> future = submit(req);
        T r = await(future);
        Response resp = r.getResponse();
        ResultCode resultCode = ResultCode.valueOf(resp.getStatusCode());

        // A status outside the expected set becomes a ResponseException whose message lists the
        // expected codes; otherwise the completed request itself is returned.
        if (!expectedResultCodes.contains(resultCode)) {
            throw new ResponseException(resp, "expected=" + expectedResultCodes);
        }

        return r;
    }

    public <T extends Request> T send(Request req) throws IOException {
        Future<T> future = submit(req);
        return await(future);
    }

    @SuppressWarnings("unchecked")
    public <T extends Request> Future<T> submit(Request req) throws IOException {
        try {
            // The unchecked cast relies on the caller's T matching what the session's Future
            // yields; a mismatch shows up only where the result is used.
            return (Future<T>) getConnection().send(req);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public <T extends Request> T await(Future<T> future) throws IOException {
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait is reported as InterruptedIOException with the
            // InterruptedException kept as cause.
            InterruptedIOException ie = new InterruptedIOException();
            ie.initCause(e);
            throw ie;
        } catch (TimeoutException e) {
            // A timed-out wait becomes InterruptedByTimeoutException, itself an IOException, with
            // the TimeoutException as cause.
            InterruptedByTimeoutException te = TimeoutFactory.newTimeoutException();
            te.initCause(e);
            throw te;
        } catch (ExecutionException e) {
            // A failure inside the task is wrapped whole, so the real error is the cause of the
            // ExecutionException.
            throw new IOException(e);
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public SmbSession getConnection() {
        return connection;
    }

    public Service getService() {
        return service;
    }
}
