/*
 * Decodes and parses URL query strings into ordered maps, with helpers that turn a query into a
 * JSON-like string and escape regex characters. parseQuery and parseQueryString split on & and
 * pass the pieces to parseParams, which decodes each pair as UTF-8.
 */
package net.ralrero;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import parsing.ParsingException;

public class UrlCodec{

    public static final String charset = StandardCharsets.UTF_8.name();
    public static String toJson (String s) {
        // Replaces every = and & literally, so "a=1&b=2" becomes {"a":"1","b":"2"}.
        return "{\""+ s.replaceAll("=", "\":\"").replaceAll("&", "\",\"")+"\"}";
    }
    public static String decodeUrl (String s) {


        String decrypted;
        try {
            decrypted = URLDecoder.decode(s, charset);
        } catch (UnsupportedEncodingException ex) {
            // Fallback to the platform-default decoder, reached only if the charset name is
            // rejected.
            decrypted = URLDecoder.decode(s);
        }
        return decrypted;
    }
    public static Map<String, String> parseParams (String[] params) throws ParsingException {
        Map<String, String> parsed = new LinkedHashMap<>();
        for (String param : params) {
            int equalsIndex = param.indexOf("=");
            String key;

            try {
                // A key is decoded only when = sits at index 1 or later. "=x" has equalsIndex 0
                // and is kept raw as key "=x", and a bare "flag" is kept raw too; both get a null
                // value, as does "a=".
                key = equalsIndex > 0 ? URLDecoder.decode(param.substring(0, equalsIndex), charset) : param;
                // The first occurrence of a key wins, so "a=1&a=2" keeps a=1; the LinkedHashMap
                // preserves input order.
                if (!parsed.containsKey(key)) {
                    String value = null;
                    if (equalsIndex > 0 && param.length() > equalsIndex + 1) {
                        value = URLDecoder.decode(param.substring(equalsIndex + 1), charset);
                    }
                    parsed.put(key, value);
                }
            } catch (UnsupportedEncodingException ex) {
                throw new ParsingException(ex);
            }
        }
        return parsed;
    }
    public static Map<String, String> parseQuery(final URL url) throws ParsingException{
        // A URL with no query yields an empty map.
        return parseParams(url.getQuery() == null ? new String[0] : url.getQuery().split("&"));
    }

    public static Map<String, String> parseQueryString (String queryString) throws ParsingException {
        // An empty string splits into one empty piece, giving a single entry with key "" and a
        // null value.
        return parseParams(queryString.split("&"));
    }
    //simple replacement for Pattern.quote()
    public static String escapeRegex(String original) {
        String [] specialChars =  {"\\", "^", "$","{","}","[","]","(",")",".","*","+","?","|","<",">","-","&","%"};
        String ret = original;
        for (String s : specialChars) {
            if (ret.contains(s)) {
                // The backslash is handled first, so backslashes added for later characters are
                // not escaped again; "(a.b)" becomes \(a\.b\).
                ret= ret.replace(s, "\\"+s);
            }
        }
                return ret;
    }


}
