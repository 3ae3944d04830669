/*
 * Drawable that forwards drawing, bounds, state, level, tint, hotspot and sizing calls to one
 * inner drawable, and relays the inner drawable's invalidate and schedule requests through its own
 * callback. The inner drawable's callback points at this wrapper, so redraws and animation frames
 * started inside it reach whatever view hosts the wrapper. Subclasses can override single calls
 * while the rest keep passing through. Most methods dereference wrappedDrawable, so it must be
 * non-null before the wrapper is drawn, measured or given state.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

  public Drawable wrappedDrawable;

  public DrawableWrapper(final Drawable wrapped) {
    setWrappedDrawable(wrapped);
  }

  /**
   * Detaches the old inner drawable's callback before swapping, so the previous drawable no longer
   * invalidates this wrapper; null is accepted and leaves no drawable attached.
   */
  public void setWrappedDrawable(final Drawable drawable) {
    if (wrappedDrawable != null) {
      wrappedDrawable.setCallback(null);
    }

    wrappedDrawable = drawable;

    if (drawable != null) {
      drawable.setCallback(this);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    wrappedDrawable.draw(canvas);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    wrappedDrawable.setBounds(bounds);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    wrappedDrawable.setChangingConfigurations(configs);
  }

  @Override
  public int getChangingConfigurations() {
    return wrappedDrawable.getChangingConfigurations();
  }

  @Override
  public void setDither(boolean dither) {
    wrappedDrawable.setDither(dither);
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    wrappedDrawable.setFilterBitmap(filter);
  }

  @Override
  public void setAlpha(int alpha) {
    wrappedDrawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
    wrappedDrawable.setColorFilter(filter);
  }

  @Override
  public boolean isStateful() {
    return wrappedDrawable.isStateful();
  }

  @Override
  public boolean setState(int[] stateSet) {
    return wrappedDrawable.setState(stateSet);
  }

  @Override
  public int[] getState() {
    return wrappedDrawable.getState();
  }

  /**
   * Returns the inner drawable's setLevel answer, that is whether its look changed, which Drawable
   * uses to decide whether to redraw.
   */
  @Override
  public boolean onLevelChange(int level) {
    return wrappedDrawable.setLevel(level);
  }

  @Override
  public int getIntrinsicWidth() {
    return wrappedDrawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return wrappedDrawable.getIntrinsicHeight();
  }

  @Override
  public int getMinimumWidth() {
    return wrappedDrawable.getMinimumWidth();
  }

  @Override
  public int getMinimumHeight() {
    return wrappedDrawable.getMinimumHeight();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return wrappedDrawable.getPadding(padding);
  }

  @Override
  public int getOpacity() {
    return wrappedDrawable.getOpacity();
  }

  /**
   * Hotspot, tint and auto-mirror calls go through DrawableCompat, which picks the matching call
   * for the running API level.
   */
  @Override
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(wrappedDrawable, x, y);
  }

  @Override
  public void setHotspotBounds(int i, int i2, int i3, int i4) {
    DrawableCompat.setHotspotBounds(wrappedDrawable, i, i2, i3, i4);
  }

  @Override
  public void setTint(int tintColor) {
    DrawableCompat.setTint(wrappedDrawable, tintColor);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(wrappedDrawable, tint);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompat.setTintMode(wrappedDrawable, tintMode);
  }

  @Override
  public Region getTransparentRegion() {
    return wrappedDrawable.getTransparentRegion();
  }

  @Override
  public Drawable getCurrent() {
    return wrappedDrawable.getCurrent();
  }

  /**
   * Returns true if either the wrapper or the inner drawable reports a visibility change; the
   * inner setVisible runs only when super returns false.
   */
  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    return super.setVisible(visible, restart) || wrappedDrawable.setVisible(visible, restart);
  }

  @Override
  public void jumpToCurrentState() {
    wrappedDrawable.jumpToCurrentState();
  }

  @Override
  public boolean isAutoMirrored() {
    return DrawableCompat.isAutoMirrored(wrappedDrawable);
  }

  @Override
  public void setAutoMirrored(boolean mirrored) {
    DrawableCompat.setAutoMirrored(wrappedDrawable, mirrored);
  }

  /**
   * The who argument is not used: any request from the inner drawable becomes a request on the
   * wrapper itself, so the host sees the wrapper as the changed drawable.
   */
  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
