/*
 * Adapts a Kotlin function to Android's TextWatcher: only afterTextChanged is forwarded, handing
 * the Editable to the function, while the before-change and during-change callbacks do nothing.
 */
package com.telvovik.ipivi.util.view;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AfterTextChangedWatcher implements TextWatcher {
  private final kotlin.jvm.functions.Function1<Editable, Unit> onAfterTextChange;

  public AfterTextChangedWatcher(kotlin.jvm.functions.Function1<? super Editable, Unit> onAfterTextChange) {
    super();
    // A null function is rejected at construction, so afterTextChanged can invoke it without a
    // check.
    Intrinsics.checkParameterIsNotNull(onAfterTextChange, "onAfterTextChange");
    this.onAfterTextChange = (kotlin.jvm.functions.Function1<Editable, Unit>) onAfterTextChange;
  }

  @Override
  public void afterTextChanged(Editable s) {
    onAfterTextChange.invoke(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
