/*
 * Declares the ad-editing operations as RxJava sources: loading an ad's details and its location,
 * category and VIN data, reading draft parameters and the draft id, checking whether a category
 * uses title templates, and deleting, updating, publishing or saving a NewAdForm. Every method
 * except saveAd emits one value through a Single; saveAd only signals completion or failure
 * through a Completable.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.mapper.NewAdDraft;
import com.telvovik.ipivi.data.model.AdFullInfoModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocationModel;
import com.telvovik.ipivi.data.model.VinModel;
import com.telvovik.ipivi.ui.new_ad.NewAdForm;

import io.reactivex.Single;

public abstract interface AdEditService
{
  public abstract Single<Boolean> deleteAd(long paramLong);
  
  public abstract Single<AdFullInfoModel> getAdDetails(long paramLong);
  
  /**
   * Takes a boxed Long, so callers may pass null here and in getCategory, unlike the primitive
   * long ids of getAdDetails and getVinInfo.
   */
  public abstract Single<LocationModel> getLocation(Long paramLong);
  
  public abstract Single<CategoryModel> getCategory(Long paramLong);
  
  public abstract Single<VinModel> getVinInfo(long paramLong);
  
  public abstract Single<NewAdDraft> getAdParams();
  
  public abstract Single<String> getAdDraftId();

  public abstract Single<Boolean> isTitleTemplateEnabled(long categoryId);
  
  public abstract Single<NewAdForm> updateAd(NewAdForm paramNewAdForm, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3);
  
  public abstract Single<NewAdForm> publishAd(NewAdForm paramNewAdForm, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3);
  
  public abstract io.reactivex.Completable saveAd(NewAdForm paramNewAdForm, boolean paramBoolean);
}
