/*
 * Shows a paged two-column grid of ads with pull-to-refresh, a block for the empty and error
 * states, and a popup of actions for each ad. The fragment is the view side of MyAdsPresenter:
 * taps, menu choices and refreshes go to the presenter, which calls back the MyAdsView methods to
 * replace, append or remove ads and to show loading, errors or dialogs. The adapter, grid manager
 * and scroll listener are single instances kept for the fragment's whole life, so each view
 * recreation reattaches them. The presenter must be bound by MyAdsPresenterProvider before any
 * call reaches it. Leaving for a screen that can change an ad sets needsRefresh, and the next
 * onResume reloads the list and tells the host.
 */
package com.telvovik.ipivi.ui.myAds.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.di.myads.MyAdsModule;
import com.telvovik.ipivi.ui.active_services.ActiveServiceActivity;
import com.telvovik.ipivi.ui.myAds.adapter.list.MyAdsListAdapter;
import com.telvovik.ipivi.ui.myAds.adapter.list.MyAdsStatusAdapter;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.sell_faster.SellFasterIntentKt;
import com.telvovik.ipivi.ui.sell_faster.enums.AdAction;
import com.telvovik.ipivi.ui.show_ad.dialogs.unpublish.ListCauseForUnpublishAdDialog;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdMenuItem;
import com.telvovik.ipivi.ui.show_ad.model.UserStatus;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.EndlessScrollListener;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the adapter's click and selection callbacks itself so item taps come back here, and
 * the unpublish dialog's Listener so its choices reach the presenter.
 */
