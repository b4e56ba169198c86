/*
 * Declares one HTTP exchange carried over a Connection. It covers writing request headers and
 * body, flushing and finishing the request, reading response headers, body and trailers, and
 * cancelling. readResponseHeaders takes a flag about an expected continue status code and may
 * return null instead of a builder. The capacity constant is 100 both on the interface and in the
 * Defaults holder.
 */
package net.jalvovia;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.Sink;
import okio.Source;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Request;

public interface HttpExchange {

    @NotNull Defaults DEFAULTS = Defaults.INSTANCE;

    int DEFAULT_CAPACITY = 100;

    /** Returns the connection that carries this exchange. */
    @NotNull Connection getConnection();

    void finishRequest() throws IOException;

    void writeRequestHeaders(@NotNull Request request) throws IOException;

    void flushRequest() throws IOException;

    void cancel();

    @Nullable Response.Builder readResponseHeaders(boolean expectContinueStatusCode) throws IOException;

    /** Returns a stream that reads the response from the peer. */
    @NotNull Source openResponseBody(@NotNull Response response) throws IOException;

    @NotNull Sink createRequestBody(@NotNull Request request, long contentLength) throws IOException;

    @NotNull Headers readTrailers() throws IOException;

    long reportedContentLength(@NotNull Response response) throws IOException;

    final class Defaults {

        public static final int DEFAULT_CAPACITY = 100;

        public static final Defaults INSTANCE = new Defaults();
    }
}
