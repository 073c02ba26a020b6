/*
 * View contract for the active-services screen: it receives a group of services to show, or is
 * told to show its initial data.
 */
package com.telvovik.ipivi.ui.active_services;

import com.telvovik.ipivi.base.BaseView;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;

public interface ActiveServicesView extends BaseView {

    void setActiveServices(ActiveServiceGroup group);

    void showInitialData();

}
