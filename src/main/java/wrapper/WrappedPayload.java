package wrapper;

import api.AuthTokenProvider;
import api.SubtitleCue;
import core.AuthenticationTransport;
import model.Payload;

public class WrappedPayload extends AuthenticationTransport implements AuthTokenProvider {
    public Payload payload;

    /**
     * The payload is set only when the source also implements AuthTokenProvider. Otherwise it
     * stays null, and getPayload returns null until setPayload is called.
     */
    public WrappedPayload(SubtitleCue authTokenProvider) {
        super(authTokenProvider);

        // Copy the payload when the wrapped source also provides one
        if (authTokenProvider instanceof AuthTokenProvider) {
            AuthTokenProvider authTokenProvider1 = (AuthTokenProvider) authTokenProvider;

            setPayload(new Payload(authTokenProvider1.getPayload()));
        }
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public Payload getPayload() {
        return this.payload;
    }
}
