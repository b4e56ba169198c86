/*
 * IOException for a response with an unexpected status, keeping its origin, raw status code and
 * the ResultCode mapped from that code.
 */
package net.rentarex;

import java.io.IOException;

import protocol.Response;
import protocol.ResponseOrigin;
import status.ResultCode;

public class ResponseException extends IOException {

    public final ResultCode status;
    public final long code;
    public final ResponseOrigin source;

    public ResponseException(Response response, String extra) {
        // The status code fills the %s and both %d slots, so the message shows the origin, the
        // same number three times, then the caller's extra text.
        super(String.format("%s returned %s (%d/%d): %s",
                response.getOrigin(),
                response.getStatusCode(),
                response.getStatusCode(),
                response.getStatusCode(),
                extra));
        status = ResultCode.valueOf(response.getStatusCode());
        code = response.getStatusCode();
        source = response.getOrigin();
    }

    public long getCode() {
        return code;
    }

    public ResultCode getStatus() {
        return status;
    }

    public ResponseOrigin getSource() {
        return source;
    }
}
