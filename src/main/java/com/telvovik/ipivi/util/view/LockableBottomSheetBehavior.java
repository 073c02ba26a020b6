package com.telvovik.ipivi.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j.w.d.j_2;

/**
 * The sheet's touch and nested-scroll handling runs only while draggable is true. It starts false,
 * so the sheet ignores drags until setDraggable(true).
 */
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
  private boolean draggable;

  public LockableBottomSheetBehavior() {
    super();
  }

  public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    j_2.b(context, "context");
    j_2.b(attrs, "attrs");
  }

  @Override
  public void a(CoordinatorLayout coordinatorLayout, V child, View target,
                int type) {
    j_2.b(coordinatorLayout, "coordinatorLayout");
    j_2.b(child, "child");
    j_2.b(target, "target");
    // When not draggable, the base behavior never receives this callback.
    if (draggable) {
      super.a(coordinatorLayout, child, target, type);
    }
  }

  @Override
  public void a(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int[] consumed, int type) {
    j_2.b(coordinatorLayout, "coordinatorLayout");
    j_2.b(child, "child");
    j_2.b(target, "target");
    j_2.b(consumed, "consumed");
    if (draggable) {
      super.a(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed, type);
    }
  }

  @Override
  public boolean a(CoordinatorLayout parent, V child, MotionEvent event) {
    j_2.b(parent, "parent");
    j_2.b(child, "child");
    j_2.b(event, "event");
    // Short-circuits, so the base behavior is called only when draggable; otherwise the event is
    // reported as not handled.
    return draggable && super.a(parent, child, event);
  }

  @Override
  public boolean a(CoordinatorLayout coordinatorLayout, V child, View target,
                   float velocityX, float velocityY) {
    j_2.b(coordinatorLayout, "coordinatorLayout");
    j_2.b(child, "child");
    j_2.b(target, "target");
    return draggable &&
        super.a(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public boolean b(CoordinatorLayout parent, V child, MotionEvent event) {
    j_2.b(parent, "parent");
    j_2.b(child, "child");
    j_2.b(event, "event");
    return draggable && super.b(parent, child, event);
  }

  @Override
  public boolean b(CoordinatorLayout coordinatorLayout, V child,
                   View directTargetChild, View target,
                   int axes, int type) {
    j_2.b(coordinatorLayout, "coordinatorLayout");
    j_2.b(child, "child");
    j_2.b(directTargetChild, "directTargetChild");
    j_2.b(target, "target");
    if (draggable) {
      return super
          .b(coordinatorLayout, child, directTargetChild, target, axes, type);
    } else {
      // Returning false when locked declines this call instead of letting the base behavior
      // decide.
      return false;
    }
  }

  /**
   * Read on every callback, so the lock can be switched at any time.
   */
  public final void setDraggable(boolean flag) {
    this.draggable = flag;
  }
}
