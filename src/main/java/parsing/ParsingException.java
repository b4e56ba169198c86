package parsing;

/** Thrown when a URL's query parameters cannot be decoded. */
public class ParsingException extends Exception {
    public ParsingException(Throwable cause) {
        super(cause);
    }
}
