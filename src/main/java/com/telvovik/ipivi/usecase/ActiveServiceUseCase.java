/*
 * Loads the active service group for one id as a single RxJava result.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;

import io.reactivex.Single;

public interface ActiveServiceUseCase {

    Single<ActiveServiceGroup> getActiveService(long id);

}
