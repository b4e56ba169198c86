// Stand-in for Connect SDK's com.connectsdk.core.MediaInfo (the SDK is not served here):
// what is sent to a device, built the way the app builds it.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;
    private final String icon;
    private final SubtitleInfo subtitleInfo;
    private long duration;
    public long startTime;

    private MediaInfo(Builder b) {
        url = b.url; mimeType = b.mimeType; title = b.title; description = b.description;
        icon = b.icon; subtitleInfo = b.subtitleInfo;
    }

    public String getUrl() { return url; }
    public String getMimeType() { return mimeType; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getIcon() { return icon; }
    public SubtitleInfo getSubtitleInfo() { return subtitleInfo; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title, description, icon;
        private SubtitleInfo subtitleInfo;

        public Builder(String url, String mimeType) { this.url = url; this.mimeType = mimeType; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setDescription(String description) { this.description = description; return this; }
        public Builder setIcon(String icon) { this.icon = icon; return this; }
        public Builder setSubtitle(SubtitleInfo subtitleInfo) { this.subtitleInfo = subtitleInfo; return this; }
        public MediaInfo build() { return new MediaInfo(this); }
    }
}
