/*
 * Callbacks an ad list sends when an ad row or its favorite toggle is clicked.
 */
package com.telvovik.ipivi.adlist;

import com.telvovik.ipivi.data.model.AdModel;

public interface AdActionListener {
  void onFavoriteClicked(AdModel ad);
  void onAdClicked(AdModel ad);
}
