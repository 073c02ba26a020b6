package com.telvovik.ipivi.ui.adapter.banner.state;

/**
 * Companion.of(type) starts at NONE, and Companion.of(model) starts at LOADED.
 */
public enum BannerLoadState {
    LOADED,
    IS_LOADING,
    ERROR_LOAD,
    NONE
}
