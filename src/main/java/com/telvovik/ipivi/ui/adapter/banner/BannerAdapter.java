/*
 * Interleaves banner rows with a list of data items in a RecyclerView. setBanners and
 * rebuildBannerPositions fill bannersByPosition, a sparse map from adapter position to
 * BannerState, placing banners by each BannerType's steps. getItemCount, getBannerAt and getItem
 * then combine that map with the step rules to decide whether a position is a banner and which
 * data item it maps to. Binding a banner whose state is neither LOADED nor IS_LOADING marks it as
 * loading and hands its position and type to clickListener. Banner sizes are cached per type in
 * getItemViewType, which RecyclerView calls before binding.
 */
package com.telvovik.ipivi.ui.adapter.banner;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.advertising.AdMobBannerModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.data.model.advertising.SizeBanners;
import com.telvovik.ipivi.data.model.advertising.SwapixBannerModel;
import com.telvovik.ipivi.util2.BannerViewHelper;
import com.telvovik.ipivi.ui.adapter.banner.state.BannerLoadState;
import com.telvovik.ipivi.ui.adapter.banner.state.BannerState;
import com.telvovik.ipivi.util.view.DimensionUtils;
import com.google.android.gms.ads.AdSize;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "TooManyFunctions"})
public abstract class BannerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<T> dataSet;
  // Number of rows before the first data item; toAdapterPosition and countBanners use it to
  // convert between step positions and adapter positions.
  private int headerCount;
  private final List<BannerType> bannerTypes;
  // Maps adapter position to banner state, with keys kept sorted as SparseArray does; bannerOffset
  // relies on that order to count the banners before a position.
  private final SparseArray<BannerState> bannersByPosition;
  // Holds a width and height pair per type from calculateRealSize, filled once in getItemViewType;
  // the view holder reads first as width and second as height, in dp.
  private final Map<BannerType, Pair<Integer, Integer>> sizeByType;

  // Receives the adapter position and banner type when a banner row is bound in a state that needs
  // loading; taps do not reach it.
  private kotlin.jvm.functions.Function1<? super Pair<Integer, ? extends BannerType>, Unit> clickListener;

  private final int sideMargin;
  // When set, a type that requires an even count drops one banner if the running banner total is
  // odd (see getItemCount).
  private boolean evenCountOnly;

  // The first state built by setBanners whose type is required; getBannerAt shows it at positions
  // past the end of the data, and setBanners never resets it.
  private BannerState requiredBanner;

  public abstract static class BannerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int getSpanSizeForViewType(int viewType) {
      // View type 102 is the full-width banner type from getItemViewType and takes two spans;
      // every other type takes one.
      if (viewType != 102) {
        return 1;
      }
      return 2;
    }

    /** The ads list screen's name for getSpanSizeForViewType. */
    public final int getBannerSpanSize(int viewType) {
      return getSpanSizeForViewType(viewType);
    }
  }

  public BannerAdapter(
      @NotNull final List<T> dataSet,
      final int sideMargin,
      final int headerCount,
      final boolean evenCountOnly,
      @Nullable final kotlin.jvm.functions.Function1<? super Pair<Integer, ? extends BannerType>, Unit> clickListener) {
    this.dataSet = dataSet;
    this.sideMargin = sideMargin;
    this.headerCount = headerCount;
    this.evenCountOnly = evenCountOnly;
    this.clickListener = clickListener;
    this.bannerTypes = new ArrayList();
    this.bannersByPosition = new SparseArray();
    this.sizeByType = new LinkedHashMap();
  }

  public abstract void onSwapixBannerClick(@NotNull final SwapixBannerModel banner);

  // Recomputes banner slots for the current data size and adds only the slots not already in
  // bannersByPosition, so existing states, loaded or not, are kept. Each new slot holds a state
  // built from the type alone, with no banner model.
  public final void rebuildBannerPositions() {
    if (this.bannerTypes.isEmpty()) {
      return;
    }
    SparseArray<BannerState> tempBannersByPosition = new SparseArray();
    int countItemsWithoutBanners = this.dataSet.size();
    for (BannerType type : this.bannerTypes) {
      final int bannerCount = countBanners(countItemsWithoutBanners, type);
      if (bannerCount > 0) {
        // viewPosition restarts at 0 for each type and grows by getStepByIndex, so the type's
        // slots sit at cumulative step positions.
        int viewPosition = 0;
        for (int i = 0; i < bannerCount; i++) {
          viewPosition += type.getStepByIndex(i);
          BannerState bannerState = BannerState.Companion.of(type);
          insertBanner(tempBannersByPosition, this.toAdapterPosition(viewPosition), bannerState);
        }
      }
      // The next type is counted against the data plus the banners already placed, as getItemCount
      // does.
      countItemsWithoutBanners += bannerCount;
    }
    if (tempBannersByPosition.size() > 0) {
      for (int i = 0; i < tempBannersByPosition.size(); i++) {
        int key = tempBannersByPosition.keyAt(i);
        if (bannersByPosition.get(key) == null) {
          bannersByPosition.put(key, tempBannersByPosition.get(key));
        }
      }
    }
    notifyDataSetChanged();
  }

  public final void setHeaderCount(final int headerCount) {
    this.headerCount = headerCount;
  }

  private int countAllBanners(int offset) {
    int res = 0;
    for (BannerType bannerType: this.bannerTypes) {
      int countBanners = countBanners(offset + res, bannerType);
      res += countBanners;
    }
    return res;
  }

  // Step positions are 1-based: with headerCount 2, step position 5 becomes adapter position 6.
  private int toAdapterPosition(int position) {
    int positionDiff = position - 1;
    return headerCount + positionDiff;
  }

  /**
   * Each banner at index position has given step. Loop through steps and shift to next step
   * until position smaller. For last one simply divide.
   */
  private int countBanners(int position, BannerType bannerType) {
    // Every step except the last adds one banner if (step - 1) more rows remain. The last step
    // repeats, dividing what remains by (step - 1), so the last step must be above 1. Example:
    // headerCount 0, steps [5, 10], position 30: 30 - 4 = 26 gives one banner, then 26 / 9 = 2,
    // for 3 in total.
    int adapterPosition = position - headerCount;
    int countAllBannerSteps =  bannerType.getStepForBanner().length;
    int currentStep = 0;

    int bannerCount = 0;
    // A position at or below headerCount yields zero banners.
    if (adapterPosition > 0) {
      for (int stepInPosition : bannerType.getStepForBanner()) {
        currentStep++;
        int finalStepInPosition = stepInPosition - 1;
        if (currentStep == countAllBannerSteps) {
          bannerCount += (adapterPosition / finalStepInPosition);
        } else {
          adapterPosition = adapterPosition - finalStepInPosition;
          if (adapterPosition >= 0) {
            bannerCount++;
          }
        }
      }
    }
    return bannerCount;
  }

  @Override
  public int getItemCount() {
    int res = this.dataSet.size();
    int bannerCount = 0;
    for (BannerType bannerType : this.bannerTypes) {
      // Each type is counted on the running total, so a later type sees the banners added by
      // earlier ones. The even and required adjustments act on that running bannerCount, not on
      // the current type's share. Example: 7 items, no header, one type with steps [4]: 7 / 3 = 2,
      // giving 9 rows. A required type with no banner that fits still adds 1 row.
      int countBanners = countBanners(res + bannerCount, bannerType);
      bannerCount += countBanners;

      if (evenCountOnly && bannerType.getRequiredEvenCount()) {
        if (bannerCount > 0 && bannerCount % 2 != 0) {
          bannerCount--;
        }
      }
      if (bannerType.getRequired() && bannerCount == 0) {
        bannerCount++;
      }
    }
    res += bannerCount;
    return res;
  }

  public final void setBanners(@NotNull final Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersMap) {
    // Replaces all types and slots; types with empty lists are dropped, and the rest are sorted by
    // getOrder before placement.
    bannerTypes.clear();
    bannersByPosition.clear();
    List<BannerType> typesWithBanners = new ArrayList<>();
    for (Map.Entry<BannerType, ? extends List<? extends BaseBannerModel>> entry : bannersMap.entrySet()) {
      if (!entry.getValue().isEmpty()) {
        typesWithBanners.add(entry.getKey());
      }
    }
    bannerTypes.addAll(CollectionsKt.sortedWith(
        typesWithBanners,
        (Comparator<BannerType>) (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues(first.getOrder(), second.getOrder())));
    for (BannerType bannerType : bannerTypes) {
      List<? extends BaseBannerModel> typedBanners = bannersMap.get(bannerType);
      if (typedBanners == null) {
        continue;
      }
      int viewPosition = 0;
      int index = 0;
      for (BaseBannerModel banner : typedBanners) {
        // Every banner in the list gets a slot at its cumulative step position, even beyond the
        // data; getItemCount decides how many rows exist.
        viewPosition += bannerType.getStepByIndex(index);

        BannerState bannerState = BannerState.Companion.of(banner);
        if (requiredBanner == null && banner.getBannerType().getRequired()) {
          requiredBanner = bannerState;
        }
        // insertBanner moves the slots at or after this key one row further down, so a type placed
        // later pushes earlier types' slots along.
        insertBanner(bannersByPosition, this.toAdapterPosition(viewPosition), bannerState);
        index += 1;
      }
    }
    notifyDataSetChanged();
  }

  // Returns how many banner slots lie before the position, counting the position itself when it is
  // a banner. For a free position, it inserts a placeholder to read its sorted index and then
  // removes it again. Example: keys {4, 9}: position 6 gives 1, and position 9 gives 2.
  private int bannerOffset(int position) {
    int res = 0;
    if (bannersByPosition.get(position) != null) {
      res = bannersByPosition.indexOfKey(position) + 1;
    } else {
      bannersByPosition.put(position, BannerState.Companion.of(BannerType.MAIN_LIST_AD));
      res = bannersByPosition.indexOfKey(position);
      bannersByPosition.remove(position);
    }
    return res;
  }

  private void insertBanner(
      final SparseArray<BannerState> sparseArray, final int key, final BannerState bannerState) {
    boolean isKeyAdded = sparseArray.get(key) != null;

    // Example: keys {4, 5}, insert at 4: 5 moves to 6 and 4 moves to 5 before the new state takes
    // 4, giving {4, 5, 6}. A free key is stored first, and only the keys after it move.
    if (!isKeyAdded) {
      sparseArray.put(key, bannerState);
      shiftBanners(sparseArray, sparseArray.indexOfKey(key), false);
    } else {
      shiftBanners(sparseArray, sparseArray.indexOfKey(key), true);
      sparseArray.put(key, bannerState);
    }
  }

  private void shiftBanners(
      final SparseArray<BannerState> sparseArray, int currentKeyIndex, boolean includeCurrentKey) {
    // Keys move in descending order, from the size read before the loop. Nothing moves when
    // currentKeyIndex is the last index and the current key is not included.
    if (currentKeyIndex < sparseArray.size() - 1 || includeCurrentKey) {
      int nextKeyIndex = includeCurrentKey ? currentKeyIndex : currentKeyIndex + 1;
      int size = sparseArray.size();
      for (int i = size - 1; i >= nextKeyIndex; i--) {
        int nextKey = sparseArray.keyAt(i);
        BannerState bannerState = sparseArray.get(nextKey);
        // Putting key + 1 before removing key never lands on an entry that has not moved yet,
        // because any entry at key + 1 was already moved in the previous step.
        sparseArray.put(nextKey + 1, bannerState);
        sparseArray.remove(nextKey);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    BannerState bannerState = getBannerAt(position);

    if (bannerState != null) {
      BaseBannerModel bannerModel = bannerState.getBanner();
      // A slot whose state has no banner model, as rebuildBannerPositions creates, falls through
      // to the base view type.
      if (bannerModel != null) {
        int viewType;
        if (bannerModel.getBannerType().getSizeBanners() == SizeBanners.SMALL) {
          // The size is cached at the first position of each type and is not recomputed later.
          // Resources.getSystem() gives the whole display width, so a small banner gets half of it
          // in dp, minus sideMargin.
          cacheSize(bannerModel.getBannerType(), () -> {
            Resources resources = Resources.getSystem();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int width = DimensionUtils.pxToDp(displayMetrics.widthPixels) / 2;
            return width - sideMargin;
          });
          viewType = 101;
        } else {
          cacheSize(bannerModel.getBannerType(), () -> {
            Resources resources = Resources.getSystem();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            return DimensionUtils.pxToDp(displayMetrics.widthPixels);
          });
          viewType = 102;
        }

        return viewType;
      }
    }
    return super.getItemViewType(position);
  }

  private void cacheSize(final BannerType bannerType, final kotlin.jvm.functions.Function0<Integer> sizeSupplier) {
    if (sizeByType.get(bannerType) == null) {
      sizeByType.put(bannerType,bannerType.getSizeBanners().calculateRealSize(sizeSupplier.invoke()));
    }
  }

  private BannerState getBannerAt(int position) {
    BannerState bannerState = bannersByPosition.get(position);
    if (bannerState == null && requiredBanner != null) {
      // Example: no header, 5 items and one required slot at 9 (step 10). getItemCount gives 6
      // rows, and position 5 yields 5 - 0 - 0 = 5, which is not below 5, so the required banner
      // fills that row.
      int diff = position - headerCount - bannerOffset(position);
      if (diff >= dataSet.size()) {
        // possible case when we need show required banner instead of data
        bannerState = requiredBanner;
      }
    }
    return bannerState;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type inflates the banner layout and returns a BannerViewHolder.
    View itemView = LayoutInflater.from(parent.getContext())
                                  .inflate(com.swapix.pl.R.layout.ad_mob_item_layout, parent, false);
    return new BannerViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BannerAdapter.BannerViewHolder) {
      BannerState bannerState = getBannerAt(position);
      BannerViewHolder bannerVh = (BannerViewHolder) holder;
      // bindBannerType runs first, resetting the background, children, click listener and size
      // left by the previous bind.
      bannerVh.bindBannerType(bannerState != null && bannerState.getBanner() != null
                              ? bannerState.getBanner().getBannerType() : null);
      if (bannerState != null) {
        switch (bannerState.getState()) {
          case LOADED:
            BaseBannerModel banner = bannerState.getBanner();
            if (banner instanceof AdMobBannerModel) {
              bannerVh.bindAdMobBanner((AdMobBannerModel)banner);
            } else if (banner instanceof SwapixBannerModel) {
              bannerVh.bindSwapixBanner((SwapixBannerModel)banner);
            }
            break;
          case IS_LOADING:
            ((BannerViewHolder) holder).getPlaceForBanner().removeAllViews();
            break;
          default:
            // The state becomes IS_LOADING before the listener runs, so rebinding while a request
            // is pending only clears the slot. Any other state, including ERROR_LOAD from
            // markLoadFailed, asks again on the next bind.
            bannerState.setState(BannerLoadState.IS_LOADING);
            kotlin.jvm.functions.Function1 listener = this.clickListener;
            if (listener != null) {
              listener.invoke(new Pair<>(position, bannerState.getBanner().getBannerType()));
            }
            break;
        }
      }
    }
  }

  public final T getItem(int i) {
    T result;
    // offset counts the banner slots at or before i; with keys {4} and i = 6, this reads dataSet
    // item 5. headerCount is not subtracted here.
    int offset = bannerOffset(i);
    if (offset > 0) {
      result = this.dataSet.get(i - offset);
    } else {
      result = this.dataSet.get(i);
    }
    return result;
  }

  protected final List<T> getDataSet() {
    return dataSet;
  }

  public final class BannerViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout placeForBanner;
    private final RelativeLayout globalView;

    public BannerViewHolder(View itemView) {
      super(itemView);
      this.globalView = itemView.findViewById(ViewIds.globalView);
      this.placeForBanner = itemView.findViewById(ViewIds.placeForBanner);
    }

    public final RelativeLayout getPlaceForBanner() {
      return placeForBanner;
    }

    public final void bindAdMobBanner(@NotNull AdMobBannerModel nativeBanner) {
      Pair pair = sizeByType.get(nativeBanner.getBannerType());
      if (pair == null) {
        pair =  new Pair(0, 0);
      }
      // An uncached type gives a 0 by 0 AdSize. The background turns transparent only inside the
      // callback handed to addAdMobBanner.
      AdSize adSize = new AdSize(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
      BannerViewHelper.INSTANCE
          .addAdMobBanner(placeForBanner, adSize, nativeBanner, () -> {
            this.globalView.setBackgroundColor(
                ContextCompat.getColor(
                    this.getPlaceForBanner().getContext(), android.R.color.transparent));
            return Unit.INSTANCE;
          });

    }

    public final void bindBannerType(@Nullable final BannerType bannerType) {
      // Resets the row to the gray placeholder and sizes the container in pixels from the cached
      // dp pair, so the slot has its final size before any content arrives.
      this.globalView.setBackgroundColor(
          ContextCompat.getColor(
              this.itemView.getContext(), com.swapix.pl.R.color.warm_gray_color));
      this.placeForBanner.removeAllViews();
      this.globalView.setOnClickListener(null);
      if (bannerType != null) {

        Pair pair = sizeByType.get(bannerType);
        if (pair == null) {
          pair =  new Pair(0, 0);
        }

        ViewGroup.LayoutParams lp = this.placeForBanner.getLayoutParams();
        lp.height = DimensionUtils.dpToPx(((Number) pair.getSecond()).intValue());
        lp.width = DimensionUtils.dpToPx(((Number) pair.getFirst()).intValue());
        this.placeForBanner.setLayoutParams(lp);
        this.placeForBanner.invalidate();
      }
    }

    public final void bindSwapixBanner(@NotNull SwapixBannerModel banner) {
      BannerViewHelper.INSTANCE.addSwapixBanner(placeForBanner, banner);
      this.globalView.setBackgroundColor(
          ContextCompat.getColor(
              this.itemView.getContext(), android.R.color.transparent));
      // Taps anywhere on the row go to onSwapixBannerClick; bindBannerType clears this listener on
      // the next bind.
      this.globalView.setOnClickListener(
          (v) -> {
            BannerAdapter.this.onSwapixBannerClick(banner);
          });
    }
  }

  public final int positionOf(final T dataItem) {
    // Returns indexOf's negative result for a missing item; otherwise adds the banners that fit
    // before that data index. headerCount is not added here, so callers such as updateItem add it.
    final int actualDataPosition = this.dataSet.indexOf(dataItem);
    if (actualDataPosition < 0) {
      return actualDataPosition;
    }
    return actualDataPosition + countAllBanners(actualDataPosition);
  }

  public final void updateItem(final T dataItem, @NotNull final Object payload) {
    final int dataPosition = this.dataSet.indexOf(dataItem);
    final int dataItemPosition = positionOf(dataItem);
    if(dataPosition >= 0 && dataItemPosition >= 0) {
      // Removing and re-adding at the same index stores the passed instance in place of the equal
      // one that indexOf found.
      this.dataSet.remove(dataPosition);
      this.dataSet.add(dataPosition,dataItem);
      notifyItemChanged(dataItemPosition + this.headerCount, payload);
    }
  }

  public final void replaceBanner(final int position, @NotNull final BaseBannerModel newBanner) {
    BannerState bannerState = bannersByPosition.get(position);
    // Only an existing slot is replaced; a position with no entry is ignored.
    if ( bannerState != null) {
      bannersByPosition.put(position, BannerState.Companion.of(newBanner));
      notifyItemChanged(position);
    }
  }

  public void removeItem(final T dataItem) {
    final int dataPosition = this.dataSet.indexOf(dataItem);
    final int dataItemPosition = positionOf(dataItem);
    if (dataPosition >= 0 && dataItemPosition >= 0)  {
      final int oldCount = this.getItemCount();
      this.dataSet.remove(dataPosition);
      notifyItemRemoved(dataItemPosition + this.headerCount);
      // A drop of more than one row means a banner no longer fits. When the count falls by two,
      // the old last row's index equals the new count, so that index is also reported as removed.
      if (oldCount - this.getItemCount() > 1) {
        notifyItemRemoved(this.getItemCount());
      }
      notifyItemRangeChanged(dataItemPosition + this.headerCount, this.getItemCount());
    }
  }

  public final void markLoadFailed(int adapterPosition) {
    BannerState bannerState = bannersByPosition.get(adapterPosition);
    // Only explicit slots change state; the required banner that getBannerAt shows past the data
    // has no entry here and stays as it is.
    if (bannerState != null) {
      bannerState.setState(BannerLoadState.ERROR_LOAD);
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
