/*
 * Thrift transport exception whose integer type is one of the listed codes, passed to a
 * constructor and read back with getType.
 */
package net.renvanix;

import org.apache.thrift.transport.TTransportException;

public class ServiceConnectionException extends TTransportException {
    /**
     * Type codes for the constructors; this class only stores whichever value is given and
     * attaches no behaviour to any of them.
     */
    public static final int ERROR_1000 = 1000;
    public static final int ERROR_1001 = 1001;
    public static final int ERROR_1002 = 1002;
    public static final int ERROR_1003 = 1003;
    public static final int ERROR_1004 = 1004;
    public static final int ERROR_1005 = 1005;
    public static final int ERROR_1006 = 1006;
    public static final int ERROR_1007 = 1007;
    public static final int ERROR_1008 = 1008;
    public static final int ERROR_1009 = 1009;
    public static final int ERROR_1010 = 1010;
    public static final int ERROR_1011 = 1011;
    public static final int ERROR_1012 = 1012;
    public static final int ERROR_1013 = 1013;
    public static final int ERROR_650 = 650;
    public static final int ERROR_605 = 605;
    public static final int ERROR_604 = 604;
    public static final int ERROR_603 = 603;
    public static final int ERROR_602 = 602;
    public static final int ERROR_601 = 601;
    public static final int ERROR_2 = 2;
    public static final int ERROR_1 = 1;
    public static final int ERROR_699 = 699;
    public static final int ERROR_NEG1 = -1;

    /**
     * Returns exactly getType, the type given to the constructor.
     */
    @Deprecated
    public int getErrorType() {
        return this.getType();
    }

    /**
     * Each constructor hands the type straight to TTransportException, which stores it.
     */
    public ServiceConnectionException(int type) {
        super(type);
    }

    public ServiceConnectionException(int type, String message) {
        super(type, message);
    }

    public ServiceConnectionException(int type, Throwable cause) {
        super(type, cause);
    }
}
