/*
 * Watches workspace touches for a long press that opens the options popup and for double taps,
 * which go to the launcher's state helper. onTouch feeds every event to a GestureDetector that
 * calls back onLongPress and onDoubleTap here. It also drives mTouchState: a down inside the inset
 * hit rectangle sets first touch, a long press that passes its check moves to no-allow-gesture,
 * and the next event cancels the workspace's gesture and moves to other-pointer-down. The state
 * returns to 0 on up, cancel, movement past the slop, or when the workspace reports i0.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.torritor.TorritorLauncher;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Workspace;
import com.android.launcher3.logging.StatsLogManager;
import com.android.launcher3.o;
import com.android.launcher3.views.OptionsPopupView;

public class WorkspaceTouchHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * State 0, set by resetTouchState, means no press is being tracked.
     */
    private static final int STATE_FIRST_TOUCH = 1;
    private static final int STATE_NO_ALLOW_GESTURE = 2;
    private static final int STATE_OTHER_POINTER_DOWN = 3;
    private final o mLauncher;
    private final Workspace mWorkspace;
    private final Rect mHitRect;
    /**
     * Twice the system's scaled touch slop, so a press can drift a little further before it stops
     * counting as a long press.
     */
    private final float mTouchSlop;
    /**
     * Where the tracked press went down. The popup opens here, not at the finger's position when
     * the long press fires.
     */
    private final PointF mDownPoint;
    private int mTouchState;
    private final GestureDetector mGestureDetector;
    DevicePolicyManager mDevicePolicyManager;

    /**
     * The same check runs at down and again at long press, so a condition that changes during the
     * press cancels it.
     */
    private boolean canStartLongPress() {
        return com.android.launcher3.a.U(this.mLauncher) == null && this.mLauncher.X0(WorkspaceAnimationType.TYPE_DEFAULT);
    }

    private void resetTouchState() {
        this.mTouchState = 0;
    }

    public WorkspaceTouchHandler(o launcher, Workspace workspace) {
        this.mHitRect = new Rect();
        this.mDownPoint = new PointF();
        this.mTouchState = 0;
        this.mLauncher = launcher;
        this.mWorkspace = workspace;
        this.mTouchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop() * 2;
        this.mGestureDetector = new GestureDetector(workspace.getContext(), this);
        this.mDevicePolicyManager = (DevicePolicyManager)workspace.getContext().getSystemService(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        ((TorritorLauncher)com.android.launcher3.c.g0(this.mWorkspace.getContext())).getStateHelper().onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Acts only while still in first touch, so a press that moved past the slop or began
        // outside the hit rectangle opens nothing.
        if (this.mTouchState == STATE_FIRST_TOUCH) {
            Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (this.canStartLongPress()) {
                this.mTouchState = STATE_NO_ALLOW_GESTURE;
                // Stops the parent from taking the rest of this gesture once the popup is about to
                // open.
                this.mWorkspace.getParent().requestDisallowInterceptTouchEvent(true);
                this.mWorkspace.performHapticFeedback(0, 1);
                this.mLauncher.j0().c().k(StatsLogManager.c.q0);
                OptionsPopupView.P0(this.mLauncher, this.mDownPoint.x, this.mDownPoint.y);
            } else {
                this.resetTouchState();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.mGestureDetector.onTouchEvent(motionEvent);
        int action = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN. The hit rectangle is checked only when a long press could
        // start.
        if (action == 0) {
            boolean canStart = this.canStartLongPress();
            if (canStart) {
                com.android.launcher3.i deviceProfile = this.mLauncher.L();
                FrameLayout frameLayout = this.mLauncher.j();
                Rect rect = deviceProfile.m();
                // The rectangle is the frame minus the device profile's insets, then shrunk by y
                // on every side. For example, a 1080x2340 frame with insets 0, 100, 0, 150 gives
                // (0, 100, 1080, 2190), and an inset of 20 makes it (20, 120, 1060, 2170).
                this.mHitRect.set(rect.left, rect.top, frameLayout.getWidth() - rect.right, frameLayout.getHeight() - rect.bottom);
                Rect hitRect = this.mHitRect;
                int inset = deviceProfile.y;
                hitRect.inset(inset, inset);
                canStart = this.mHitRect.contains((int)motionEvent.getX(), (int)motionEvent.getY());
            }
            if (canStart) {
                this.mTouchState = STATE_FIRST_TOUCH;
                this.mDownPoint.set(motionEvent.getX(), motionEvent.getY());
            }
            // Every down reaches the workspace and is consumed here, so the later events of the
            // gesture keep coming to this listener.
            this.mWorkspace.onTouchEvent(motionEvent);
            return true;
        }
        // This is the first event after the long press fired. The workspace gets it as a cancel so
        // its own gesture stops, the real action is restored, and state 3 then consumes later
        // events without forwarding them.
        if (this.mTouchState == STATE_NO_ALLOW_GESTURE) {
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            this.mWorkspace.onTouchEvent(motionEvent);
            motionEvent.setAction(action);
            this.mTouchState = STATE_OTHER_POINTER_DOWN;
        }
        boolean handled = false;
        switch (this.mTouchState) {
            // Case 1 has no break, so it falls into case 3 and the event counts as handled even
            // when the state was just reset. With a slop of 32, a move of 20 by 25 gives a length
            // of about 32.02, which resets the state.
            case STATE_FIRST_TOUCH: {
                this.mWorkspace.onTouchEvent(motionEvent);
                if (this.mWorkspace.i0() || action == MotionEvent.ACTION_MOVE && PointF.length(this.mDownPoint.x - motionEvent.getX(), this.mDownPoint.y - motionEvent.getY()) > this.mTouchSlop) {
                    this.resetTouchState();
                }
            }
            case STATE_OTHER_POINTER_DOWN: {
                handled = true;
            }
        }
        // On any finger lifting, the event goes to r2 if i0 is false and the current page exists.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            Workspace workspace = this.mWorkspace;
            if (!workspace.i0() && (CellLayout) workspace.getChildAt(workspace.getCurrentPage()) != null) {
                this.mWorkspace.r2(motionEvent);
            }
        }
        // Up or cancel ends the gesture, so the state is cleared before the next down.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.resetTouchState();
            return handled;
        }
        return handled;
    }
}
