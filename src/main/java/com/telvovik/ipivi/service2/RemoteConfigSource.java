/*
 * Declares remote-config lookups returned as RxJava Singles, plus a fetchConfig call that returns
 * nothing.
 */
package com.telvovik.ipivi.service2;

import io.reactivex.Single;

public interface RemoteConfigSource {
    Single<Long> getBillingTypeScreen1();

    Single<Long> getBillingTypeScreen2();

    Single<Long> getBillingTypeScreen3();

    Single<Long> getContactWithSellersType();

    Single<Boolean> isMandatoryVin();

    Single<Long> getShareAppDialogType();

    void fetchConfig();
}
