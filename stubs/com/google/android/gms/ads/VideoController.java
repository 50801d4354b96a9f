// Stand-in for com.google.android.gms.ads.VideoController (play-services-ads, not served here).
// No ad video plays here, so no lifecycle callback is ever made.
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideoContent;

    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Gives the flag fixed at construction, not anything read from loaded media.
     */
    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
