/*
 * Disposable child handle that exposes its parent Job and accepts cancellation causes.
 */
package unnamed;

public interface ChildJob extends Disposable2 {
	
	public Job getParent();
	
	public boolean childCancelled(Throwable e);

}
