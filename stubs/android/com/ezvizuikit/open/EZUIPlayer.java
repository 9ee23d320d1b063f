// Stands in for the EZUIKit video player (video service): tells a live-view URL from a playback URL; plays nothing.
package com.ezvizuikit.open;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

public class EZUIPlayer extends FrameLayout {

    public enum EZUIKitPlayMode { EZUIKIT_PLAYMODE_LIVE, EZUIKIT_PLAYMODE_REC, EZUIKIT_PLAYMODE_UNKNOWN }

    /**
     * The mode of an ezopen:// address: a path ending in .live (also .hd.live) is live view, one ending in .rec
     * (also .cloud.rec) is playback; anything else is unknown.
     */
    public static EZUIKitPlayMode getUrlPlayType(String url) {
        if (url == null) return EZUIKitPlayMode.EZUIKIT_PLAYMODE_UNKNOWN;
        Uri uri = Uri.parse(url.trim());
        String path = uri.getPath();
        if (!"ezopen".equalsIgnoreCase(uri.getScheme()) || path == null) return EZUIKitPlayMode.EZUIKIT_PLAYMODE_UNKNOWN;
        if (path.endsWith(".live")) return EZUIKitPlayMode.EZUIKIT_PLAYMODE_LIVE;
        if (path.endsWith(".rec")) return EZUIKitPlayMode.EZUIKIT_PLAYMODE_REC;
        return EZUIKitPlayMode.EZUIKIT_PLAYMODE_UNKNOWN;
    }

    private String url;
    private boolean playing;

    public EZUIPlayer(Context context) {
        super(context);
    }

    /** The ezopen:// address to play. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Starts playing the set address; with no address nothing starts. */
    public void startPlay() {
        playing = url != null;
    }

    public void stopPlay() {
        playing = false;
    }

    /** Stops and forgets the address. */
    public void releasePlayer() {
        playing = false;
        url = null;
    }
}
