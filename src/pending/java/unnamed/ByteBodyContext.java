package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Wraps an existing {@link Response2} and provides a new body from a byte array.
 */
public final class ByteBodyContext extends Response2 {
    public final PacketSource source;
    public final FieldDescriptor2 zone;
    public final ProtocolMode mode;

    public final TimeMark timerA;
    public final TimeMark timerB;
    public final DefaultProvider2 limits;
    public final CoroutineContext context;

    public final byte[] payload;

    /**
     * Constructs a new `ByteBodyContext` instance.
     *
     * @param source     The source of the data.
     * @param payload    The byte array representing the new body.
     * @param dataPacket The original `Response2` instance to take the other values from.
     */
    public ByteBodyContext(PacketSource source, byte[] payload, Response2 dataPacket) {
        this.source = source;
        this.payload = payload;

        this.zone = dataPacket.getZone();
        this.mode = dataPacket.getMode();
        this.timerA = dataPacket.getTimerA();
        this.timerB = dataPacket.getTimerB();
        this.limits = dataPacket.getLimits();
        this.context = dataPacket.getCoroutineContext();
    }

    @Override
    public DefaultProvider2 getLimits() {
        return limits;
    }

    @Override
    public ViewModelHolder getBody() {
        return BufferSources.sourceOfDefaults(payload, 0, 0, 6, null);
    }

    @Override
    public TimeMark getTimerA() {
        return timerA;
    }

    @Override
    public TimeMark getTimerB() {
        return timerB;
    }

    @Override
    public FieldDescriptor2 getZone() {
        return zone;
    }

    @Override
    public ProtocolMode getMode() {
        return mode;
    }

    @Override
    public PacketSource getSource() {
        return source;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

}
