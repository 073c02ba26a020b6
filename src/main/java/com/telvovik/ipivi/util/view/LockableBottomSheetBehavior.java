/*
 * Wraps the Material bottom sheet behavior so that a single draggable flag gates all touch and
 * nested-scroll handling. While the flag is false, each override returns false or skips the
 * superclass, so the sheet neither intercepts touches nor reacts to scrolls and flings from its
 * content; while true, each call is delegated unchanged. The flag starts false, so a sheet stays
 * locked until setDraggable(true) is called.
 */
package com.telvovik.ipivi.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
  /**
   * Read on each callback, so a change takes effect from the next event.
   */
  private boolean draggable;

  public LockableBottomSheetBehavior() {
    super();
  }

  /**
   * CoordinatorLayout uses this constructor when the behavior is named in layout XML; a null
   * argument makes the Kotlin check throw.
   */
  public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                int type) {
    Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(target, "target");
    if (draggable) {
      super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                int dyConsumed, int[] consumed, int type) {
    Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(target, "target");
    Intrinsics.checkParameterIsNotNull(consumed, "consumed");
    // When locked, consumed is left untouched, so the nested scrolling child keeps the whole
    // scroll distance.
    if (draggable) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed, type);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Short-circuit evaluation means super is never called while locked.
    return draggable && super.onInterceptTouchEvent(parent, child, event);
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
                   float velocityX, float velocityY) {
    Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(target, "target");
    return draggable &&
        super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(event, "event");
    return draggable && super.onTouchEvent(parent, child, event);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                   View directTargetChild, View target,
                   int axes, int type) {
    Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
    Intrinsics.checkParameterIsNotNull(child, "child");
    Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
    Intrinsics.checkParameterIsNotNull(target, "target");
    if (draggable) {
      return super
          .onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    } else {
      // Declining here means the coordinator sends this behavior no further nested callbacks for
      // that gesture.
      return false;
    }
  }

  public final void setDraggable(boolean flag) {
    this.draggable = flag;
  }
}
