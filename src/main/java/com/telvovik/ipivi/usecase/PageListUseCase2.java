package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import h.a.m_2;

/**
 * Provides a list of pages.
 */
public interface PageListUseCase2 {
    m_2<List<PageModel>> getPages();
}
