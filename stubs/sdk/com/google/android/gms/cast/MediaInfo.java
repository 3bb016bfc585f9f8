/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast;

/** What a cast device is to play: the stream and its metadata. */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private int streamType;
    private String contentType;
    private MediaMetadata metadata;
    private String hlsSegmentFormat;

    private MediaInfo(String contentId) { this.contentId = contentId; }

    public String getContentId() { return contentId; }
    public int getStreamType() { return streamType; }
    public String getContentType() { return contentType; }
    public MediaMetadata getMetadata() { return metadata; }
    public String getHlsSegmentFormat() { return hlsSegmentFormat; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) { info = new MediaInfo(contentId); }

        public Builder setStreamType(int streamType) { info.streamType = streamType; return this; }
        public Builder setContentType(String contentType) { info.contentType = contentType; return this; }
        public Builder setMetadata(MediaMetadata metadata) { info.metadata = metadata; return this; }
        public Builder setHlsSegmentFormat(String format) { info.hlsSegmentFormat = format; return this; }
        public MediaInfo build() { return info; }
    }
}
