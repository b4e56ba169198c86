// Stand-in for Connect SDK's com.connectsdk.core.SubtitleInfo (the SDK is not served here):
// the subtitle track a MediaInfo carries, with only the members the app calls.
package com.connectsdk.core;

public class SubtitleInfo {
    private final String url;
    private String label;

    private SubtitleInfo(Builder b) { this.url = b.url; }

    public String getUrl() { return url; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public static class Builder {
        private final String url;
        public Builder(String url) { this.url = url; }
        public SubtitleInfo build() { return new SubtitleInfo(this); }
    }
}
