/*
 * Regex helpers built on the named-group Pattern and Matcher classes; findFirstGroup tries the
 * patterns in list order and stops at the first one that matches.
 */
package net.ralrero;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import java.util.Iterator;
import java.util.List;

public class RegexHelper {
    public static void logError (String prefix, String text) {
    }

    public static void logDebug (String prefix, String text) {
    }



    public static Matcher compileMatcher(String regex, String subject) {
        Pattern p = Pattern.compile(regex);
        return p.matcher(subject);
    }

    public static String findFirstGroup(List<Pattern> filters, String input)  {
        String result = null;
        Iterator<Pattern> iterator = filters.iterator();
        while (result == null && iterator.hasNext()) {
            Pattern filter = iterator.next();
            Matcher matcher = filter.matcher(input);
            if (matcher.find()) {
                // find(0) resets the matcher and searches from index 0, so group(1) comes from the
                // first match in input; each pattern needs at least one capture group.
                matcher.find(0);
                result = matcher.group(1);
            }
        }
        // Null when the list is empty or no pattern matches.
        return result;
    }
}
