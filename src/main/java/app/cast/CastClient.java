package app.cast;

/** A Cast client whose custom-channel messages go to a sink; none while it has no sink. */
public interface CastClient {

    CastMessageSink getMessageSink();
}
