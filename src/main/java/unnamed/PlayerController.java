package unnamed;

/** What the Bible player offers its panels: its reading speeds and a snapshot of where it stands. */
public final class PlayerController {
    private PlayerController() {
    }

    /** Reading speeds, as speech rates (1 is the engine's normal rate). */
    public enum PlaybackSpeed {
        SpeedHalf(0.5f), SpeedThreeQuarters(0.75f), SpeedNormal(1f), SpeedOneQuarter(1.25f), SpeedOneHalf(1.5f), SpeedDouble(2f);

        public final float rate;

        PlaybackSpeed(float rate) {
            this.rate = rate;
        }
    }

    /** Whether the player reads, and which verse of how many it is on. */
    public static final class PlaybackState {
        private final boolean playing;
        private final long position;
        private final long duration;

        public PlaybackState(boolean playing, long position, long duration) {
            this.playing = playing;
            this.position = position;
            this.duration = duration;
        }

        public boolean isPlaying() {
            return playing;
        }

        public long getPosition() {
            return position;
        }

        public long getDuration() {
            return duration;
        }

        public String getPositionLabel() {
            return duration == 0 ? "0" : String.valueOf(position + 1);
        }

        public String getDurationLabel() {
            return String.valueOf(duration);
        }
    }

    /** Whether the engine offers the second (female) voice. */
    public static final class VoiceOptions {
        private final boolean available;

        public VoiceOptions(boolean available) {
            this.available = available;
        }

        public boolean isAvailable() {
            return available;
        }
    }
}
