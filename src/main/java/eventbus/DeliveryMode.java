package eventbus;

/** Specifies whether messages should be delivered synchronously or asynchronously */
public enum DeliveryMode {

    /** Deliver messages synchronously */
    Synchronously,

    /** Deliver messages asynchronously */
    Asynchronously
}
