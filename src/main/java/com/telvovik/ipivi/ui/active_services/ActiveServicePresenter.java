/*
 * Abstract presenter for the active-services screen that loads an ad's services by id.
 */
package com.telvovik.ipivi.ui.active_services;

import com.telvovik.ipivi.base.BasePresenter;

public abstract class ActiveServicePresenter extends BasePresenter<ActiveServicesView> {
    public abstract void loadActiveService(long j);
}
