package unnamed;

import android.view.MotionEvent;

/** An input consumer that sees a gesture's touches before its delegate and hands them on, until it takes the
 *  gesture for itself (setActive): the delegate then gets a cancel and no more touches. */
public abstract class AbstractTouchHandler implements InputConsumer {
    protected final InputConsumer delegate;
    private final GestureInputMonitor inputMonitor;
    /** 0 watching, 1 the gesture is this consumer's, 2 the gesture is the delegate's. */
    protected int mState;

    public AbstractTouchHandler(InputConsumer delegate, GestureInputMonitor inputMonitor) {
        this.delegate = delegate;
        this.inputMonitor = inputMonitor;
    }

    public abstract void onTouchEvent(MotionEvent event);

    @Override
    public void onMotionEvent(MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public boolean allowInterceptByParent() {
        return delegate.allowInterceptByParent() && mState != 1;
    }

    @Override
    public void onCancel() {
        delegate.onCancel();
    }

    /** Takes the gesture: the pointers are taken from the windows below, the delegate's gesture is cancelled. */
    protected void setActive(MotionEvent event) {
        mState = 1;
        inputMonitor.stealPointers();
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        delegate.onMotionEvent(cancel);
        cancel.recycle();
    }
}
