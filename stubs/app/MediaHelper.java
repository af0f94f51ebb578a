// Plain stand-in for the Vungle SDK's media helper: shows a player's video on a surface.
package app;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public final class MediaHelper {
    private MediaHelper() {
    }

    public static void setDisplay(MediaPlayer player, SurfaceHolder holder) {
        player.setDisplay(holder);
    }
}
