/*
 * Bundles a media item, the target session and a local flag into one mutable request object.
 */
package lib.player.casting;

import lib.imedia.IMedia;

public class CastRequests {

    public static class CastRequest {

        public IMedia media;
        public Connectable2 session;
        public boolean isLocal;
        public CastRequest(IMedia m, Connectable2 session, boolean isLocal) {
            this.media = m;
            this.session = session;
            this.isLocal = isLocal;
        }
    }
}
