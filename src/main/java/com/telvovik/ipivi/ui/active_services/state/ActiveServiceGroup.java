/*
 * Carries a titled, subtitled list of active-service models as one unit, which
 * ActiveServicesView.setActiveServices receives for display.
 */
package com.telvovik.ipivi.ui.active_services.state;

import com.telvovik.ipivi.data.model.ActiveServiceModel;

import java.util.List;

public final class ActiveServiceGroup {

    private String title;
    private String subtitle;
    private List<? extends ActiveServiceModel> services;

    public ActiveServiceGroup(
            long id,
            String title,
            String subtitle,
            List<? extends ActiveServiceModel> services
    ) {
        this.title = title;
        this.subtitle = subtitle;
        // The list is kept by reference, not copied.
        this.services = services;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final List<ActiveServiceModel> getServices() {
        // The unchecked cast only widens the wildcard type. The caller gets the very list passed
        // to the constructor, so changes made through either reference are seen by both.
        return (List<ActiveServiceModel>) services;
    }

}
