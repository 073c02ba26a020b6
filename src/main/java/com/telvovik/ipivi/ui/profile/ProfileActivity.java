/*
 * Shows another user's profile. onCreate reads the user id from the intent, asks the presenter to
 * load that profile, and sets up a tabbed pager of that user's ads. The ProfileView callbacks then
 * update the screen: showContent fills in the name, photo and info list, while showError and
 * showErrorSendData switch to the error block through setErrorMode. The refresh button reloads the
 * same id. All view lookups go through getCachedView, which keeps each found view in a map.
 */
package com.telvovik.ipivi.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.adlist.AdSelectionListener;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.profile.di.ProfileModule;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.profile.ads.AdsPagerAdapter;
import com.telvovik.ipivi.ui.user_profile.adapter.FieldValue;
import com.telvovik.ipivi.ui.user_profile.adapter.ProfileAdapter;
import com.telvovik.ipivi.ui.user_profile.adapter.ProfileField;
import com.telvovik.ipivi.ui.view.ErrorView;
import com.telvovik.ipivi.util.view.ItemSpacingDecoration;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ProfileActivity extends BaseAppActivity implements ProfileView, AdSelectionListener {

	static {
		// Builds a Companion instance and discards it, since Companion holds no state.
		new Companion(null);
	}

	/**
	 * Never assigned in this class, yet onCreate calls loadProfile on it right after the layout is
	 * set, so it must be non-null by then. providePresenter builds one from the app component.
	 */
	public ProfilePresenter mPresenter;

	/**
	 * Created in initProfileInfoList. showContent null-checks it before each use.
	 */
	private ProfileAdapter profileAdapter;
	/**
	 * Maps a view id to its View and is created on first use. A null from findViewById is stored,
	 * but a later get still returns null, so that id is looked up again.
	 */
	private HashMap viewCache;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(com.swapix.pl.R.layout.activity_profile);
		setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));
		initProfileInfoList();
		// Falls back to 0 when the extra is missing, and that 0 is passed on to both loadProfile
		// and the pager adapter.
		final long userId = getIntent().getLongExtra("extra_user_id", 0);

		mPresenter.loadProfile(Long.valueOf(userId));

		// Set up the ViewPager with the ads adapter.
		ViewPager pager = (ViewPager) getCachedView(ViewIds.adViewPager);
		FragmentManager fragmentManager = getSupportFragmentManager();
		pager.setAdapter(new AdsPagerAdapter(fragmentManager, userId, this, false, 8, null));


		((TabLayout) getCachedView(ViewIds.adTab)).setupWithViewPager((ViewPager) getCachedView(ViewIds.adViewPager));

		((ErrorView) getCachedView(ViewIds.errorBlock)).setOnClickRefreshButton(new Function1() {
			@Override
			public Object invoke(Object o) {
				onClick((View) o);
				return Unit.INSTANCE;
			}

			public final void onClick(View it) {
				getMPresenter().loadProfile(Long.valueOf(userId));
			}
		});
	}

	private void initProfileInfoList() {
		List profileFields = new ArrayList<>();
		// A placeholder row with a null value, so the list has content before loading finishes.
		// showContent replaces it with real values.
		profileFields.add(new FieldValue(ProfileField.ACTIVE_FROM, null));
		((RecyclerView) getCachedView(ViewIds.profileInfoList)).setHasFixedSize(true);
		((RecyclerView) getCachedView(ViewIds.profileInfoList)).addItemDecoration(new ItemSpacingDecoration(this));
		profileAdapter = new ProfileAdapter(profileFields, null, null);
		RecyclerView profileInfoList = (RecyclerView) getCachedView(ViewIds.profileInfoList);
		profileInfoList.setAdapter(profileAdapter);
		// Starts in content mode, so the error block stays hidden until an error callback arrives.
		setErrorMode(false);
	}

	/**
	 * Toggles exactly four views: the info block, the tabs and the pager on one side and the error
	 * block on the other. The loading layout is left untouched.
	 */
	private void setErrorMode(final boolean errorMode) {
		if (errorMode) {
			View profileFullInfoBlock = getCachedView(ViewIds.profileFullInfoBlock);
			profileFullInfoBlock.setVisibility(View.GONE);
			HorizontalScrollView adTab = (TabLayout) getCachedView(ViewIds.adTab);
			adTab.setVisibility(View.GONE);
			ViewGroup adViewPager = (ViewPager) getCachedView(ViewIds.adViewPager);
			adViewPager.setVisibility(View.GONE);
			RelativeLayout errorBlock = (ErrorView) getCachedView(ViewIds.errorBlock);
			errorBlock.setVisibility(View.VISIBLE);
		} else {
			RelativeLayout errorBlock = (ErrorView) getCachedView(ViewIds.errorBlock);
			errorBlock.setVisibility(View.GONE);
			View profileFullInfoBlock = getCachedView(ViewIds.profileFullInfoBlock);
			profileFullInfoBlock.setVisibility(View.VISIBLE);
			HorizontalScrollView adTab = (TabLayout) getCachedView(ViewIds.adTab);
			adTab.setVisibility(View.VISIBLE);
			ViewGroup adViewPager = (ViewPager) getCachedView(ViewIds.adViewPager);
			adViewPager.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showError(boolean cancelable, String message) {
		// Cancelable errors replace the content inline and offer a refresh. Other errors keep the
		// content and show a dialog instead.
		if (cancelable) {
			((ErrorView) getCachedView(ViewIds.errorBlock)).setDescription(message);
			((ErrorView) getCachedView(ViewIds.errorBlock)).setRefreshButtonVisible(true);
			setErrorMode(true);
		} else {
			BaseAppActivity.showDialog(this, message, false, null, 6, null);
		}
	}

	@Override
	public void showErrorSendData() {
		ErrorView errorBlock = (ErrorView) getCachedView(ViewIds.errorBlock);
		String string = getString(com.swapix.pl.R.string.profile_error_select);
		errorBlock.setDescription(string);
		((ErrorView) getCachedView(ViewIds.errorBlock)).setRefreshButtonVisible(false);
		setErrorMode(true);
	}

	@Override
	public void showContent(UserModel profileInfo) {
		TextView profileNameTextView = (TextView) getCachedView(ViewIds.profileName);
		profileNameTextView.setText(profileInfo.getName());

		// Loading ends only here. The error paths do not hide this layout.
		View loadingLayout = getCachedView(ViewIds.loadingLayout);
		loadingLayout.setVisibility(View.GONE);
		TextView profileName = (TextView) getCachedView(ViewIds.profileName);
		profileName.setVisibility(View.VISIBLE);

		PhotoDraweeView customerImageView = (PhotoDraweeView) getCachedView(ViewIds.customerPhoto);
		ImageLoaderKt.loadProgressiveImage(customerImageView, profileInfo.getPhoto());

		// ACTIVE_FROM is always added, and the other two fields only when non-null, so the list
		// has one to three rows. For example, a null last activity with a set average answer gives
		// ACTIVE_FROM followed by AVERAGE_ANSWER.
		List profileFields = new ArrayList<>();
		profileFields.add(new FieldValue(ProfileField.ACTIVE_FROM, profileInfo.getActiveFrom()));
		if (profileInfo.getLastActivity() != null) {
			profileFields.add(new FieldValue(ProfileField.LAST_ACTIVITY, profileInfo.getLastActivity()));
		}
		if (profileInfo.getAverageAnswer() != null) {
			profileFields.add(new FieldValue(ProfileField.AVERAGE_ANSWER, profileInfo.getAverageAnswer()));
		}
		ProfileAdapter profileAdapter = this.profileAdapter;
		if (profileAdapter != null) {
			profileAdapter.updateData(profileFields);
		}
		ProfileAdapter profileAdapter2 = this.profileAdapter;
		if (profileAdapter2 != null) {
			profileAdapter2.setLoading(false);
		}
		setErrorMode(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPresenter.onViewPaused();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Sends the toolbar up arrow through onBackPressed so the deeplink handling applies, then
		// still returns the superclass result.
		if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onAdSelected(AdModel adModel) {
		mPresenter.addAdToFavorites(adModel);
	}

	@Override
	public void onBackPressed() {
		// When the activity was opened from a deeplink, back opens MainActivity and finishes
		// this screen.
		if (getIntent().getBooleanExtra("on_backpressed_after_deeplink", false)) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(67108864);
			startActivity(intent);
			// Finishes this screen so back does not return to it after MainActivity opens.
			finish();
		} else {
			super.onBackPressed();
		}
	}

	// Looks up a view by id once and keeps it for later calls.
	public View getCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	public final ProfilePresenter getMPresenter() {
		return mPresenter;
	}

	/**
	 * Adds ProfileModule to the app-wide component and takes the presenter from the resulting
	 * graph, so each call asks the graph for a presenter.
	 */
	public final ProfilePresenter providePresenter() {
		return AdvertisementPlatformApp.Companion.getAppComponent()
				.plus(new ProfileModule())
				.getPresenter();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
