// Part of the Connect SDK stand-in (the SDK is not served here): the small HTTP client and
// background runner the ECP (Roku) and UPnP (DLNA) services use to talk to a device.
package com.connectsdk.service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Http {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "connectsdk");
        t.setDaemon(true);
        return t;
    });

    private Http() {}

    /** Sends one request; returns the body of a 2xx answer, throws otherwise. */
    static String request(String method, String url, String body, Map<String, String> headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setRequestMethod(method);
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        } else if ("POST".equals(method)) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String text = "";
        if (in != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            text = out.toString("UTF-8");
        }
        c.disconnect();
        if (code / 100 != 2) throw new Exception("HTTP " + code);
        return text;
    }

    /** The text of the first <tag>…</tag> in xml, or null. */
    static String tag(String xml, String tag) {
        if (xml == null) return null;
        int s = xml.indexOf("<" + tag);
        if (s < 0) return null;
        s = xml.indexOf('>', s) + 1;
        int e = xml.indexOf("</" + tag + ">", s);
        return e < 0 ? null : xml.substring(s, e).trim();
    }

    static String attr(String xml, String tag, String attr) {
        if (xml == null) return null;
        int s = xml.indexOf("<" + tag);
        if (s < 0) return null;
        int e = xml.indexOf('>', s);
        String head = xml.substring(s, e);
        int a = head.indexOf(attr + "=\"");
        if (a < 0) return null;
        a += attr.length() + 2;
        return head.substring(a, head.indexOf('"', a));
    }
}
