/*
 * Immutable pair of playback speed and pitch, both of which must be positive, with a default of
 * 1.0 for each. Speed is also kept in thousandths as an int for scaling durations, and the class
 * provides value equality and a two-decimal text form.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT;
    public static final String FIELD_PITCH;
    public static final String FIELD_SPEED;
    public final float pitch;
    public final float speed;
    public final int speedMillis;

    static {
        PlaybackParameters playbackParameters = new PlaybackParameters(1.0f);
        DEFAULT = playbackParameters;
        // Keys come from intToStringMaxRadix of 0 and 1, giving the short strings "0" and "1".
        FIELD_SPEED = Util.intToStringMaxRadix(0);
        FIELD_PITCH = Util.intToStringMaxRadix(1);
    }

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    public PlaybackParameters(float speed, float pitch) {
        boolean pitchValid = true;
        Assertions.checkArgument(speed > 0.0f);
        if (pitch <= 0.0f) {
            pitchValid = false;
        }
        Assertions.checkArgument(pitchValid);
        this.speed = speed;
        this.pitch = pitch;
        // Speed 1.5 gives 1500, and speed 0.0004 rounds to 0.
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    public long scaleDuration(long duration) {
        // Multiplies by speedMillis, so 2000 at speed 1.5 gives 3,000,000.
        return duration * ((long) this.speedMillis);
    }

    public PlaybackParameters withSpeed(float speed) {
        return new PlaybackParameters(speed, this.pitch);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        if (this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the raw bits of speed and then pitch with the usual 17/31 pattern, matching the
        // two fields that equals compares.
        return (527 + Float.floatToRawIntBits(this.speed)) * 31 + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public String toString() {
        return Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
}
