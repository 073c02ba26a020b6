/*
 * Supplies the favorites pager with two pages, ads at position 0 and saved searches at any other
 * position, plus their tab titles. Each fragment made by getItem is also kept in a SparseArray by
 * position, replacing any earlier one there. Titles come from a string array read through a lazy
 * delegate on the first getPageTitle call and reused after that.
 */
package com.telvovik.ipivi.ui.favorites.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesAdsFragment;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
   /**
    * Holds the property reference for the tabsTitles delegate; getTabsTitles3 reads it, but the
    * value comes from the lazy delegate alone.
    */
   static final KProperty[] $$delegatedProperties;
   private final SparseArray<BaseErrorDialogFragment> fragments;
   private final Lazy tabsTitles$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl tabsTitlesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TabsPagerAdapter.class), "tabsTitles", "getTabsTitles()[Ljava/lang/String;");
      Reflection.property1(tabsTitlesProperty);
      properties[0] = tabsTitlesProperty;
      $$delegatedProperties = properties;
      new Companion(null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public TabsPagerAdapter(Context context, FragmentManager fragmentManager) {
      super(fragmentManager);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      this.fragments = new SparseArray<>();
      this.tabsTitles$delegate = LazyKt.lazy(new TabsTitlesLoader(context));
   }

   @Override
   public Fragment getItem(int position) {
      BaseErrorDialogFragment fragment = position != 0 ? FavoritesSearchFragment.Companion.newInstance() : FavoritesAdsFragment.Companion.newInstance();
      this.fragments.put(position, fragment);
      return fragment;
   }

   @Override
   public String getPageTitle(int position) {
      // Indexes the array directly, so the resource array needs at least getCount entries or this
      // throws.
      String title = this.getTabsTitles3()[position];
      Intrinsics.checkExpressionValueIsNotNull((Object) title, "tabsTitles[position]");
      return title;
   }

   private final String[] getTabsTitles3() {
      Lazy delegate = this.tabsTitles$delegate;
      KProperty property = $$delegatedProperties[0];
      return (String[]) delegate.getValue();
   }

   @Override
   public int getCount() {
      // Fixed count matching the two fragments getItem makes.
      return 2;
   }
}
