package unnamed;

public final class ReusableHolder {
    public SampleBuffer noSamplesBuffer;
    public TrackFormat format;

    public ReusableHolder() {
    }

    public void reset() {
        this.noSamplesBuffer = null;
        this.format = null;
    }
}
