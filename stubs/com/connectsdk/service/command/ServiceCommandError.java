// Stand-in for Connect SDK's com.connectsdk.service.command.ServiceCommandError (not served
// here): the error handed to listeners, with a code, a message and an optional payload.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    protected int code;
    protected Object payload;

    public ServiceCommandError() { super(); }
    public ServiceCommandError(String message) { super(message); }
    public ServiceCommandError(int code, String message, Object payload) {
        super(message);
        this.code = code;
        this.payload = payload;
    }

    public int getCode() { return code; }
    public Object getPayload() { return payload; }
}
