/*
 * Links a child job to its parent job. invoke reports the parent's cancellation to the owner, and
 * childCancelled forwards a child's failure cause to the job from getJob.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.JobNode;

public final class ChildJobNode extends JobNode implements ChildHandle {

    public final kotlinx.coroutines.ChildJob owner;

    public ChildJobNode(kotlinx.coroutines.ChildJob owner) {
        this.owner = owner;
    }

    // 将本次cause告诉父job
    @Override
    public boolean childCancelled(Throwable cause) {
        return  getJob().childCancelled(cause);
    }

    @Override
    public boolean getOnCancelling() {
        // Returning true asks for this node to run as soon as the parent starts cancelling.
        return true;
    }

    @Override
    public void invoke(Throwable cause) {
        this.owner.parentCancelled(getJob());
    }

    @Override
    public Job getParent() {
        return getJob();
    }
}
