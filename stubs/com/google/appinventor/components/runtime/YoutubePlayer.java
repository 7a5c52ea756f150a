// Stand-in for the YouTube player extension, not the real player: it plays nothing, shows the
// loaded video's id, and a tap toggles full screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class YoutubePlayer extends AndroidViewComponent {
    private boolean fullscreen;

    public YoutubePlayer(Form form) {
        super(new TextView(form));
        view.setOnClickListener(v -> {
            fullscreen = !fullscreen;
            EventDispatcher.dispatchEvent(this, "Fullscreen", fullscreen);
        });
    }

    public void LoadVideo(String videoId) {
        ((TextView) view).setText(videoId);
    }
}
