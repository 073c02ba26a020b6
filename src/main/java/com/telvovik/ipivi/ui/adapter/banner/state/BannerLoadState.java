package com.telvovik.ipivi.ui.adapter.banner.state;

/**
 * Companion.fromType starts at NONE, and Companion.fromModel starts at LOADED.
 */
public enum BannerLoadState {
    LOADED,
    IS_LOADING,
    ERROR_LOAD,
    NONE
}
