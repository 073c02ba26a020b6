/*
 * Shows saved searches as a RecyclerView list, one row per search with its name and a delete icon.
 * The adapter owns its list, which changes only through setSearches, addSearches and removeSearch,
 * each sending the matching change notification. Row taps and delete taps go to the
 * FavoriteSearchListener given at construction, carrying the bound search model.
 */
package com.telvovik.ipivi.ui.favorites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.FavoriteSearchModel;
import com.swapix.pl.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteSearchAdapter
    extends RecyclerView.Adapter<FavoriteSearchAdapter.FavoriteSearchViewHolder> {
  private final FavoriteSearchListener listener;
  /**
   * The adapter's own list; callers' lists are copied into it with addAll and never kept.
   */
  private final List<FavoriteSearchModel> searches;

  public FavoriteSearchAdapter(
      FavoriteSearchListener onClickFavoriteSearchListener) {
    super();
    Intrinsics.checkParameterIsNotNull(onClickFavoriteSearchListener, "onClickFavoriteSearchListener");

    this.listener = onClickFavoriteSearchListener;
    this.searches = new ArrayList<>();
  }

  @Override
  public FavoriteSearchAdapter.FavoriteSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_search, parent, false);

    Intrinsics.checkExpressionValueIsNotNull(itemView, "layoutInflater.inflate(R…te_search, parent, false)");
    return new FavoriteSearchAdapter.FavoriteSearchViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(FavoriteSearchAdapter.FavoriteSearchViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    FavoriteSearchModel search = this.searches.get(position);

    holder.bind(search);
  }

  @Override
  public int getItemCount() {
    return this.searches.size();
  }

  /**
   * Replaces all rows and redraws the whole list; an empty list clears it.
   */
  public final void setSearches(List<FavoriteSearchModel> myAdsList) {
    Intrinsics.checkParameterIsNotNull(myAdsList, "myAdsList");
    List<FavoriteSearchModel> currentSearches = this.searches;
    currentSearches.clear();
    currentSearches.addAll(myAdsList);
    this.notifyDataSetChanged();
  }

  public final void addSearches(List<FavoriteSearchModel> myAdsList) {
    Intrinsics.checkParameterIsNotNull(myAdsList, "myAdsList");
    List<FavoriteSearchModel> currentSearches = this.searches;
    currentSearches.addAll(myAdsList);
    // New rows sit at the end, so the range starts at the new size minus the added count: 3 rows
    // plus 2 new gives start 3 and count 2.
    this.notifyItemRangeInserted(this.searches.size() - myAdsList.size(), myAdsList.size());
  }

  public final void removeSearch(FavoriteSearchModel favoriteSearchModel) {
    Intrinsics.checkParameterIsNotNull(favoriteSearchModel, "favoriteSearchModel");
    // Rows are matched by equals; a search not in the list leaves rows and notifications
    // untouched.
    int index = this.searches.indexOf(favoriteSearchModel);
    if (index >= 0) {
      this.searches.remove(index);
      this.notifyItemRemoved(index);
    }

  }

  /**
   * Called after a delete request on this search ended; the row is dropped.
   */
  public final void updateSearch(FavoriteSearchModel favoriteSearchModel) {
    removeSearch(favoriteSearchModel);
  }

   /**
    * Lets the row holders' click listeners reach the private listener field.
    */
   public static final FavoriteSearchListener access$getListener$p(FavoriteSearchAdapter adapter) {
      return adapter.listener;
   }

   public final class FavoriteSearchViewHolder extends RecyclerView.ViewHolder {
      private final View containerView;
      private final ImageView deleteView;
      private final TextView searchNameView;

      public FavoriteSearchViewHolder(View containerView) {
         super(containerView);
         Intrinsics.checkParameterIsNotNull(containerView, "containerView");
         this.containerView = containerView;
         // Both child views are looked up once per holder and reused on every bind.
         this.searchNameView = (TextView)this.containerView.findViewById(ViewIds.searchNameTextView);
         this.deleteView = (ImageView)this.containerView.findViewById(ViewIds.deleteFavSearchImageView);
      }

      /**
       * Runs on every bind, so both click listeners are replaced each time and always carry the
       * model now shown in the row, not one from an earlier binding of a recycled holder.
       */
      public final void bind(final FavoriteSearchModel favoriteSearchModel) {
         Intrinsics.checkParameterIsNotNull(favoriteSearchModel, "favoriteSearchModel");
         TextView searchName = this.searchNameView;
         Intrinsics.checkExpressionValueIsNotNull(searchName, "searchName");
         searchName.setText(favoriteSearchModel.getSearchName());
         // A tap anywhere on the row asks the listener to open the search; the delete icon has its
         // own listener for deletion.
         this.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               FavoriteSearchAdapter.access$getListener$p(FavoriteSearchAdapter.this).onOpenSearch(favoriteSearchModel);
            }
         });
         this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               FavoriteSearchAdapter.access$getListener$p(FavoriteSearchAdapter.this).onDeleteSearch(favoriteSearchModel);
            }
         });
      }
   }
}
