package unnamed;

public class TimestampedBuffer extends SampleBuffer {
    public long timestampUs;

    public TimestampedBuffer() {
        super(1);
    }
}
