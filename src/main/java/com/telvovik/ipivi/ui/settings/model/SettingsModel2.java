/*
 * Holds a list of pages and an authorization flag. The pages are set only by the constructor and
 * returned as the same reference, while the flag can be changed later through its setter.
 */
package com.telvovik.ipivi.ui.settings.model;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

public final class SettingsModel2 {
    private List<PageModel> pages;
    private boolean authorized;

    public SettingsModel2(List<PageModel> pages, boolean authorized) {
        this.pages = pages;
        this.authorized = authorized;
    }

    public final List<PageModel> getPages() {
        return this.pages;
    }

    public final void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public final boolean isAuthorized() {
        return this.authorized;
    }

    @Override
    public String toString() {
        return "SettingsModel(pages=" + this.pages + ", isAuthorized=" + this.authorized + ")";
    }
}
