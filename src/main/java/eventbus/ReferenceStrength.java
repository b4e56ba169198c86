package eventbus;

/** Controls the garbage collection characteristics of an object or reference. */
public enum ReferenceStrength {

    /** Normal (strong) Java reference. Value cannot be collected until all strong references are removed. */
    Strong,

    /** Value can be removed by the garbage collector when the only references are weak. */
    Weak
}
