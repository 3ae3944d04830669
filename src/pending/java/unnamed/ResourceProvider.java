package unnamed;

public interface ResourceProvider {
	public StateFlow getSettings();
	
	public FlowCollector getClock();
}
