/*
 * Loads the tab title string array from the given context's resources; TabsPagerAdapter runs it as
 * a lazy initializer on the first title request.
 */
package com.telvovik.ipivi.ui.favorites.adapter;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TabsTitlesLoader extends Lambda<String[]> implements Function0<String[]> {
   final Context $context;

   TabsTitlesLoader(Context context) {
      super(0);
      this.$context = context;
   }

   @Override
   public final String[] invoke() {
      return this.$context.getResources().getStringArray(com.swapix.pl.R.array.fav_search_tabs_titles);
   }
}
