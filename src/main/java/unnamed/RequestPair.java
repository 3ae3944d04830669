/*
 * Coordinates two Glide requests as one, holding the shared lock for every state change. begin
 * starts the second request unless the first has already succeeded, then starts the first. When
 * the first succeeds, the parent is told and an unfinished second request is cleared. The second
 * request's success or failure is only recorded. Completion, running and cleared status reflect
 * only the first request, and each permission check also asks the parent through the private
 * helpers.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

/**
 * 一对可以相互关联的请求
 */
public class RequestPair implements RequestCoordinator, Request {
    /**
     * May be null, in which case this pair is its own root and every parent check passes.
     */
    public final RequestCoordinator parent;
    public volatile Request firstRequest;
    public volatile Request secondRequest;
    /**
     * Monitor that guards all state reads and writes. It comes from the constructor's caller, so
     * it can be shared with other coordinators.
     */
    public final Object lock;
    /**
     * True only while begin runs. clear sets it to false, which stops begin from starting the
     * first request.
     */
    public boolean isBegin;
    /**
     * Both states start as CLEARED, so isCleared is true before begin is first called.
     */
    public RequestState firstState = RequestState.CLEARED;
    public RequestState secondState = RequestState.CLEARED;

    public RequestPair(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * 设置两个请求
     */
    public void setRequests(Request first, Request second) {
        // Must be called before begin, pause, clear or isAnyResourceSet, because those methods
        // call both requests without a null check.
        this.firstRequest = first;
        this.secondRequest = second;
    }

    /**
     * Any request other than secondRequest counts as the first. Example: the second succeeds and
     * is only recorded; when the first succeeds later, the parent is notified and the second is
     * not cleared, because it is already SUCCESS.
     */
    @Override
    public void onRequestSuccess(Request request2) {
        synchronized (lock) {
            if(request2.equals(secondRequest)){
                secondState = RequestState.SUCCESS;
                return;
            }

            firstState = RequestState.SUCCESS;

            if(parent!=null){
                parent.onRequestSuccess(this);
            }
            if(!isComplete(secondState)){
                secondRequest.clear();
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return firstState==RequestState.SUCCESS;
        }
    }

    /**
     * Only a failure of the first request reaches the parent. Any other request failing just marks
     * the second as FAILED.
     */
    @Override
    public void onRequestFailed(Request request2) {
        synchronized (lock) {
            if(request2.equals(firstRequest)){
                firstState = RequestState.FAILED;
                if(parent!=null){
                    parent.onRequestFailed(this);
                }
                return;
            }

            secondState = RequestState.FAILED;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request2) {
        synchronized (lock) {
            return isParentRequestAllowed() && request2.equals(firstRequest) && firstState!= RequestState.PAUSED;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return firstState== RequestState.CLEARED;
        }
    }

    /**
     * The first request may always set its image if the parent allows. The second may set it only
     * while the first has not succeeded, so a late second result cannot overwrite a finished
     * first.
     */
    @Override
    public boolean canSetImage(Request request2) {
        synchronized (lock) {
            return isParentNextAllowed() && ( request2.equals(firstRequest) || firstState!= RequestState.SUCCESS );
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent!=null? parent.getRoot():this;
        }
    }


    /**
     * Only unfinished requests are paused. A request in SUCCESS or FAILED keeps its state.
     */
    @Override
    public void pause() {
        synchronized (lock) {
            if(!isComplete(secondState)){
                secondState = RequestState.PAUSED;
                secondRequest.pause();
            }
            if(!isComplete(firstState)){
                firstState = RequestState.PAUSED;
                firstRequest.pause();
            }
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            isBegin = true;
            try{
                //Only start the second Request if the first hasn't already succeeded
                if (!(firstState==RequestState.SUCCESS) && !(secondState==RequestState.RUNNING)) {
                    secondState = RequestState.RUNNING;
                    secondRequest.begin();
                }
                //Start the first request unless clear() ran in the meantime
                if (isBegin && !(firstState==RequestState.RUNNING)) {
                    firstState = RequestState.RUNNING;
                    firstRequest.begin();
                }
            }finally {
                isBegin = false;
            }
        }
    }

    /**
     * Resets both states to CLEARED before clearing the requests, so isCleared becomes true even
     * if a clear call below throws.
     */
    @Override
    public void clear() {
        synchronized (lock){
            isBegin = false;
            firstState = RequestState.CLEARED;
            secondState = RequestState.CLEARED;
            secondRequest.clear();
            firstRequest.clear();
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return firstState==RequestState.RUNNING;
        }
    }

    /**
     * Only the first request may report status changes, and only while neither request has set a
     * resource.
     */
    @Override
    public boolean canNotifyStatusChanged(Request request2) {
        synchronized (lock) {
            return this.isParentNotifyAllowed() && request2.equals(firstRequest) && !this.isAnyResourceSet();
        }
    }

    /**
     * Compares the two requests pair by pair without taking the lock. A null request matches only
     * a null request in the same position.
     */
    @Override
    public boolean isEquivalentTo(Request other) {
        if (other instanceof RequestPair) {
            RequestPair that = (RequestPair) other;

            return (this.firstRequest != null ? this.firstRequest.isEquivalentTo(that.firstRequest) : that.firstRequest == null)
                    &&
                    (this.secondRequest != null ? this.secondRequest.isEquivalentTo(that.secondRequest) : that.secondRequest == null);
        } else {
            return false;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return this.secondRequest.isAnyResourceSet() || this.firstRequest.isAnyResourceSet();
        }
    }

    private boolean isParentNextAllowed(){
        return parent==null||parent.canSetImage(this);
    }

    private boolean isParentRequestAllowed(){
        return  parent==null||parent.canNotifyCleared(this);
    }

    private boolean isParentNotifyAllowed(){
        return  parent==null||parent.canNotifyStatusChanged(this);
    }

    // RequestState.isComplete() is package-private in Glide: a request that succeeded or failed is complete.
    private static boolean isComplete(RequestState state) {
        return state == RequestState.SUCCESS || state == RequestState.FAILED;
    }
}
