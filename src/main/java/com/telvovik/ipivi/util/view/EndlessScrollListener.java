/*
 * Drives paging in a RecyclerView: on each scroll it compares the last visible position with the
 * item count and calls the abstract onLoadMore with the next page number once the user is within a
 * threshold of the end. A loading flag blocks repeat requests. Growth in the item count clears it,
 * and so does cancelLoad. Callers report errors or the end of data through setState, while reset
 * and cancelLoad put the page counter back.
 */
package com.telvovik.ipivi.util.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  private int visibleThreshold = 5;
  private RecyclerView.LayoutManager layoutManager;
  private int page = 1;
  private int previousTotalItemCount = 0;
  private boolean loading = true;
  private LoadState state = null;

  /**
   * Searching for max in int arr
   */
  public int findMaxValue(int[] arrayNumbers) {
    // Returns 0 for an empty array; otherwise the first element seeds the maximum.
    int max = 0;
    for (int i = 0; i < arrayNumbers.length; i++) {
      if (i == 0) max = arrayNumbers[i];
      else if (arrayNumbers[i] > max) max = arrayNumbers[i];
    }
    return max;
  }

  public LoadState getState() {
    return state;
  }

  public void setVisibleThreshold(int threshold) {
    this.visibleThreshold = threshold;
  }

  public EndlessScrollListener(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    // The threshold is scaled by the column count, so 5 with 3 spans gives 15; a later
    // setVisibleThreshold replaces it without scaling.
    this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
  }

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {

    int totalItemCount = layoutManager.getItemCount();
    int lastVisibleItemPosition = 0;

    if (layoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);
      // get maximum of last visible items
      lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
    } else if (layoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    // While state is RESET_STATE this never clears loading, so after reset() scrolling stays
    // blocked until cancelLoad or setState changes the state.
    if (loading && (totalItemCount > previousTotalItemCount) && state != LoadState.RESET_STATE) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }
    int itemCount = view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    // Example: last visible 16, threshold 5, total 20 gives 21 > 20, so the next page is
    // requested; adapters with no more items than the threshold never trigger.
    if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount &&
        itemCount > visibleThreshold) {
      page++;
      onLoadMore(page, totalItemCount, view);
      loading = true;
    }

  }

  public void setState(LoadState type) {
    // Sets loading so that no page is requested until the item count grows or cancelLoad runs.
    this.loading = true;
    this.state = type;
  }

  public boolean isLoading() {
    return loading;
  }

  public void reset() {
    this.page = 1;
    this.previousTotalItemCount = 0;
    this.loading = true;
    this.state = LoadState.RESET_STATE;
  }

  public void cancelLoad() {
    if (state != null) {
      loading = false;

      // Moves back to the failed page so the next trigger asks for the same number again; after a
      // reset the counter is already 1 and stays there.
      if (state != LoadState.RESET_STATE) page--;

      this.state = null;
    }
  }

  // The names the search and saved-search screens use.

  public LoadState getLoadState() {
    return getState();
  }

  public void setLoadState(LoadState loadState) {
    setState(loadState);
  }

  /**
   * True while further page requests are blocked.
   */
  public boolean isStopped() {
    return loading;
  }

  /**
   * Lets the page that failed be asked for again on the next scroll.
   */
  public void restart() {
    cancelLoad();
  }

  public void resetState() {
    reset();
  }

  public enum LoadState {
    PAGES_END,
    ERROR_GET_INFO,
    RESET_STATE
  }
}
