package unnamed;

/**
 * 一对可以相互关联的请求
 */
public class RequestPair implements ova, lva {
    public final ova parent;
    public volatile lva firstRequest;
    public volatile lva secondRequest;
    public final Object lock;
    public boolean isBegin;
    public ova.a firstState = ova.a.CLEARED;
    public ova.a secondState = ova.a.CLEARED;

    public RequestPair(Object lock, ova parent) {
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * 设置两个请求
     */
    public void setRequests(lva first, lva second) {
        this.firstRequest = first;
        this.secondRequest = second;
    }

    @Override
    public void b(lva request2) {
        synchronized (lock) {
            if(request2.equals(secondRequest)){
                secondState = ova.a.SUCCESS;
                return;
            }

            firstState = ova.a.SUCCESS;

            if(parent!=null){
                parent.b(this);
            }
            if(!secondState.d()){
                secondRequest.clear();
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return firstState==ova.a.SUCCESS;
        }
    }

    @Override
    public void h(lva request2) {
        synchronized (lock) {
            if(request2.equals(firstRequest)){
                firstState = ova.a.FAILED;
                if(parent!=null){
                    parent.h(this);
                }
                return;
            }

            secondState = ova.a.FAILED;
        }
    }

    @Override
    public boolean g(lva request2) {
        synchronized (lock) {
            return isParentRequestAllowed() && request2.equals(firstRequest) && firstState!= ova.a.PAUSED;
        }
    }

    @Override
    public boolean e() {
        synchronized (lock) {
            return firstState== ova.a.CLEARED;
        }
    }

    @Override
    public boolean d(lva request2) {
        synchronized (lock) {
            return isParentNextAllowed() && ( request2.equals(firstRequest) || firstState!= ova.a.SUCCESS );
        }
    }

    @Override
    public ova getRoot() {
        synchronized (lock) {
            return parent!=null? parent.getRoot():this;
        }
    }


    @Override
    public void pause() {
        synchronized (lock) {
            if(!secondState.d()){
                secondState = ova.a.PAUSED;
                secondRequest.pause();
            }
            if(!firstState.d()){
                firstState = ova.a.PAUSED;
                firstRequest.pause();
            }
        }
    }

    @Override
    public void i() {
        synchronized (lock) {
            isBegin = true;
            try{
                //Only start the second Request if the first hasn't already succeeded
                if (!(firstState==ova.a.SUCCESS) && !(secondState==ova.a.RUNNING)) {
                    secondState = ova.a.RUNNING;
                    secondRequest.i();
                }
                //Start the first request unless clear() ran in the meantime
                if (isBegin && !(firstState==ova.a.RUNNING)) {
                    firstState = ova.a.RUNNING;
                    firstRequest.i();
                }
            }finally {
                isBegin = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock){
            isBegin = false;
            firstState = ova.a.CLEARED;
            secondState = ova.a.CLEARED;
            secondRequest.clear();
            firstRequest.clear();
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return firstState==ova.a.RUNNING;
        }
    }

    @Override
    public boolean c(lva request2) {
        synchronized (lock) {
            return this.isParentNotifyAllowed() && request2.equals(firstRequest) && !this.a();
        }
    }

    @Override
    public boolean f(lva other) {
        if (other instanceof RequestPair) {
            RequestPair that = (RequestPair) other;

            return (this.firstRequest != null ? this.firstRequest.f(that.firstRequest) : that.firstRequest == null)
                    &&
                    (this.secondRequest != null ? this.secondRequest.f(that.secondRequest) : that.secondRequest == null);
        } else {
            return false;
        }
    }

    @Override
    public boolean a() {
        synchronized (lock) {
            return this.secondRequest.a() || this.firstRequest.a();
        }
    }

    private boolean isParentNextAllowed(){
        return parent==null||parent.d(this);
    }

    private boolean isParentRequestAllowed(){
        return  parent==null||parent.g(this);
    }

    private boolean isParentNotifyAllowed(){
        return  parent==null||parent.c(this);
    }
}
