/*
 * Mutable holder for a selectable dialog list screen: the loaded dialogs, a loading flag, the
 * selected dialog id, the search query and the channel name. Each is exposed through a plain
 * getter and setter with no checks.
 */
package com.telvovik.ipivi.ui.dialogs.state;

import com.telvovik.ipivi.data.model.SelectableDialogModel;

import java.util.List;

public final class SelectableDialogsState {
    private List<SelectableDialogModel> selectableDialogs;
    private boolean loading;
    /**
     * A boxed Long, so null can stand for no selected dialog; every field starts as null or false.
     */
    private Long selectedDialogId;
    private String query;

    public final String getQuery() {
        return this.query;
    }

    public final void setSelectedDialogId(Long selectedDialogId) {
        this.selectedDialogId = selectedDialogId;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    /**
     * The reference is stored as passed, so later changes to the caller's list show through here.
     */
    public final void setSelectableDialogs(List<SelectableDialogModel> selectableDialogs) {
        this.selectableDialogs = selectableDialogs;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final List<SelectableDialogModel> getSelectableDialogs() {
        return this.selectableDialogs;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final Long getSelectedDialogId() {
        return this.selectedDialogId;
    }

    /**
     * The messenger channel of the dialog list, from the list response.
     */
    private String channelName;

    public final String getChannelName() {
        return channelName;
    }

    /**
     * Accepts null, and nothing here ties the name to selectedDialogId or to the dialog list.
     */
    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
