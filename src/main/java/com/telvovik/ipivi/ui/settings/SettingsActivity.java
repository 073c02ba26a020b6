/*
 * Shows the settings screen as a RecyclerView list of page links, a heading, dividers and a logout
 * row, all held by one lazily built SettingsAdapter. SettingsPresenterBinder injects the presenter
 * before onCreate asks it to load. The presenter then drives the screen through the SettingsView
 * methods: setData rebuilds the rows, and showError and showLoading switch between the list, the
 * error block and a progress view. An adapter data observer turns the error block into an
 * empty-list notice whenever a full data change leaves no rows. Taps on rows travel from adapter
 * callbacks back to the presenter. A successful login started here appends a logout row when the
 * login screen returns.
 */
package com.telvovik.ipivi.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.di.settings.SettingsModule;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;
import com.telvovik.ipivi.ui.user_profile.UserProfileActivity;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettingsActivity extends BaseAppActivity implements SettingsView {

    /**
     * Holds the property reference for the lazily created adapter; index 0 is read in
     * getAdapter.
     */
    private static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "adapter", "getAdapter()Lcom/telvovik/ipivi/ui/settings/SettingsAdapter;"))
    };
    /**
     * Public so that SettingsPresenterBinder.bind can assign it. It must be set before onCreate
     * reaches loadSettings, otherwise that call throws a NullPointerException.
     */
    public SettingsPresenter presenter;
    private HashMap viewCache;
    /**
     * AdapterInitializer builds the adapter on the first getAdapter call, and later calls return
     * the same adapter. The data observer, the list view and the presenter callbacks therefore all
     * share one item list.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(new SettingsActivity.AdapterInitializer());

    static {
        new SettingsActivity.ConstructorMarker(null);
    }

    /**
     * Static accessors let the anonymous data observer reach the private getAdapter and
     * showErrorState.
     */
    public static final SettingsAdapter getAdapter3(SettingsActivity settingsActivity) {
        return settingsActivity.getAdapter();
    }

    public static final void setErrorState(SettingsActivity settingsActivity, boolean z) {
        settingsActivity.showErrorState(z);
    }

    // caches view lookups by id
    public View _$_findCachedViewById(int id) {
        // The map is created on first use. A lookup that finds no view stores null, and because
        // get then returns null again, later calls retry findViewById instead of relying on the
        // cached miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final SettingsPresenter getPresenter() {
        return this.presenter;
    }

    public final SettingsPresenter getProgressDialog2() {
        // Builds a new presenter from the application's dependency component, with a fresh
        // SettingsModule, on every call. SettingsPresenterBinder calls it through
        // providePresenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().settingsComponent(new SettingsModule()).presenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other result returns here and never reaches
        // super.onActivityResult.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 1) {
            // Request code 1 comes from goToAuthorization. After a successful login, a divider and
            // a logout row are appended to the current list instead of reloading it. The append
            // goes through notifyItemRangeInserted, which does not fire the observer's onChanged,
            // so the empty-list check does not run for it.
            this.getAdapter().addItems(CollectionsKt.listOf(new SettingsItem[]{new DividerItem(), new LogoutItem()}));
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        // Installing the toolbar as the action bar is what routes its home button to
        // onOptionsItemSelected.
        this.setSupportActionBar((Toolbar) this._$_findCachedViewById(ViewIds.toolbar));
        // Registered before the adapter is attached and before loading starts, so the very first
        // replaceItems already passes through this check. onChanged fires for
        // notifyDataSetChanged, which replaceItems uses, but not for the range insert in addItems.
        this.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                boolean isEmpty = false;
                // With zero rows, the error block becomes a plain empty-list notice: the
                // description and refresh button are hidden and the title is set to the empty-list
                // string. showError switches both back on for real errors, so each path has to set
                // all three itself.
                if (SettingsActivity.getAdapter3(SettingsActivity.this).getItemCount() <= 0) {
                    isEmpty = true;
                    ((ErrorView) SettingsActivity.this._$_findCachedViewById(ViewIds.errorBlock)).setDescriptionVisible(false);
                    ((ErrorView) SettingsActivity.this._$_findCachedViewById(ViewIds.errorBlock)).setRefreshButtonVisible(false);
                    ErrorView errorView = (ErrorView) SettingsActivity.this._$_findCachedViewById(ViewIds.errorBlock);
                    String title = SettingsActivity.this.getString(R.string.settings_list_is_empty);
                    errorView.setTitle(title);
                }

                // Shows the error block and hides the list when there are no rows; for a non-empty
                // list it does the reverse.
                SettingsActivity.setErrorState(SettingsActivity.this, isEmpty);
            }
        });
        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(ViewIds.settingsDataList);
        listView.setAdapter(this.getAdapter());
        this.presenter.loadSettings();

        // The refresh button on the error block reruns the same load that onCreate starts; the
        // clicked view is ignored.
        final class RefreshClickHandler extends Lambda implements Function1 {
            RefreshClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                this.onRefreshClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onRefreshClick(View it) {
                SettingsActivity.this.getPresenter().loadSettings();
            }
        }
        ((ErrorView) this._$_findCachedViewById(ViewIds.errorBlock)).setOnClickRefreshButton(new RefreshClickHandler());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // 16908332 is android.R.id.home, the toolbar's up button, which is handled as back.
            // Every other item goes to the superclass.
            if (item.getItemId() == 16908332) {
                this.onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private final SettingsAdapter getAdapter() {
        Lazy delegate = this.adapterDelegate;
        // The property reference serves only as the delegate's key. The adapter itself comes from
        // the lazy value, which AdapterInitializer builds on the first call.
        KProperty property = delegatedProperties[0];
        return (SettingsAdapter) delegate.getValue();
    }

    private final void showErrorState(boolean errorVisible) {
        ErrorView errorView = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
        // The error block and the list receive opposite flags, so each call switches them together
        // in opposite directions.
        ViewExtensionsKt.show(errorView, errorVisible);
        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(ViewIds.settingsDataList);
        ViewExtensionsKt.show(listView, !errorVisible);
    }

    @Override
    public void goToAuthorization() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 1 is the value onActivityResult checks before appending the logout row
        // after login.
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void setData(SettingsModel2 settingsData) {
        // Rows are built in a fixed order. If there are pages: a divider, a synthetic profile row,
        // the licenses and agreements heading, then the pages. If the user is authorized: a
        // divider and the logout row. For example, two pages and an authorized user give seven
        // rows, while no pages and no authorization give an empty list.
        ArrayList items = new ArrayList();
        List pages = settingsData.getPages();

        if (pages != null && !pages.isEmpty()) {
            items.add(new DividerItem());
            // fixed id marking the profile entry
            Long profileId = -42L;
            String profileTitle = this.getString(R.string.settings_profile);
            // The profile row is a PageModel, so tapping it takes the same page-click path to
            // presenter.openPage as the real pages. It only appears when pages exist.
            items.add(new PageModel(profileId, profileTitle, null, false, 12, null));
            String sectionTitle = this.getString(R.string.settings_section_licenses_and_agreements);
            items.add(new SectionTitleItem(sectionTitle));
            items.addAll(pages);
        }

        // The logout row depends only on authorization, so it can appear even when there are no
        // pages.
        if (settingsData.isAuthorized()) {
            items.add(new DividerItem());
            items.add(new LogoutItem());
        }

        this.getAdapter().replaceItems(items);
        this.showErrorState(false);
    }

    @Override
    public void showError(boolean isError, String message) {
        // A load error shows the full error form: refresh button and description on, a fixed
        // failure title, the message as the description, and the list hidden. Otherwise the
        // message only appears in a dialog, and the current views stay as they are.
        if (isError) {
            ((ErrorView) this._$_findCachedViewById(ViewIds.errorBlock)).setRefreshButtonVisible(true);
            ((ErrorView) this._$_findCachedViewById(ViewIds.errorBlock)).setDescriptionVisible(true);
            ErrorView errorView = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
            String title = this.getString(R.string.screen_search_fail_search_title);
            errorView.setTitle(title);
            ((ErrorView) this._$_findCachedViewById(ViewIds.errorBlock)).setDescription(message);
            this.showErrorState(true);
        } else {
            BaseAppActivity.showDialog(this, message, false, null, 6, null);
        }

    }

    @Override
    public void onLogout() {
        // Moving to the main screen is the whole response to a completed logout; this screen's
        // rows are not updated.
        ActivityExtensionsKt.goToMainActivity(this);
    }

    @Override
    public void goToPageInfo(PageModel page) {
        Intent intent = new Intent(this, SettingsPageDetailsActivity.class);
        // The details activity has to read the page under this same extra key.
        intent.putExtra("extra_page_small_info", page);
        this.startActivity(intent);
    }

    @Override
    public void showLoading(boolean show) {
        // Loading hides both the list and the error block before showing the progress view. When
        // loading ends, only the progress view is hidden, so the list or error block reappears
        // only once setData or showError sets it.
        if (show) {
            RecyclerView listView = (RecyclerView) this._$_findCachedViewById(ViewIds.settingsDataList);
            ViewExtensionsKt.hide(listView);
            ErrorView errorView = (ErrorView) this._$_findCachedViewById(ViewIds.errorBlock);
            ViewExtensionsKt.hide(errorView);
            View progressView = this._$_findCachedViewById(ViewIds.progressLoadingContent);
            ViewExtensionsKt.invisible$default(progressView, false, 1, null);
        } else {
            View progressView = this._$_findCachedViewById(ViewIds.progressLoadingContent);
            ViewExtensionsKt.hide(progressView);
        }

    }

    @Override
    public void goToProfile() {
        this.startActivity(new Intent(this, UserProfileActivity.class));
    }

    public SettingsActivity() {
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazy initializer for the adapter. Its handlers call back into this activity, so a page tap
     * reaches presenter.openPage and a logout tap first opens a confirmation.
     */
    final class AdapterInitializer extends Lambda<SettingsAdapter> implements Function0<SettingsAdapter> {

        AdapterInitializer() {
            super(0);
        }

        @Override
        public final SettingsAdapter invoke() {

            final class PageClickHandler extends Lambda implements Function1 {

                public final void onPageClick(PageModel it) {
                    SettingsActivity.this.getPresenter().openPage(it);
                }

                PageClickHandler() {
                    super(1);
                }

                @Override
                public Unit invoke(Object page) {
                    this.onPageClick((PageModel) page);
                    return Unit.INSTANCE;
                }
            }

            final class LogoutClickHandler extends Lambda implements Function0 {

                public final void showLogoutConfirmation() {
                    // Logout asks first. presenter.logout is reached only through
                    // LogoutConfirmHandler, which is handed to the dialog helper together with the
                    // cancel and logout labels.
                    Activity activity = SettingsActivity.this;
                    String question = SettingsActivity.this.getString(R.string.common_logout_question);

                    final class LogoutConfirmHandler extends Lambda implements Function0 {
                        LogoutConfirmHandler() {
                            super(0);
                        }

                        public final void logout() {
                            SettingsActivity.this.getPresenter().logout();
                        }

                        @Override
                        public Unit invoke() {
                            this.logout();
                            return Unit.INSTANCE;
                        }
                    }

                    CommonUtilsKt.showConfirmDialog(activity, question, Integer.valueOf(R.string.cancel), R.string.common_logout, new LogoutConfirmHandler());
                }

                LogoutClickHandler() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    this.showLogoutConfirmation();
                    return Unit.INSTANCE;
                }
            }

            // Mask 1 sets only the first bit, so the null list argument is replaced with a new
            // ArrayList and both handlers are kept.
            return new SettingsAdapter(null, new PageClickHandler(), new LogoutClickHandler(), 1, null);
        }
    }
}
