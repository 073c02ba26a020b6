/*
 * Shows the active services of one ad, whose id is read from the launching intent. onCreate sets
 * up the layout and asks the presenter to load that id. The presenter answers through the view
 * methods: showInitialData reveals the content with a single placeholder row, setActiveServices
 * fills in the title, image and service list, and showError shows either an inline error block or
 * a dialog. The presenter is written into mPresenter by the PresenterBinding in
 * ActiveServiceRegistry. Views are looked up once and cached by id, and the adapter and ad id are
 * computed lazily on first use.
 */
package com.telvovik.ipivi.ui.active_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.ActiveServiceModel;
import com.telvovik.ipivi.di.activeservices.ActiveServicesModule;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.ItemSpacingDecoration;
import com.swapix.pl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ActiveServiceActivity extends BaseAppActivity implements ActiveServicesView {

    /**
     * Property metadata for the two lazy delegates: index 0 is serviceAdapter and index 1 is adId,
     * matching what the getters below read.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection
            .property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActiveServiceActivity.class), "serviceAdapter",
                    "getServiceAdapter()Lcom/telvovik/ipivi/ui/active_services/ServiceAdapter;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActiveServiceActivity.class), "adId",
                    "getAdId()J"))};

    static {
        new Companion(null);
    }

    /**
     * Maps a view id to its View. The map is created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Written by ActiveServiceRegistry's binding; until then, getMPresenter throws.
     */
    public ActiveServicePresenter mPresenter;
    /**
     * The adapter is created once by ServiceAdapterFactory, on first access, and the same instance
     * is reused by showInitialData and setActiveServices.
     */
    private final Lazy serviceAdapter = LazyKt.lazy(ServiceAdapterFactory.INSTANCE);
    /**
     * The id is read once. A missing intent or a missing "extra_param_ad_model" extra gives 0,
     * which the presenter rejects as undefined.
     */
    private final Lazy adId = LazyKt.lazy(new Function0<Long>() {
        @Override
        public Long invoke() {
            Intent intent = getIntent();
            return intent != null ? intent.getLongExtra("extra_param_ad_model", 0L) : 0L;
        }
    });

    private final ActiveServicesAdapter getServiceAdapter() {
        Lazy lazy = serviceAdapter;
        KProperty kProperty = $$delegatedProperties[0];
        return (ActiveServicesAdapter) lazy.getValue();
    }

    private final long getAdId() {
        Lazy lazy = adId;
        KProperty kProperty = $$delegatedProperties[1];
        // The lazy holds a boxed Long, which is unboxed here.
        return ((Number) lazy.getValue()).longValue();
    }

    /**
     * Static accessor that lets the refresh listener built in onCreate read the lazy id.
     */
    public static final long getAdIdOf(ActiveServiceActivity activity) {
        return activity.getAdId();
    }

    public final ActiveServicePresenter getMPresenter() {
        ActiveServicePresenter activeServicePresenter = mPresenter;
        if (activeServicePresenter == null) {
            // Throws UninitializedPropertyAccessException when the binding has not run yet; the
            // following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        return activeServicePresenter;
    }

    public final ActiveServicePresenter getMvpPresenter() {
        // Builds a new presenter from the app component extended with ActiveServicesModule;
        // ActiveServiceRegistry calls this to supply mPresenter.
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new ActiveServicesModule()).getPresenter();
    }

    public void setActiveServices(ActiveServiceGroup activeServiceModel) {
        Intrinsics.checkParameterIsNotNull(activeServiceModel, "activeServiceModel");
        View _$_findCachedViewById = _$_findCachedViewById(ViewIds.loadingLayout);
        Intrinsics.checkExpressionValueIsNotNull(_$_findCachedViewById, "loadingLayout");
        // 8 is View.GONE: the loading layout is hidden once data arrives, and the ad name is made
        // VISIBLE (0) next.
        _$_findCachedViewById.setVisibility(8);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.adName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "adName");
        textView.setVisibility(0);
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.adName);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "adName");
        textView2.setText(activeServiceModel.getTitle());
        String subtitle = activeServiceModel.getSubtitle();
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) _$_findCachedViewById(ViewIds.adPhoto);
        Intrinsics.checkExpressionValueIsNotNull(photoDraweeView, "adPhoto");
        // The group's subtitle is passed to loadProgressiveImage as the image source rather than
        // shown as text.
        ImageLoaderKt.loadProgressiveImage(photoDraweeView, subtitle);
        // Leaves loading mode before swapping out the placeholder row that showInitialData put in.
        getServiceAdapter().setShowLoading(false);
        ActiveServicesAdapter serviceAdapter = getServiceAdapter();
        List services = activeServiceModel.getServices();
        // A null service list becomes an empty one, so the adapter always receives a list.
        if (services == null) {
            services = new ArrayList();
        }
        serviceAdapter.setItems(services);
    }

    public void showError(boolean z, String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        // With z true, the content block is hidden and the message appears in the ErrorView with
        // its refresh button. With z false, the content stays and the message is shown as a
        // dialog.
        if (z) {
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(ViewIds.contentBlock);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "contentBlock");
            relativeLayout.setVisibility(8);
            ((ErrorView) _$_findCachedViewById(ViewIds.errorBlock)).setDescription(str);
            ErrorView errorView = (ErrorView) _$_findCachedViewById(ViewIds.errorBlock);
            Intrinsics.checkExpressionValueIsNotNull(errorView, "errorBlock");
            errorView.setVisibility(0);
            return;
        }
        // Mask 6 sets bits 1 and 2, so the boolean and null arguments are replaced by showDialog's
        // defaults; only the message is really supplied.
        BaseAppActivity.showDialog$default(this, str, false, null, 6, null);
    }

    /**
     * An id missing from the layout caches null, and because get then returns null it is looked up
     * again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Called by the presenter before each request for a valid id. It swaps the error block for the
     * content and attaches the adapter.
     */
    public void showInitialData() {
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(ViewIds.contentBlock);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "contentBlock");
        relativeLayout.setVisibility(0);
        ErrorView errorView = (ErrorView) _$_findCachedViewById(ViewIds.errorBlock);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "errorBlock");
        errorView.setVisibility(8);
        ((RecyclerView) _$_findCachedViewById(ViewIds.serviceList)).addItemDecoration(new ItemSpacingDecoration(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.serviceList);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "serviceList");
        recyclerView.setAdapter(getServiceAdapter());
        ActiveServicesAdapter serviceAdapter = getServiceAdapter();
        // Mask 15 marks all four constructor arguments as defaulted, so the list shows one
        // default-valued model as a placeholder until setActiveServices replaces it.
        serviceAdapter.setItems(kotlin.collections.CollectionsKt.mutableListOf(new ActiveServiceModel[]{new ActiveServiceModel(0, null, null, null, 15, null)}));
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any cached lookup, or findViewById returns null for the
        // toolbar and blocks used below.
        setContentView((int) R.layout.activity_active_service);
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActiveServicePresenter mPresenter = getMPresenter();
        long adId = getAdId();
        // Loading starts at creation; with no id extra this calls loadActiveService(0), and the
        // presenter shows the undefined error.
        mPresenter.loadActiveService(adId);
        ((ErrorView) _$_findCachedViewById(ViewIds.errorBlock)).setOnClickRefreshButton(
                new Function1<View, Unit>() {
                    @Override
                    public final Unit invoke(View it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        ActiveServicePresenter presenter = ActiveServiceActivity.this.getMPresenter();
                        long adIdOf = ActiveServiceActivity.getAdIdOf(ActiveServiceActivity.this);
                        // Refresh reloads the same lazily read id, so a retry can never target a
                        // different ad.
                        presenter.loadActiveService(adIdOf);
                        return Unit.INSTANCE;
                    }
                });
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item, or any id other than the one matched here, goes to the superclass; that one
        // id triggers back navigation.
        if (menuItem == null || menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
