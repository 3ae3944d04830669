package unnamed;

public interface PageBinder {
	
	public void clear();
	
	public FlowCollector createView(ComponentKey context);
	
	public void setState(KeyValuePair state);
	
	public FlowCollector getState();
	
	public void attach(ComponentKey context);
}
