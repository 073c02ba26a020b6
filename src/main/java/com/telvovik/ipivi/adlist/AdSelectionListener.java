/*
 * Callback that receives the AdModel chosen from a list.
 */
package com.telvovik.ipivi.adlist;

import com.telvovik.ipivi.data.model.AdModel;

public interface AdSelectionListener {
  void onAdSelected(AdModel ad);
}