@SuppressWarnings("unchecked")
public final class MyAdsFragment extends BaseErrorDialogFragment implements MyAdsView, AdSelectionListener,
		AdClickListener, ListCauseForUnpublishAdDialog.Listener {

	/**
	 * Maps view ids to views of the current hierarchy; findCachedView fills it and onDestroyView
	 * empties it.
	 */
	private HashMap viewCache;

	/**
	 * Public because the presenter binding writes it directly; it stays null until bound, and
	 * reads before that throw an uninitialized-property error.
	 */
	public MyAdsPresenter myAdsPresenter;

	/**
	 * Built on first access with the scrim flag and this fragment as both listeners; the one
	 * instance outlives view recreations.
	 */
	private final Lazy adapter$delegate = LazyKt.lazy(new Function0<MyAdsListAdapter>() {
		@Override
		public MyAdsListAdapter invoke() {
			MyAdsListAdapter adapter = new MyAdsListAdapter(MyAdsFragment.showScrimOf(MyAdsFragment.this),
					MyAdsFragment.this, MyAdsFragment.this);
			// Every change of the list content updates the empty state
			adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					super.onChanged();
					// Inserts, removals and full changes all re-check whether the list should show
					// the empty state.
					MyAdsFragment.onAdapterChanged(MyAdsFragment.this);
				}

				@Override
				public void onItemRangeInserted(int positionStart, int itemCount) {
					super.onItemRangeInserted(positionStart, itemCount);
					MyAdsFragment.onAdapterChanged(MyAdsFragment.this);
				}

				@Override
				public void onItemRangeRemoved(int positionStart, int itemCount) {
					super.onItemRangeRemoved(positionStart, itemCount);
					MyAdsFragment.onAdapterChanged(MyAdsFragment.this);
				}
			});
			return adapter;
		}
	});

	/**
	 * Created once and kept, which is why onDestroyView must detach it from the old recycler.
	 */
	private final Lazy layoutManager$delegate = LazyKt.lazy(new Function0<GridLayoutManager>() {
		@Override
		public GridLayoutManager invoke() {
			return new GridLayoutManager(MyAdsFragment.this.getContext(), 2);
		}
	});

	/**
	 * Defaults to false when the fragment has no arguments or the key is absent; newInstance
	 * always sets it.
	 */
	private final Lazy showScrim$delegate = LazyKt.lazy(new Function0<Boolean>() {
		@Override
		public Boolean invoke() {
			Bundle arguments = MyAdsFragment.this.getArguments();
			return arguments != null ? arguments.getBoolean("show_scrim", false) : false;
		}
	});

	/**
	 * Created once by createActionPopup and reused for every ad's menu.
	 */
	private PopupWindow actionPopup;

	/**
	 * The host context if it implements AdSelectionListener, otherwise null; set in onAttach.
	 */
	private AdSelectionListener navigator;

	/**
	 * The host context if it implements AdsChangeListener, otherwise null; told when ads are
	 * removed or may have changed.
	 */
	private AdsChangeListener adsChangeListener;

	/**
	 * Set before leaving for a screen that can change an ad; onResume clears it and reloads once.
	 */
	private boolean needsRefresh;

	/**
	 * Backs the popup's ListView; its items are replaced each time a menu opens.
	 */
	private MyAdsStatusAdapter actionsAdapter;

	/**
	 * Used as ListView padding on all four sides, in pixels because setPadding takes pixels.
	 */
	private final int popupPadding = 8;

	// View type 1 takes one column, view type 2 the full row
	private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
		@Override
		public int getSpanSize(int position) {
			int viewType = MyAdsFragment.getAdapterOf(MyAdsFragment.this).getItemViewType(position);
			// Example: a type-1 item returns 1, so two share a row of the 2-span grid; a type-2
			// item returns 2 and fills the row.
			int spanSize = 2;
			if (viewType != 1) {
				if (viewType != 2) {
					spanSize = -1;
				}
			} else {
				spanSize = 1;
			}
			return spanSize;
		}
	};

	/**
	 * Turns a missing binding into an immediate error instead of a null presenter.
	 */
	public final MyAdsPresenter getMyAdsPresenter() {
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}
		return presenter;
	}

	/**
	 * Called by the presenter binding to build the presenter from the application component with a
	 * fresh MyAdsModule.
	 */
	public final MyAdsPresenter provideMyAdsPresenter() {
		return AdvertisementPlatformApp.Companion.getAppComponent().myAdsModule(new MyAdsModule()).build();
	}

	/**
	 * The same lazily built instance on every call.
	 */
	private final MyAdsListAdapter getMyAdsAdapter() {
		Lazy lazy = this.adapter$delegate;
		KProperty property = $$delegatedProperties[0];
		return (MyAdsListAdapter) lazy.getValue();
	}

	/**
	 * The scrollListener initializer calls this, so the grid exists from construction onward.
	 */
	private final GridLayoutManager getLayoutManager() {
		Lazy lazy = this.layoutManager$delegate;
		KProperty property = $$delegatedProperties[1];
		return (GridLayoutManager) lazy.getValue();
	}

	/**
	 * The arguments are read on the first call only; later calls return the stored value.
	 */
	private final boolean isShowScrim() {
		Lazy lazy = this.showScrim$delegate;
		KProperty property = $$delegatedProperties[2];
		return ((Boolean) lazy.getValue()).booleanValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		return inflater.inflate(com.swapix.pl.R.layout.fragment_my_ads, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The grid and refresh listener are in place before the first load, so results have an
		// adapter to land in.
		this.setupRecycler();
		this.setupSwipeRefresh();
		MyAdsBaseView.DefaultImpls.loadMyAds$default((MyAdsView) this, 0, false, false, 7, (Object) null);
		((ErrorView) this.findCachedView(ViewIds.errorBlock)).setOnClickRefreshButton(new Function1<View, Unit>() {
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				// The error block's refresh button repeats the same initial load.
				MyAdsBaseView.DefaultImpls.loadMyAds$default((MyAdsView) MyAdsFragment.this, 0, false, false, 7, (Object) null);
				return Unit.INSTANCE;
			}
		});
	}

	private final void setupRecycler() {
		// Layout manager goes on first, then the adapter, then the span lookup on the manager the
		// recycler now holds.
		RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
		Intrinsics.checkExpressionValueIsNotNull(recycler, "my_ads_recycler");
		recycler.setLayoutManager(this.getLayoutManager());
		RecyclerView recyclerForAdapter = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
		Intrinsics.checkExpressionValueIsNotNull(recyclerForAdapter, "my_ads_recycler");
		recyclerForAdapter.setAdapter(this.getMyAdsAdapter());
		RecyclerView recyclerForLookup = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
		Intrinsics.checkExpressionValueIsNotNull(recyclerForLookup, "my_ads_recycler");
		this.attachSpanLookup(recyclerForLookup.getLayoutManager());
	}

	/**
	 * Throws IllegalArgumentException for anything but a GridLayoutManager; setupRecycler always
	 * passes the grid.
	 */
	private final void attachSpanLookup(RecyclerView.LayoutManager layoutManager) {
		GridLayoutManager checkedManager;
		if (layoutManager instanceof GridLayoutManager) {
			checkedManager = (layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null);
		} else {
			checkedManager = null;
		}

		GridLayoutManager gridLayoutManager = checkedManager;
		if (checkedManager == null) {
			throw new IllegalArgumentException("The layout must be a non-null GridLayoutManager");
		} else {
			gridLayoutManager.setSpanSizeLookup(this.spanSizeLookup);
		}
	}

	/**
	 * Declared after layoutManager$delegate because its initializer reads the grid and field
	 * initializers run in order; it is added in onResume and removed in onPause.
	 */
	private final EndlessScrollListener scrollListener = new EndlessScrollListener(this.getLayoutManager()) {
		@Override
		public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
			// Passes on the page number from the listener, with withLoader set to true.
			MyAdsBaseView.DefaultImpls.loadMyAds$default((MyAdsView) MyAdsFragment.this, page, true, false, 4, (Object) null);
		}
	};

	private final void setupSwipeRefresh() {
		((SwipeRefreshLayout) this.findCachedView(ViewIds.my_ads_swipe_refresh)).setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public final void onRefresh() {
						// Same three steps as reloadAds: presenter refresh, scroll listener reset,
						// footer loader off.
						MyAdsFragment.this.getMyAdsPresenter().refresh();
						MyAdsFragment.getScrollListener(MyAdsFragment.this).reset();
						MyAdsFragment.getAdapterOf(MyAdsFragment.this).setLoading(false);
					}
				});
	}

	@Override
	public void onAttach(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		super.onAttach(context);
		AdSelectionListener selectionListener;
		// Both listeners are optional; a host implementing neither leaves both fields null, and
		// every use checks for null.
		if (context instanceof AdSelectionListener) {
			selectionListener = (AdSelectionListener) context;
		} else {
			selectionListener = null;
		}

		this.navigator = selectionListener;
		AdsChangeListener changeListener;
		if (context instanceof AdsChangeListener) {
			changeListener = (AdsChangeListener) context;
		} else {
			changeListener = null;
		}

		this.adsChangeListener = changeListener;
	}

	@Override
	public void showMyAds(List<? extends AdModel> myAds) {
		Intrinsics.checkParameterIsNotNull(myAds, "myAds");
		// The pull-to-refresh spinner stops before the new list replaces the old one.
		this.hideRefresh();
		this.getMyAdsAdapter().replaceAds(myAds);
		this.scrollListener.cancelLoad();
	}

	@Override
	public void showMoreMyAds(List<? extends AdModel> myAds) {
		Intrinsics.checkParameterIsNotNull(myAds, "myAds");
		// Appends a page; unlike showMyAds it leaves the refresh spinner and scroll listener as
		// they are.
		this.getMyAdsAdapter().addAds(myAds);
	}

	@Override
	public void loadMyAds(int page, boolean withLoader, boolean replace) {
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		// Adds the scrim flag from the arguments so callers pass only paging options.
		presenter.loadMyAds(this.isShowScrim(), page, withLoader, replace);
	}

	@Override
	public void showLoading(boolean withLoader) {
		// With withLoader the recycler and error block change too; without it only the progress
		// bar changes.
		if (withLoader) {
			ProgressBar progress = (ProgressBar) this.findCachedView(ViewIds.my_ads_progress);
			Intrinsics.checkExpressionValueIsNotNull(progress, "my_ads_progress");
			ViewExtensionsKt.invisible$default((View) progress, false, 1, (Object) null);
			RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
			Intrinsics.checkExpressionValueIsNotNull(recycler, "my_ads_recycler");
			ViewExtensionsKt.show(recycler, false);
			this.hideErrorBlock();
		} else {
			ProgressBar progress = (ProgressBar) this.findCachedView(ViewIds.my_ads_progress);
			Intrinsics.checkExpressionValueIsNotNull(progress, "my_ads_progress");
			ViewExtensionsKt.show(progress, false);
		}
	}

	private final void hideErrorBlock() {
		ErrorView errorView = (ErrorView) this.findCachedView(ViewIds.errorBlock);
		Intrinsics.checkExpressionValueIsNotNull(errorView, "errorBlock");
		ViewExtensionsKt.show(errorView, false);
	}

	@Override
	public void showPageLoading(boolean loading) {
		// This is the footer loader inside the adapter, separate from the screen's progress bar.
		this.getMyAdsAdapter().setLoading(loading);
	}

	@Override
	public void turnOffPageLoading() {
		// PAGES_END here and ERROR_GET_INFO in turnOffPageLoadingTemporary let the listener tell
		// the end of the data from a failed page.
		this.scrollListener.setState(EndlessScrollListener.LoadState.PAGES_END);
	}

	@Override
	public void turnOffPageLoadingTemporary() {
		this.scrollListener.setState(EndlessScrollListener.LoadState.ERROR_GET_INFO);
	}

	/**
	 * Returns null while the fragment has no view; a null from findViewById is stored, but since
	 * get then returns null again, that id is searched anew next time.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void clearViewCache() {
		HashMap cache = this.viewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		((RecyclerView) this.findCachedView(ViewIds.my_ads_recycler)).setLayoutManager(null);
		super.onDestroyView();
		// Cleared after super so later lookups search the new hierarchy instead of returning views
		// of the destroyed one.
		this.clearViewCache();
	}

	@Override
	public void onAdClicked(View v, AdModel adModel) {
		Intrinsics.checkParameterIsNotNull(v, "v");
		Intrinsics.checkParameterIsNotNull(adModel, "adModel");
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		// The presenter gets the tapped view along with the ad.
		presenter.onAdClicked(adModel, v);
	}

	/**
	 * Reuses the error block as the empty message: description and refresh button hidden, title
	 * set to the empty-list text.
	 */
	public void showEmptyState() {
		this.hideRefresh();
		RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
		Intrinsics.checkExpressionValueIsNotNull(recycler, "my_ads_recycler");
		ViewExtensionsKt.show(recycler, false);
		ErrorView errorView = (ErrorView) this.findCachedView(ViewIds.errorBlock);
		errorView.setDescriptionVisible(false);
		errorView.setRefreshButtonVisible(false);
		String title = this.getString(com.swapix.pl.R.string.my_ads_list_empty);
		Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.my_ads_list_empty)");
		errorView.setTitle(title);
		ViewExtensionsKt.invisible$default((View) errorView, false, 1, (Object) null);
	}

	@Override
	public void showError(boolean isFullScreen, String message) {
		Intrinsics.checkParameterIsNotNull(message, "message");
		this.hideRefresh();
		if (isFullScreen) {
			RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
			Intrinsics.checkExpressionValueIsNotNull(recycler, "my_ads_recycler");
			ViewExtensionsKt.show(recycler, false);
			ErrorView errorView = (ErrorView) this.findCachedView(ViewIds.errorBlock);
			errorView.setDescriptionVisible(true);
			errorView.setRefreshButtonVisible(true);
			String title = this.getString(com.swapix.pl.R.string.screen_search_fail_search_title);
			Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.scree\u2026search_fail_search_title)");
			errorView.setTitle(title);
			errorView.setDescription(message);
			ViewExtensionsKt.invisible$default((View) errorView, false, 1, (Object) null);
		} else {
			this.showErrorDialog(message);
		}

	}

	@Override
	public void showAccessDeniedError() {
		// Always shown in the dialog form of showError.
		String message = this.getResources().getString(com.swapix.pl.R.string.common_error_access_denied);
		Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.st\u2026mmon_error_access_denied)");
		this.showError(false, message);
	}

	@Override
	public void goToSellFasterButton(long adId, boolean isEdit) {
		// Nothing happens while detached, and needsRefresh is then left unchanged.
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			this.needsRefresh = true;
			Intrinsics.checkExpressionValueIsNotNull(activity, "it");
			// EDIT_AD is passed as the action whatever isEdit is.
			this.startActivity(SellFasterIntentKt.createIntent$default(activity, adId, false, false, isEdit,
					AdAction.EDIT_AD, 8, (Object) null));
		}

	}

	@Override
	public void goToActiveServiceActivity(AdModel adModel) {
		Intrinsics.checkParameterIsNotNull(adModel, "adModel");
		Intent intent = new Intent(this.getActivity(), ActiveServiceActivity.class);
		// Only the ad's id goes into the extra, not the model.
		intent.putExtra("extra_param_ad_model", adModel.getId());
		this.startActivity(intent);
	}

	@Override
	public void goToEditActivity(long adId) {
		// Set before starting so the list reloads on return from editing.
		this.needsRefresh = true;
		Intent intent = new Intent(this.getActivity(), NewAdActivity.class);
		intent.putExtra("extra_id_ad_for_update", adId);
		this.startActivity(intent);
	}

	@Override
	public void showActionForAd(View viewForMenu, List<? extends ShowAdMenuItem> actionForAd) {
		Intrinsics.checkParameterIsNotNull(viewForMenu, "viewForMenu");
		Intrinsics.checkParameterIsNotNull(actionForAd, "actionForAd");
		// Built on first use; with no activity attached both stay null and the steps below are
		// skipped.
		if (this.actionPopup == null || this.actionsAdapter == null) {
			this.createActionPopup();
		}

		MyAdsStatusAdapter adapter = this.actionsAdapter;
		if (adapter != null) {
			adapter.replaceItems(CollectionsKt.toMutableList((Collection) actionForAd));
		}

		PopupWindow popup = this.actionPopup;
		if (popup != null) {
			// The popup is as wide as the tapped item view.
			popup.setWidth(viewForMenu.getWidth());
		}

		// Drops down under the item's view_for_menu child when present, otherwise under the item
		// itself.
		View anchor = viewForMenu.findViewById(com.swapix.pl.R.id.view_for_menu);
		if (anchor == null) {
			anchor = viewForMenu;
		}

		popup = this.actionPopup;
		if (popup != null) {
			popup.showAsDropDown(anchor);
		}

	}

	/**
	 * Does nothing while detached; otherwise builds the popup, its adapter and its ListView, and
	 * wires every menu choice to a presenter call.
	 */
	private final void createActionPopup() {
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			this.actionPopup = new PopupWindow((Context) activity);
			Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
			this.actionsAdapter = new MyAdsStatusAdapter((Context) activity, (List) null,
					new Function1<ShowAdMenuItem, Unit>() {
				@Override
				public Unit invoke(ShowAdMenuItem action) {
					Intrinsics.checkParameterIsNotNull(action, "action");
					MyAdsPresenter presenter;
					UserStatus status;
					// PUBLISH and SOLD_ON_APP change the status directly, SELL_FASTER and
					// PAY_AND_PUBLISH share one handler, and any other item only closes the popup.
					switch (action) {
						case DELETE:
							MyAdsFragment.this.getMyAdsPresenter().onDeleteClicked();
							break;
						case PUBLISH:
							presenter = MyAdsFragment.this.getMyAdsPresenter();
							status = UserStatus.STATUS_USER_ACTIVE;
							MyAdsPresenter.changeStatus$default(presenter, status, false, 2, (Object) null);
							break;
						case SOLD_ON_APP:
							presenter = MyAdsFragment.this.getMyAdsPresenter();
							status = UserStatus.STATUS_USER_SOLD;
							MyAdsPresenter.changeStatus$default(presenter, status, false, 2, (Object) null);
							break;
						case INACTIVE:
							MyAdsFragment.this.getMyAdsPresenter().onDeactivateClicked();
							break;
						case EDIT:
							MyAdsFragment.this.getMyAdsPresenter().onEditClicked();
							break;
						case SELL_FASTER:
						case PAY_AND_PUBLISH:
							MyAdsFragment.this.getMyAdsPresenter().onSellFasterClicked();
							break;
						case ACTIVE_SERVICE:
							MyAdsFragment.this.getMyAdsPresenter().onActiveServiceClicked();
							break;
						default:
							break;
					}

					// Closing after the action fires PopupDismissListener, so the presenter hears
					// onPopupDismissed after the action call.
					PopupWindow popup = MyAdsFragment.getActionPopup(MyAdsFragment.this);
					if (popup != null) {
						popup.dismiss();
					}

					return Unit.INSTANCE;
				}
			}, 2, (DefaultConstructorMarker) null);
			ListView list = new ListView((Context) activity);
			list.setDivider(null);
			int padding = this.popupPadding;
			list.setPadding(padding, padding, padding, padding);
			list.setAdapter(this.actionsAdapter);
			PopupWindow popup = this.actionPopup;
			if (popup != null) {
				popup.setFocusable(true);
				// -2 is WRAP_CONTENT, so the popup is as tall as its rows.
				popup.setHeight(-2);
				popup.setContentView((View) list);
				// A background drawable, even a transparent one, lets the focusable popup close on
				// an outside touch.
				popup.setBackgroundDrawable(ContextCompat.getDrawable((Context) activity, android.R.color.transparent));
				// Every dismissal, by choice, back key or outside touch, reaches the presenter
				// through this listener.
				popup.setOnDismissListener(new PopupDismissListener(list, activity, this));
			}
		}

	}

	@Override
	public void deleteAd(AdModel adModel, boolean forceRefresh) {
		Intrinsics.checkParameterIsNotNull(adModel, "adModel");
		this.getMyAdsAdapter().removeAd(adModel);
		// The host hears of the removal only when forceRefresh is true; otherwise it stays local
		// to this list.
		if (forceRefresh) {
			AdsChangeListener listener = this.adsChangeListener;
			if (listener != null) {
				listener.onAdsChanged();
			}
		}

	}

	@Override
	public void onAdSelected(AdModel adModel) {
		Intrinsics.checkParameterIsNotNull(adModel, "adModel");
		// Flag set first so the list reloads when the user comes back from the selected ad.
		this.needsRefresh = true;
		AdSelectionListener listener = this.navigator;
		if (listener != null) {
			listener.onAdSelected(adModel);
		}

	}

	@Override
	public void showDeleteAdDialog(long adId) {
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			String title = this.getString(com.swapix.pl.R.string.show_my_ad_delete_dialog_title);
			Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.show_my_ad_delete_dialog_title)");
			// The presenter deletes only on confirmation; no dialog appears while detached.
			CommonUtilsKt.showConfirmDialog$default(activity, title, (Integer) null, 0, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					MyAdsFragment.this.getMyAdsPresenter().onDeleteConfirmed();
					return Unit.INSTANCE;
				}
			}, 6, (Object) null);
		}

	}

	/**
	 * Lets the host force a reload with the same steps as pull-to-refresh; throws if the presenter
	 * is not bound.
	 */
	public final void reloadAds() {
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		presenter.refresh();
		this.scrollListener.reset();
		this.getMyAdsAdapter().setLoading(false);
	}

	@Override
	public void showProgressDialog(boolean show) {
		showProgress2(show);
	}

	/**
	 * Called before results, errors or the empty state are shown so the refresh spinner stops.
	 */
	public void hideRefresh() {
		SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(ViewIds.my_ads_swipe_refresh);
		Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "my_ads_swipe_refresh");
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void showUnpublishDialog() {
		// This fragment implements the dialog's Listener, whose two callbacks follow.
		ListCauseForUnpublishAdDialog.Companion.newInstance().show(this.getChildFragmentManager(), (String) null);
	}

	@Override
	public void onOtherCauseSelected() {
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		// Choosing another cause deactivates the ad.
		presenter.changeStatus(UserStatus.STATUS_USER_INACTIVE, false);
	}

	@Override
	public void onSoldOnApp() {
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		presenter.changeStatus(UserStatus.STATUS_USER_SOLD, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the host is told and the list reloads, so one return triggers
		// one reload; the scroll listener is then added, matching its removal in onPause.
		if (this.needsRefresh) {
			this.needsRefresh = false;
			AdsChangeListener listener = this.adsChangeListener;
			if (listener != null) {
				listener.onAdsChanged();
			}

			this.reloadAds();
		}

		((RecyclerView) this.findCachedView(ViewIds.my_ads_recycler)).addOnScrollListener(this.scrollListener);
	}

	@Override
	public void onPause() {
		((RecyclerView) this.findCachedView(ViewIds.my_ads_recycler)).removeOnScrollListener(this.scrollListener);
		MyAdsPresenter presenter = this.myAdsPresenter;
		if (presenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("myAdsPresenter");
		}

		// Runs on every pause after paging stops; needsRefresh decides whether onResume reloads.
		presenter.clear();
		super.onPause();
	}

	/**
	 * Property references for the three lazy values, indexed 0 adapter, 1 grid, 2 scrim flag,
	 * matching the getters above.
	 */
	static final KProperty[] $$delegatedProperties = new KProperty[]{
			(KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAdsFragment.class), "myAdsAdapter", "getMyAdsAdapter()Lcom/telvovik/ipivi/ui/myAds/adapter/recycleView/MyAdsAdapter;"))),
			(KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAdsFragment.class), "layoutManager", "getLayoutManager()Landroidx/recyclerview/widget/GridLayoutManager;"))),
			(KProperty) Reflection.property1((PropertyReference1) (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAdsFragment.class), "showScrim", "getShowScrim()Z")))};
	/**
	 * Factory that creates the fragment with its scrim argument.
	 */
	public static final MyAdsFragment.MyAdsFragmentFactory Companion = new MyAdsFragment.MyAdsFragmentFactory((DefaultConstructorMarker) null);

	/**
	 * Static bridge that lets the adapter observer re-check the list state.
	 */
	public static final void onAdapterChanged(MyAdsFragment fragment) {
		fragment.updateListState();
	}

	private final void updateListState() {
		// More than one item counts as content; a count of 0 or 1, e.g. 1, goes to showEmptyState.
		if (this.getMyAdsAdapter().getItemCount() > 1) {
			RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.my_ads_recycler);
			Intrinsics.checkExpressionValueIsNotNull(recycler, "my_ads_recycler");
			ViewExtensionsKt.invisible$default((View) recycler, false, 1, (Object) null);
			ErrorView errorView = (ErrorView) this.findCachedView(ViewIds.errorBlock);
			Intrinsics.checkExpressionValueIsNotNull(errorView, "errorBlock");
			ViewExtensionsKt.show(errorView, false);
		} else {
			this.showEmptyState();
		}

	}

	/**
	 * This and the accessors below let the anonymous inner classes reach private members.
	 */
	public static final PopupWindow getActionPopup(MyAdsFragment fragment) {
		return fragment.actionPopup;
	}

	public static final EndlessScrollListener getScrollListener(MyAdsFragment fragment) {
		return fragment.scrollListener;
	}

	public static final MyAdsListAdapter getAdapterOf(MyAdsFragment fragment) {
		return fragment.getMyAdsAdapter();
	}

	public static final boolean showScrimOf(MyAdsFragment fragment) {
		return fragment.isShowScrim();
	}

	public static final class MyAdsFragmentFactory {
		/**
		 * Fragment arguments survive recreation by the system, so the flag stays with the
		 * instance.
		 */
		public final MyAdsFragment newInstance(boolean withScrim) {
			MyAdsFragment fragment = new MyAdsFragment();
			Bundle args = new Bundle();
			args.putBoolean("show_scrim", withScrim);
			fragment.setArguments(args);
			return fragment;
		}

		private MyAdsFragmentFactory() {
		}

		public MyAdsFragmentFactory(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
