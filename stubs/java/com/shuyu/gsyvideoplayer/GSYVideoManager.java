// Stands in for GSYVideoPlayer's playback manager (com.shuyu.gsyvideoplayer.GSYVideoManager): tracks the players in use; no decoder.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final List<GSYVideoPlayer> players = new ArrayList<>();
    private GSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Releases every player that is set up. */
    public static void releaseAllVideos() {
        for (GSYVideoPlayer player : new ArrayList<>(INSTANCE.players)) {
            player.release();
        }
    }

    public void add(GSYVideoPlayer player) {
        if (!players.contains(player)) players.add(player);
        current = player;
    }

    public void remove(GSYVideoPlayer player) {
        players.remove(player);
        if (current == player) current = null;
    }

    /** Stops the player that was started last. */
    public void stop() {
        if (current != null) current.onStopped();
    }
}
