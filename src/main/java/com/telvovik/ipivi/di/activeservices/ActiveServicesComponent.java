/*
 * Exposes the active services presenter built from ActiveServicesModule's bindings.
 */
package com.telvovik.ipivi.di.activeservices;

import com.telvovik.ipivi.ui.active_services.ActiveServicePresenter;

public interface ActiveServicesComponent {

    ActiveServicePresenter getPresenter();
}
