package annotations;

/**
 * Values for {@link Encoding}.
 */
public enum EncodingKind {
        /**
         * RUNTIME is the default of Encoding.value(), so renaming or removing it changes that
         * default.
         */
        SOURCE,

        BINARY,

        RUNTIME
}
