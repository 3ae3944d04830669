package unnamed;

public interface ChannelProvider extends CoroutineScope, ChannelOps {
	public ChannelOps getChannel();
}
