/*
 * Gives the three RPC error kinds fixed integer codes, which SimplePlayerException writes and
 * reads over Thrift.
 */
package media.player.rpc;

import java.io.Serializable;

import org.apache.thrift.TEnum;

public class ErrorCode implements TEnum, Serializable {
  public static final ErrorCode ILLEGAL_ARGUMENT = new ErrorCode(0);
  public static final ErrorCode ILLEGAL_STATE = new ErrorCode(1);
  public static final ErrorCode UNKNOWN = new ErrorCode(2);

  public final int value;

  public ErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Codes outside 0 to 2 return null, which SimplePlayerException.read stores as an unset error.
   */
  public static ErrorCode findByValue(int value) { 
    switch (value) {
      case 0:
        return ILLEGAL_ARGUMENT;
      case 1:
        return ILLEGAL_STATE;
      case 2:
        return UNKNOWN;
      default:
        return null;
    }
  }

  /**
   * Names must match exactly, including case; anything else returns null.
   */
  public static ErrorCode findByName(String name) {
    if ("ILLEGAL_ARGUMENT".equals(name)) {
      return ILLEGAL_ARGUMENT;
    }
    if ("ILLEGAL_STATE".equals(name)) {
      return ILLEGAL_STATE;
    }
    if ("UNKNOWN".equals(name)) {
      return UNKNOWN;
    }
    return null;
  }
}
