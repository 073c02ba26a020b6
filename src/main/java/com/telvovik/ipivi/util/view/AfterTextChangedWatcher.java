package com.telvovik.ipivi.util.view;

import android.text.Editable;
import android.text.TextWatcher;

import j.r;
import j.w.d.j_2;

/**
 * Only afterTextChanged is forwarded to the function; the other two callbacks do nothing.
 */
public final class AfterTextChangedWatcher implements TextWatcher {
  private final j.w.c.b_2<Editable, r> onAfterTextChange;

  public AfterTextChangedWatcher(j.w.c.b_2<? super Editable, r> onAfterTextChange) {
    super();
    j_2.b(onAfterTextChange, "onAfterTextChange");
    // The cast drops the wildcard. A function that accepts any supertype of Editable can take an
    // Editable.
    this.onAfterTextChange = (j.w.c.b_2<Editable, r>) onAfterTextChange;
  }

  @Override
  public void afterTextChanged(Editable s) {
    onAfterTextChange.a(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
