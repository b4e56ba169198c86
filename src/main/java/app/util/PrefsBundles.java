/*
 * Saves an Android Bundle into SharedPreferences as flat keys and rebuilds it later. Each stored
 * key joins a prefix, the separator and the entry name, and nested bundles extend the prefix
 * recursively, so prefix "cfg" holding bundle "net" with entry "port" becomes key
 * "cfg§§net§§port". Reading scans every preference for the prefix, takes the direct entries at
 * that level, and recurses once per distinct nested name. Only int, long, boolean and text values
 * are written and read back; other value types are skipped.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PrefsBundles {
    /**
     * Joins the prefix to each entry name; readers count its occurrences to tell direct entries
     * from nested ones.
     */
    public static final String SEPARATOR = "§§";

    /**
     * Returns str unchanged when either argument is null or empty or when str does not start with
     * prefix.
     */
    public static String removePrefix(String str, String prefix) {
        if (!isNullOrEmpty(str) && !isNullOrEmpty(prefix)) {
            return str.startsWith(prefix) ? str.substring(prefix.length()) : str;
        }
        return str;
    }

    public static String substringBefore(String s, String s2) {
        int index;
        if (!isNullOrEmpty(s) && s2 != null) {
            // An empty delimiter yields "", while a null or absent delimiter returns s whole; for
            // example "net§§port" with the separator gives "net".
            if (s2.length() == 0) {
                return "";
            }
            index = s.indexOf(s2);
            if (index != -1) {
                return s.substring(0, index);
            }
        }
        return s;
    }

    /**
     * Changes go only into the editor, so nothing is saved until the caller commits or applies it.
     */
    public static void putBundleToPrefs(SharedPreferences.Editor editor, String str, Bundle bundle) {
        StringBuilder buildAppend;
        String keyName;
        Object objectEntry;
        Iterator iteratorIterator = bundle.keySet().iterator();
        buildAppend = (new StringBuilder()).append(str);
        str = SEPARATOR;
        // Builds the full key prefix once, so "cfg" becomes "cfg§§" for every entry below.
        str = buildAppend.append(str).toString();
        while (iteratorIterator.hasNext()) {
            keyName = (String) iteratorIterator.next();
            objectEntry = bundle.get(keyName);
            if (objectEntry == null) {
                // A null value removes any stale key left from an earlier save.
                editor.remove(str + keyName);
            } else {
                if (objectEntry instanceof Integer) {
                    editor.putInt(str + keyName, ((Integer) objectEntry).intValue());
                } else {
                    if (objectEntry instanceof Long) {
                        editor.putLong(str + keyName, (Long) objectEntry);
                    } else {
                        if (objectEntry instanceof Boolean) {
                            editor.putBoolean(str + keyName, ((Boolean) objectEntry).booleanValue());
                        } else {
                            if (objectEntry instanceof CharSequence) {
                                editor.putString(str + keyName, String.valueOf(objectEntry));
                            } else {
                                if (objectEntry instanceof Bundle) {
                                        // Recurses with the entry's full key as the new prefix; an
                                        // empty nested bundle writes no keys, so it is absent when
                                        // read back.
                                        putBundleToPrefs(editor, str + keyName, (Bundle) objectEntry);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static Bundle readBundleFromPrefs(SharedPreferences prefs, String keyOrPrefix) {
        Bundle bundle = new Bundle();
        // Each recursive call fetches this map again.
        Map<String, ?> allEntries = prefs.getAll();
        Iterator<String> iterator = allEntries.keySet().iterator();
        String prefixKey = keyOrPrefix + SEPARATOR;
        HashSet<String> nestedKeys = new HashSet();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.startsWith(prefixKey)) {

                String withoutPrefix = removePrefix(key, prefixKey);

                // With no separator left, the key belongs directly to this level.
                if (!withoutPrefix.contains(SEPARATOR)) {
                    Object value = allEntries.get(key);
                    if (value == null) {
                        continue;
                    }

                    if (value instanceof Integer) {
                        bundle.putInt(withoutPrefix, ((Integer) value).intValue());
                    } else {
                        if (value instanceof Long) {
                            bundle.putLong(withoutPrefix, ((Long) value).longValue());
                        } else {
                            if (value instanceof Boolean) {
                                bundle.putBoolean(withoutPrefix, ((Boolean) value).booleanValue());
                            } else {
                                if (value instanceof CharSequence) {
                                    bundle.putString(withoutPrefix, value.toString());
                                }
                            }
                        }
                    }
                } else {
                    // Deeper keys contribute only their first name, and the set makes "net§§port"
                    // and "net§§host" cause one read of "net".
                    nestedKeys.add(substringBefore(withoutPrefix, SEPARATOR));
                }

            }
        }
        Iterator<String> nestedIterator = nestedKeys.iterator();
        while (nestedIterator.hasNext()) {
            String nestedKey = nestedIterator.next();
            // The recursive call appends the separator itself, so only the nested name is added
            // here.
            Bundle nested = readBundleFromPrefs(prefs, prefixKey + nestedKey);
            bundle.putBundle(nestedKey, nested);
        }
        return bundle;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
