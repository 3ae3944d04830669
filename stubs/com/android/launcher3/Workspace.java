// Stands in for com.android.launcher3.Workspace (Launcher3's paged home screen; the launcher host, not served by
// the registries): its pages are child views, one of which is shown. Members under the shrunk names callers use.
package com.android.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class Workspace<T> extends FrameLayout {

    private int currentPage;

    public Workspace(Context context) {
        super(context);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page shown (getCurrentPage). */
    public int getCurrentPage() {
        return currentPage;
    }

    /** The page being moved to (getNextPage): pages switch at once here, so the page shown. */
    public int getNextPage() {
        return currentPage;
    }

    /** Which page shows, out of how many (getCurrentPageDescription). */
    public String getCurrentPageDescription() {
        return (currentPage + 1) + " / " + getChildCount();
    }

    /** Whether the pages are scrolling under a touch (isHandlingTouch); the stand-in pages do not scroll. */
    public boolean i0() {
        return false;
    }

    /** Hands a tap on the empty home screen to the wallpaper (onWallpaperTap). */
    public void r2(MotionEvent event) {
        if (getWindowToken() != null) {
            int[] position = new int[2];
            getLocationOnScreen(position);
            WallpaperManager.getInstance(getContext()).sendWallpaperCommand(getWindowToken(),
                    WallpaperManager.COMMAND_TAP, position[0] + (int) event.getX(), position[1] + (int) event.getY(), 0, null);
        }
    }

    /** Whether the page is the one shown. */
    public boolean l0(CellLayout page) {
        return indexOfChild(page) == currentPage;
    }

    /** Moves to the page at the index (snapToPage): that page is shown, the others hidden. */
    public void B0(int index) {
        currentPage = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    private WorkspaceStateTransitionAnimation stateTransitionAnimation;

    /** What moves the workspace between the launcher's states. */
    public WorkspaceStateTransitionAnimation getStateTransitionAnimation() {
        if (stateTransitionAnimation == null) {
            stateTransitionAnimation = new WorkspaceStateTransitionAnimation(this);
        }
        return stateTransitionAnimation;
    }

    /** Sets the pivot so that the workspace scales about the same point as the sibling scaling about its own. */
    public void setPivotToScaleWithSelf(View sibling) {
        setPivotX(sibling.getLeft() + sibling.getPivotX() - getLeft());
        setPivotY(sibling.getTop() + sibling.getPivotY() - getTop());
    }
}
