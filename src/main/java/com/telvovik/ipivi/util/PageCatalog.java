/*
 * Exposes a fixed list of page models through a shared instance. The list is set once in the
 * static initializer and is empty.
 */
package com.telvovik.ipivi.util;

import com.telvovik.ipivi.data.model.PageModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PageCatalog {
  public static final PageCatalog instance;
  private static final List<PageModel> pages;

  public final List<PageModel> getPages() {
    return pages;
  }

  private PageCatalog() {
  }

  static {
    instance = new PageCatalog();
    pages = CollectionsKt.emptyList();
  }
}
