/*
 * Abstract presenter for ProfileView; subclasses implement profile loading by id and handling an
 * ad passed for favorites.
 */
package com.telvovik.ipivi.ui.profile;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.base.BasePresenter;

public abstract class ProfilePresenter extends BasePresenter<ProfileView> {
	public abstract void addAdToFavorites(AdModel adModel);

	public abstract void loadProfile(Long id);
}
