package unnamed;

import kotlinx.coroutines.Job;

public final class ChildJobNode extends JobListenerNode implements ChildJob {

    public final ParentCancellationListener owner;

    public ChildJobNode(ParentCancellationListener owner) {
        this.owner = owner;
    }

    // 将本次cause告诉父job
    @Override
    public boolean childCancelled(Throwable cause) {
        return  getOwnerJob().onChildCancelled(cause);
    }

    @Override
    public boolean isOnCancelling() {
        return true;
    }

    @Override
    public void invoke(Throwable cause) {
        this.owner.onParentCancelled(getOwnerJob());
    }

    @Override
    public Job getParent() {
        return getOwnerJob();
    }
}
