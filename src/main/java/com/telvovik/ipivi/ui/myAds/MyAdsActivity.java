/*
 * Shows the user's own ads on a two-tab ViewPager linked to a TabLayout, under a toolbar set in
 * onCreate. continueWork installs the pager adapter and page listener, and only then, if the
 * intent has "required_tab", moves to that tab. Child lists call onAdsChanged to raise a flag; the
 * next page selection clears it and reloads the fragment of the page just selected. Choosing an ad
 * opens ShowAdActivity for it with the OWN_PROFILE source. Views are fetched through
 * getCachedView, which remembers each found view by id.
 */
package com.telvovik.ipivi.ui.myAds;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.auth.view.BaseActivity;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.ui.myAds.adapter.MyAdsPagerAdapter;
import com.telvovik.ipivi.ui.myAds.list.AdSelectionListener;
import com.telvovik.ipivi.ui.myAds.list.AdsChangeListener;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;
import com.google.android.material.tabs.TabLayout;
import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * Shows the user's own ads in tabs.
 */
public final class MyAdsActivity extends BaseActivity implements AdSelectionListener, AdsChangeListener {

    /**
     * Set by onAdsChanged and consumed by the first onPageSelected afterwards, so only one page is
     * reloaded per change.
     */
    private boolean shouldReload;

    /**
     * Reads "required_tab" (default 0) and moves both the tab indicator and the pager to it. It
     * runs after applyActivityLabel, so the pager already has its adapter when setCurrentItem is
     * called.
     */
    private final void getRateAppDialog2() {
        int requiredTab = getIntent().getIntExtra("required_tab", 0);
        ((TabLayout) getCachedView(ViewIds.tab_layout)).setScrollPosition(requiredTab, 0.0f, true);
        ViewPager my_ads_view_pager = (ViewPager) getCachedView(ViewIds.my_ads_view_pager);
        my_ads_view_pager.setCurrentItem(requiredTab);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item is treated as not being the home button and falls through to the superclass.
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (itemId != null && itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void continueWork() {
        super.continueWork();
        // The adapter must be set up before the tab jump below, since that jump selects a page of
        // this adapter.
        this.applyActivityLabel();
        if (this.getIntent().hasExtra("required_tab")) {
            this.getRateAppDialog2();
        }
    }

    /**
     * Creates the pager adapter, hands it to the pager, and links the TabLayout so tab titles come
     * from the adapter's getPageTitle. The page listener keeps a reference to the same adapter
     * instance for later refreshes.
     */
    private final void applyActivityLabel() {
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        final MyAdsPagerAdapter adapter = new MyAdsPagerAdapter(this, fragmentManager);
        ViewPager my_ads_view_pager = (ViewPager) getCachedView(ViewIds.my_ads_view_pager);
        my_ads_view_pager.setAdapter(adapter);
        ((TabLayout) getCachedView(ViewIds.tab_layout)).setupWithViewPager((ViewPager) getCachedView(ViewIds.my_ads_view_pager));
        ((ViewPager) getCachedView(ViewIds.my_ads_view_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: ads change while tab 0 is shown, then the user opens tab 1. Tab 1
                // reloads and the flag clears, so returning to tab 0 does not reload it.
                if (MyAdsActivity.this.shouldReload) {
                    MyAdsActivity.this.shouldReload = false;
                    adapter.refreshFragmentAt(position);
                }

            }
        });
    }

    /**
     * Shows the message in the base activity's dialog, passing only the message text from this
     * method's arguments.
     */
    public void showMessage(boolean isError, String message) {
        BaseAppActivity.showDialog$default(this, message, false, null, 6, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_ads);
        this.setSupportActionBar((Toolbar) getCachedView(ViewIds.my_ads_toolbar));
    }

    @Override
    public void onAdsChanged() {
        this.shouldReload = true;
    }


    @Override
    public void onAdSelected(AdModel adModel) {
        // Opens the detail screen by the ad's id, marked as reached from the user's own profile.
        ShowAdActivity.Launcher.launch(
            ShowAdActivity.Companion,
            this,
            adModel.getId(),
            ShowAdSource.OWN_PROFILE, false, false, 24, null);
    }
    @Override
    public boolean shouldResumePresenter() {
        return true;
    }



    /**
     * Creates the map on first use and then calls findViewById at most once per id while the
     * result is non-null. A null lookup is stored as null, so get misses again and the lookup is
     * repeated on the next call.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    public static final class MyAdsActivityDefaults {
        private MyAdsActivityDefaults() {
        }

        public MyAdsActivityDefaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Resource id to View; null until the first getCachedView call.
     */
    private HashMap viewCache;

    static {
        new MyAdsActivityDefaults(null);
    }
}
