/*
 * Wraps one Drawable and hands almost every call for drawing, sizing, state, tint, alpha and
 * hotspot to it, so the wrapper can stand wherever a Drawable is expected. Callbacks from the
 * inner drawable (invalidate, schedule, unschedule) go back out through this object's own
 * callback, so the host sees them as coming from the wrapper. setWrappedDrawable, which the
 * constructor also runs, moves the callback link from the old inner drawable to the new one. Most
 * methods dereference the field directly, so a drawable must be set before drawing or querying.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable that forwards drawing, state and callbacks to another drawable.
 */
public class WrappedDrawable
extends Drawable
implements Drawable.Callback {
    /**
     * Public and assignable, but a direct assignment skips the callback hand-over that
     * setWrappedDrawable does.
     */
    public Drawable wrappedDrawable;

    public WrappedDrawable(Drawable drawable) {
        this.setWrappedDrawable(drawable);
    }

    public void draw(Canvas canvas) {
        this.wrappedDrawable.draw(canvas);
    }

    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    public Drawable getCurrent() {
        return this.wrappedDrawable.getCurrent();
    }

    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    public boolean getPadding(Rect rect) {
        return this.wrappedDrawable.getPadding(rect);
    }

    public int[] getState() {
        return this.wrappedDrawable.getState();
    }

    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    /**
     * Ignores which drawable asked and invalidates the wrapper, so the redraw request reaches
     * whatever callback holds this wrapper.
     */
    public void invalidateDrawable(Drawable drawable) {
        this.invalidateSelf();
    }

    /**
     * Goes through DrawableCompat so the call can be made on any API level the support library
     * covers.
     */
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }

    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    public void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    /**
     * Keeps the inner drawable's bounds equal to the wrapper's. The base class has already stored
     * the new bounds when it calls this.
     */
    public void onBoundsChange(Rect rect) {
        this.wrappedDrawable.setBounds(rect);
    }

    /**
     * Returns the inner result, so the wrapper reports a level change only when the inner drawable
     * reports one.
     */
    public boolean onLevelChange(int n) {
        return this.wrappedDrawable.setLevel(n);
    }

    /**
     * Forwards the runnable under the wrapper's identity, so the host schedules it against this
     * drawable.
     */
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        this.scheduleSelf(runnable, l);
    }

    public void setAlpha(int n) {
        this.wrappedDrawable.setAlpha(n);
    }

    public void setAutoMirrored(boolean bl) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, bl);
    }

    public void setChangingConfigurations(int n) {
        this.wrappedDrawable.setChangingConfigurations(n);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    public void setDither(boolean bl) {
        this.wrappedDrawable.setDither(bl);
    }

    public void setFilterBitmap(boolean bl) {
        this.wrappedDrawable.setFilterBitmap(bl);
    }

    public void setHotspot(float f, float f2) {
        DrawableCompat.setHotspot(this.wrappedDrawable, f, f2);
    }

    public void setHotspotBounds(int n, int n2, int n3, int n4) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, n, n2, n3, n4);
    }

    public boolean setState(int[] arrn) {
        return this.wrappedDrawable.setState(arrn);
    }

    public void setTint(int n) {
        DrawableCompat.setTint(this.wrappedDrawable, n);
    }

    public void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.wrappedDrawable, colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, mode);
    }

    /**
     * Uses a short-circuit OR, so the inner setVisible runs only when super reports no change. For
     * example, going from hidden to visible makes super return true, and the inner drawable is not
     * called.
     */
    public boolean setVisible(boolean bl, boolean bl2) {
        return super.setVisible(bl, bl2) || this.wrappedDrawable.setVisible(bl, bl2);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.unscheduleSelf(runnable);
    }

    /**
     * Clears the old drawable's callback first so it stops reaching this wrapper, then attaches
     * the new one. Passing null leaves no inner drawable attached.
     */
    public void setWrappedDrawable(Drawable drawable) {
        Drawable drawable2 = this.wrappedDrawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.wrappedDrawable = drawable;
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(this);
        }
    }

    public Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }
}
