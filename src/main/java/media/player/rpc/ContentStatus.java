/*
 * Maps the six player content states to fixed integers for Thrift and back. The constants are
 * shared instances; findByValue and findByName return those same objects for known inputs and null
 * for anything else, so callers must handle null.
 */
package media.player.rpc;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class ContentStatus implements TEnum, Serializable {
  public static final ContentStatus GOOD = new ContentStatus(0);
  public static final ContentStatus WARN_BANDWIDTH = new ContentStatus(1);
  public static final ContentStatus WARN_CONTENT = new ContentStatus(2);
  public static final ContentStatus ERROR_CONTENT = new ContentStatus(3);
  public static final ContentStatus ERROR_CHANNEL = new ContentStatus(4);
  public static final ContentStatus ERROR_UNKNOWN = new ContentStatus(5);

  public final int value;

  /**
   * The constructor is public, so an instance built here is a different object from the matching
   * constant even when its value is the same.
   */
  public ContentStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static ContentStatus findByValue(int value) { 
    switch (value) {
      case 0:
        return GOOD;
      case 1:
        return WARN_BANDWIDTH;
      case 2:
        return WARN_CONTENT;
      case 3:
        return ERROR_CONTENT;
      case 4:
        return ERROR_CHANNEL;
      case 5:
        return ERROR_UNKNOWN;
      default:
        return null;
    }
  }

  /**
   * Matching is exact and case-sensitive; a null name matches nothing and returns null, because
   * equals is called on the literal.
   */
  public static ContentStatus findByName(String name) {
    if ("GOOD".equals(name)) {
      return GOOD;
    }
    if ("WARN_BANDWIDTH".equals(name)) {
      return WARN_BANDWIDTH;
    }
    if ("WARN_CONTENT".equals(name)) {
      return WARN_CONTENT;
    }
    if ("ERROR_CONTENT".equals(name)) {
      return ERROR_CONTENT;
    }
    if ("ERROR_CHANNEL".equals(name)) {
      return ERROR_CHANNEL;
    }
    if ("ERROR_UNKNOWN".equals(name)) {
      return ERROR_UNKNOWN;
    }
    return null;
  }
}
