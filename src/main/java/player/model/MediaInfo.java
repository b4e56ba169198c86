/*
 * Holds the source, metadata and extra strings that Player2.getMediaInfo returns; the fields are
 * public and any of them may be null.
 */
package player.model;

public class MediaInfo {
  public String source;
  public String metadata;
  public String extra;

  public MediaInfo(String source, String metadata, String extra) {
    this.source = source;
    this.metadata = metadata;
    this.extra = extra;
  }

  public String getSource() {
    return this.source;
  }

  public String getMetadata() {
    return this.metadata;
  }

  public String getExtra() {
    return this.extra;
  }
}
