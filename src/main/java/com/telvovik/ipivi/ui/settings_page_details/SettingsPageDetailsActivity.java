/*
 * Shows one settings page inside a WebView. If the launch intent carries a full page with a
 * non-empty URL, that URL is loaded directly. Otherwise the presenter fetches the page text by id
 * and hands it back as HTML to render. The presenter drives the screen through the view callbacks,
 * which switch the WebView, error block and progress indicator between visible and hidden. Every
 * view lookup goes through one lazily built id-to-view cache. The error block's refresh button
 * reruns the same loading path.
 */
package com.telvovik.ipivi.ui.settings_page_details;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.di.settingspage.SettingsPageDetailsModule;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.HashMap;

public final class SettingsPageDetailsActivity extends BaseAppActivity implements SettingsPageDetailsView {
    /**
     * Maps a view id to the view found for it. It is created on the first lookup and shared by
     * every method that touches a view.
     */
    private HashMap _$_findViewCache;

    /**
     * loadContent calls this without a null check whenever there is no usable URL, so it must be
     * assigned before onCreate runs.
     */
    public SettingsPageDetailsPresenter mPresenter;

    static {
        new Companion();
    }

    /**
     * Each call builds a settings-page sub-component from the app component with a fresh module
     * and returns the presenter it provides.
     */
    public final SettingsPageDetailsPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent()
                .settingsPageDetailsComponent(new SettingsPageDetailsModule())
                .presenter();
    }

    // Shows the full page if it carries a URL, otherwise asks the presenter to load the details.
    private final void loadContent() {
        // Both branches require the page and its URL to be present and the URL to be non-empty. A
        // URL of "" falls through to the presenter path.
        PageModel pageFullInfo = getIntent().getParcelableExtra("extra_page_full_info");
        CharSequence url = pageFullInfo != null ? pageFullInfo.getUrl() : null;
        if (pageFullInfo != null && url != null && url.length() != 0) {
            setStartData(pageFullInfo);
            loadPageDetails(pageFullInfo);
            return;
        }
        SettingsPageDetailsPresenter presenter = this.mPresenter;
        // The small-info extra may be absent. A null page reaches the presenter, which then shows
        // the select-page error instead of loading.
        presenter.loadPage(this.getIntent().getParcelableExtra("extra_page_small_info"));
    }

    /**
     * Traced order: showProgress(true) hides the WebView and the error block and shows the
     * indicator. Then showErrorBlock(false) makes the WebView visible again, so the page and the
     * indicator are both shown while loading. The indicator is hidden only when the client reports
     * onPageFinished.
     */
    private final void loadPageDetails(PageModel page) {
        showProgress(true);
        showErrorBlock(false);
        WebView pageDetailsWV = (WebView) this.findViewCached(ViewIds.pageDetails);
        WebSettings webSettings = pageDetailsWV.getSettings();
        webSettings.setUseWideViewPort(true);
        WebView pageDetailsWV1 = (WebView) this.findViewCached(ViewIds.pageDetails);
        WebSettings webSettings1 = pageDetailsWV1.getSettings();
        webSettings1.setBuiltInZoomControls(true);
        ((WebView) this.findViewCached(ViewIds.pageDetails))
                .loadUrl(page.getUrl());
        WebView pageDetailsWV2 = (WebView) this.findViewCached(ViewIds.pageDetails);
        pageDetailsWV2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                SettingsPageDetailsActivity.this.showProgress(false);
                SettingsPageDetailsActivity.this.showErrorBlock(false);
            }
        });
    }

    /**
     * Shows exactly one of the error block or the WebView and leaves the progress indicator alone.
     */
    private final void showErrorBlock(boolean show) {
        if (show) {
            ErrorView errorBlockEV = (ErrorView) this.findViewCached(ViewIds.errorBlock);
            errorBlockEV.setVisibility(View.VISIBLE);
            WebView pageDetailsWV = (WebView) this.findViewCached(ViewIds.pageDetails);
            pageDetailsWV.setVisibility(View.GONE);
        } else {
            ErrorView errorBlockEV1 = (ErrorView) this.findViewCached(ViewIds.errorBlock);
            errorBlockEV1.setVisibility(View.GONE);
            WebView pageDetailsWV1 = (WebView) this.findViewCached(ViewIds.pageDetails);
            pageDetailsWV1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorSelectPage() {
        ErrorView errorBlockEV = (ErrorView) this.findViewCached(ViewIds.errorBlock);
        String description = this.getString(R.string.settings_error_select_page);
        errorBlockEV.setDescription(description);
        ((ErrorView) this.findViewCached(ViewIds.errorBlock)).setRefreshButtonVisible(false);
        this.showErrorBlock(true);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            WebView pageDetailsWV = (WebView) this.findViewCached(ViewIds.pageDetails);
            pageDetailsWV.setVisibility(View.GONE);
            ErrorView errorBlockEV = (ErrorView) this.findViewCached(ViewIds.errorBlock);
            errorBlockEV.setVisibility(View.GONE);
            View progressLoadingContentV = this.findViewCached(ViewIds.progressLoadingContent);
            progressLoadingContentV.setVisibility(View.VISIBLE);
        } else {
            View progressLoadingContentV1 = this.findViewCached(ViewIds.progressLoadingContent);
            progressLoadingContentV1.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(boolean inner, String message) {
        if (inner) {
            ((ErrorView) this.findViewCached(ViewIds.errorBlock)).setDescription(message);
            ((ErrorView) this.findViewCached(ViewIds.errorBlock)).setRefreshButtonVisible(true);
            this.showErrorBlock(true);
        } else {
            BaseAppActivity.showDialog(this, message, false, null, 6, null);
        }
    }


    @Override
    public void setDetailsPage(String detailsPage) {
        showErrorBlock(false);
        WebView pageDetailsWV = (WebView) this.findViewCached(ViewIds.pageDetails);

        Object[] objectArray = new Object[]{this.getString(R.string.name_font_for_web_view), detailsPage};

        String text = String.format(
                "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"font/%s.ttf\")}body {font-family: MyFont; !important; font-size: medium;text-align: justify;} span {font-family: MyFont; !important;}</style></head><body>%s</body></html>",
                Arrays.copyOf(objectArray, objectArray.length));
        pageDetailsWV.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "UTF-8", "");
    }

    @Override
    public void setStartData(PageModel page) {
        if (page.getRemoteVacancy()) {
            TextView titleActivityTV = (TextView) this.findViewCached(ViewIds.titleActivity);
            titleActivityTV.setGravity(Gravity.START);
        }
        TextView titleActivityTV1 = (TextView) this.findViewCached(ViewIds.titleActivity);
        titleActivityTV1.setText(page.getName());
        WebView pageDetailsWV = (WebView) this.findViewCached(ViewIds.pageDetails);
        WebSettings webSettings = pageDetailsWV.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        WebView pageDetailsWV1 = (WebView) this.findViewCached(ViewIds.pageDetails);
        pageDetailsWV1.setScrollbarFadingEnabled(true);
    }

    /**
     * For example, the first call for an id runs findViewById and stores the result, and later
     * calls return the stored view. If the lookup returns null, null is stored, but get then
     * returns null again, so the lookup repeats next time.
     */
    public View findViewCached(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void showEmptyDetails() {
        ErrorView errorBlockEV = (ErrorView) this.findViewCached(ViewIds.errorBlock);
        String title = this.getString(R.string.settings_empty_details_page);
        errorBlockEV.setTitle(title);
        this.showErrorBlock(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before any cached lookup, since findViewById finds nothing
        // earlier.
        setContentView(R.layout.activity_settings_page_details);
        setSupportActionBar((Toolbar) this.findViewCached(ViewIds.toolbar));
        this.loadContent();
        ((ErrorView) this.findViewCached(ViewIds.errorBlock))
                .setOnClickRefreshButton(new RefreshClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) item behaves like the back button.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A Kotlin one-argument function object passed to ErrorView. invoke casts its argument to a
     * View, reruns loadContent and returns Unit.
     */
    private final class RefreshClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
        RefreshClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onRefreshClicked((View) view);
            return Unit.INSTANCE;
        }

        public final void onRefreshClicked(View it) {
            SettingsPageDetailsActivity.this.loadContent();
        }
    }

    /**
     * Has no members. The static initializer above only creates one instance when the class loads.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
