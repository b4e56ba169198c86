/*
 * String key-value store behind a service descriptor's extended values. Lookups read one public
 * HashMap, putAll merges entries into it, and copy builds a new instance with its own map holding
 * the same entries, so later puts on either instance do not reach the other.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

import app.service.ServiceDescriptor;

public class ExtendedInfo implements ServiceDescriptor.ExtendedValues {

  public static final String DISCOVERED_CHANNEL_IDS_KEY = "DISCOVERED_CHANNEL_IDS";
  public static final String ACCOUNT_INFO_KEY = "ACCOUNT_INFO";

  public static class AccountInfoValues {
    public static final String HOUSEHOLD = "HOUSEHOLD";
    public static final String GUEST = "GUEST";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String OTHER = "OTHER";
  }

  /**
   * Public and mutable, so any holder can change entries; a missing key reads back as null.
   */
  public Map<String, String> values = new HashMap<String, String>();

  @Override
  public String getValue(String key) {
    return this.values.get(key);
  }

  @Override
  public String toString() {
    return "ExtendedInfoImpl(Keys Supported: " + this.values.keySet() + ')';
  }

  public void putAll(Map<String, String> values) {
    this.values.putAll(values);
  }

  public ExtendedInfo copy() {
    ExtendedInfo copy = new ExtendedInfo();
    copy.putAll(this.values);
    return copy;
  }
}
