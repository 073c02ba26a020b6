/*
 * Declares what the ad list screen can be told beyond BaseView: set or append ads, update or mark
 * favorites, toggle page, content and swipe-to-refresh loading, stop paged loading, report a
 * failed selection and log favoriting.
 */
package com.telvovik.ipivi.adlist;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BaseView;

import java.util.List;

public interface AdListView extends BaseView
{
	void addAdList(List<? extends AdModel> list);

	void setAdList(List<? extends AdModel> list);

	void showErrorSelectAd();

	void initFragmentData(boolean flag);

	void showSwipeToRefreshLoading(boolean show);

	void updateFavoriteAds(List<? extends AdModel> list);

	void turnOffPageableLoadingTemporary();

	void turnOffPageableLoading();

	void showLoadingPage();

	void setIsFavoriteAd(AdModel adModel);

	void hideLoadingPage();

	void logAddToFavoriteEvent(AdModel adModel);

	void showLoadingContent(boolean show);
}
