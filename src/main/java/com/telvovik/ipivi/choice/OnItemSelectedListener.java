/*
 * Generic callback that receives the value chosen in a single-choice list.
 */
package com.telvovik.ipivi.choice;

public interface OnItemSelectedListener<T> {
  void onItemSelected(T selectedValue);
}
