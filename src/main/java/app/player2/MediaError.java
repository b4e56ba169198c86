/*
 * Carries a playback failure: the exception, the media it hit and an optional cast session.
 * Building one also reports the exception message to the media.
 */
package app.player2;

import lib.imedia.IMedia;
import lib.player.casting.Connectable2;

import org.jetbrains.annotations.Nullable;

public final class MediaError {
  @Nullable
  public IMedia media;

  @Nullable
  public Exception exception;

  @Nullable
  public Connectable2 castSession;

  public MediaError(@Nullable Exception exception,@Nullable IMedia mediaModel) {
    this.exception = exception;
    this.media = mediaModel;
    // Passes null to error() when the exception is null; the cast session is never set here, only
    // through setCastSession.
    if(mediaModel!=null){
      mediaModel.error(exception!=null?exception.getMessage():null);
    }
  }

  public final void setMedia(@Nullable IMedia media) {
    this.media = media;
  }

  public final void setException(@Nullable Exception exception) {
    this.exception = exception;
  }

  public final void setCastSession(@Nullable Connectable2 castSession) {
    this.castSession = castSession;
  }

  @Nullable
  public final IMedia getMedia() {
    return media;
  }

  @Nullable
  public final Exception getException() {
    return exception;
  }

  @Nullable
  public final Connectable2 getCastSession() {
    return castSession;
  }
}
