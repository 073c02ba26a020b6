/*
 * Hosts a two-page pager of favorite ads and saved searches, with a tab strip bound to it, and
 * routes the fragments' callbacks to other screens. onCreate sets the layout, the toolbar and a
 * deep-link router. continueWork then builds the pager and, if the launching intent carries
 * "required_tab", jumps to that page. Selecting an ad opens the ad screen, saving or starting a
 * search opens the search screen and closes this one, a changed query URL goes through the router,
 * and retry opens the main screen. Views are found once and kept in a map keyed by view id.
 */
package com.telvovik.ipivi.ui.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.auth.view.BaseActivity;
import com.telvovik.ipivi.data.model.filter.FilterModel;
import com.telvovik.ipivi.ui.favorites.adapter.TabsPagerAdapter;
import com.telvovik.ipivi.ui.favorites.presenter.FavoritesActions;
import com.telvovik.ipivi.ui.favorites.search.FavoritesSearchListener;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.telvovik.ipivi.navigation2.DeepLinkRouter;
import com.telvovik.ipivi.navigation2.NavigatorImpl;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Fav ads and fav searches hosted here
 */
public final class FavoritesActivity extends BaseActivity
        implements FavoritesActions, FavoritesSearchListener {
    /**
     * Views found by id, filled on each first lookup in _$_findCachedViewById; the map itself is
     * null until that first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Set in onCreate; onQueryChanged throws if it is still unset.
     */
    private DeepLinkRouter screenRouter;

    static {
        new FavoritesActivity.Companion(null);
    }

    /**
     * Reads "required_tab" (default 0, the ads tab) and moves both the tab strip and the pager to
     * it. It needs the pager adapter that setupPager has already set.
     */
    private final void selectRequiredTab() {
        int requiredTab = getIntent().getIntExtra("required_tab", 0);

        ((TabLayout) _$_findCachedViewById(ViewIds.tab_layout)).setScrollPosition(requiredTab, 0.0F, true);
        ViewPager pager = (ViewPager) _$_findCachedViewById(ViewIds.favViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "favViewPager");
        pager.setCurrentItem(requiredTab);
    }

    /**
     * favoriteSearchId is null for a new search and the stored id when a saved one is opened;
     * finishing this activity takes it off the back stack, so going back from the search screen
     * does not return here.
     */
    private final void openSearch(FilterModel filter, Long favoriteSearchId) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("extra_selected_filter", filter);
        intent.putExtra("fav_search_id", favoriteSearchId);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onRetry() {
        // Opens the main screen with an added intent flag; this activity is not finished here.
        Intent intent2 = new Intent(this, MainActivity.class);
        intent2.addFlags(67108864);
        startActivity(intent2);
    }

    @Override
    public void onSearchSaved(FilterModel filterModel, long favoriteSearchId) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");
        this.openSearch(filterModel, favoriteSearchId);
    }

    @Override
    public void onItemSelected(Long itemId) {
        // Opens the ad screen for the given id, tagged with the favorites source.
        ShowAdActivity.Companion.launch$default(ShowAdActivity.Companion, this, itemId, ShowAdSource.FAVORITE, false, false, 24, null);
    }

    @Override
    public void onQueryChanged(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // screenRouter is only set in onCreate; a call before that ends in an
        // uninitialized-property exception instead of a null dereference.
        DeepLinkRouter screenRouter = this.screenRouter;
        if(screenRouter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenRouter");
            throw null;
        }
        screenRouter.handleUrl(url);
    }

    @Override
    public void onSaveSearchClick() {
        // Starts a search with an empty filter and no saved-search id.
        openSearch(new FilterModel(), null);
    }

    private final void setupPager() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // The adapter gets the support fragment manager, so the page fragments belong to this
        // activity.
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this, fragmentManager);
        ViewPager pager = (ViewPager) this._$_findCachedViewById(ViewIds.favViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "favViewPager");
        pager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) this._$_findCachedViewById(ViewIds.tab_layout);
        // Binding the tab strip to the pager makes it take its tabs and titles from the adapter's
        // getCount and getPageTitle, so the adapter must be set first.
        tabLayout.setupWithViewPager((ViewPager) this._$_findCachedViewById(ViewIds.favViewPager));
        ((ViewPager) this._$_findCachedViewById(ViewIds.favViewPager)).addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.swapix.pl.R.layout.activity_favorites);
        this.setSupportActionBar((Toolbar) this._$_findCachedViewById(ViewIds.toolbar));
        // The router navigates through a navigator bound to this activity; onQueryChanged is its
        // only user here.
        screenRouter = new DeepLinkRouter(new NavigatorImpl(this));
    }

    @Override
    public void continueWork() {
        // The pager is built here, not in onCreate; without a "required_tab" extra the pager stays
        // on its first page.
        super.continueWork();
        this.setupPager();
        if (this.getIntent().hasExtra("required_tab")) {
            this.selectRequiredTab();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item falls through to the base handler; the toolbar's home button acts as back.
        if (item != null && item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void showMessage(boolean isError, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The dialog shows only the message; isError does not change what is shown.
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A null lookup is stored too, but get then returns null again, so an id missing from the
        // layout is searched for on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog when the screen leaves the foreground.
        this.showProgress(false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Registered on the pager in setupPager; every callback body is empty, so page changes trigger
     * nothing here.
     */
    public static final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPix) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        PageChangeListener() {
        }
    }
}
