/*
 * Converts a linear volume level to decibels and passes it to the overlay listener of the progress
 * listener's owner.
 */
package app.player;

public class VolumeUpdater implements Runnable {

    public final AudioPlayer.PlayerProgressListener outer;
    public final double volume;

    public VolumeUpdater(AudioPlayer.PlayerProgressListener outer, double volume) {
        this.outer = outer;
        this.volume = volume;
    }

    @Override
    public void run() {
        int volume = 0;
        // Levels up to 1.0 report 0; above that, 20 times log10 is used, so 10.0 gives 20 and
        // 100.0 gives 40.
        if (this.volume > 1.0) {
            volume = (int) (20.0 * Math.log10(this.volume));
        }
        AudioPlayer.getOverlayListener(outer.owner).onVolumeChanged(volume);
    }
}
