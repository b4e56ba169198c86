/*
 * String helpers that accept null: null and empty count as equal, and join puts a separator
 * between array elements.
 */
package app.connect;

public class StringUtils {
    public static boolean equalsEmptyAware(String s1, String s2) {
        if (isEmpty(s1) && isEmpty(s2)) return true;
        if (isEmpty(s1) || isEmpty(s2)) return false;
        return s1.equals(s2);
    }
    public static String join(String[] arr, String separator) {
        if(arr == null || arr.length==0 || separator == null) return null;
        // A null array, an empty array or a null separator returns null; null elements are written
        // as the text "null".
        StringBuilder joinedStringBuilder = new StringBuilder(String.valueOf(arr[0]));
        for (int i=1; i<arr.length; i++) {
            joinedStringBuilder.append(separator).append(arr[i]);
        }
        return joinedStringBuilder.toString();
    }
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
