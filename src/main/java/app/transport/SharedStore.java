/*
 * Static key-value store over one shared HashMap; store must be assigned before get or put is
 * called.
 */
package app.transport;

import java.util.HashMap;

public class SharedStore {
  
  public static HashMap<String, Object> store;
  
  public static Object get(String key) {
    return store.get(key);
  }
  
  public static void put(String key, Object value) {
    store.put(key, value);
  }
}
