/*
 * A RelativeLayout that inflates a price layout and, on each setPrice call, fills and toggles
 * three text views: one for the current price and two alternative slots for the struck-through
 * full price. Text colors and orientation are read from styled attributes in the constructor, and
 * later setters only store values that the next setPrice call reads. Views are found through a
 * lazily built id cache. Prices are formatted by the shared money formatter, and the current price
 * is wrapped in a sell-faster string resource.
 */
package com.telvovik.ipivi.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.StyleableAttrs;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util3.CouponDiscountCalculator;
import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Shows either a price or a discounted price, in vertical or horizontal style.
 * <p>
 * Call {@code setPrice} with a zero discount percent to show a single price without a discount,
 * or with a non-zero one to show both the full and the discounted price in the chosen orientation.
 */
public final class DiscountPriceView extends RelativeLayout {

  /**
   * Lazily created map from view id to the view found for it; filled by findCachedView and never
   * cleared.
   */
  private HashMap _$_findViewCache;
  /** Default color of all texts: {@code android.R.color.black}. */
  private final int defaultColor;
  private int textColorNoDiscount;
  private int textColorDiscount;
  private int textColorDiscountFullPrice;
  /**
   * Chooses which slot holds the struck full price in showDiscountPrice, the only place it is
   * read.
   */
  private boolean verticalOrientation;

  public DiscountPriceView(Context context) {
    // Mask 6 sets both default bits, so attrs becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  public DiscountPriceView(Context context, AttributeSet attrs) {
    // Mask 4 defaults only defStyleAttr to 0 and keeps the given attrs.
    this(context, attrs, 0, 4, null);
  }

  public DiscountPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.defaultColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.black);
    this.textColorNoDiscount = defaultColor;
    this.textColorDiscount = defaultColor;
    this.textColorDiscountFullPrice = defaultColor;

    // The layout is inflated before the attributes are read, and it supplies the child views that
    // later calls look up by id.
    RelativeLayout.inflate(context, R.layout.view_discount_price, this);

    Resources.Theme theme = context.getTheme();
    // Indices 0 to 3 are positions in the StyleableAttrs.DiscountPriceView array, so reordering
    // that array changes which value each line reads; the constructor's defStyleAttr is not passed
    // here.
    TypedArray array = theme.obtainStyledAttributes(attrs, StyleableAttrs.DiscountPriceView, 0, 0);
    try {
      this.verticalOrientation = array.getBoolean(0, false);

      // Any color missing from the XML falls back to black, matching the field defaults set above.
      this.textColorNoDiscount = array.getColor(3, this.defaultColor);
      this.textColorDiscount = array.getColor(1, this.defaultColor);
      this.textColorDiscountFullPrice = array.getColor(2, this.defaultColor);
    } finally {
      // Recycling in finally returns the TypedArray even if reading an attribute throws.
      array.recycle();
    }
  }

  // Kotlin default-arguments constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
  public DiscountPriceView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  // shows just the price when there is no discount
  private final void showSinglePrice(long price) {
    TextView servicePriceWithDiscount = (TextView) findCachedView(ViewIds.servicePriceWithDiscount);
    Intrinsics.checkExpressionValueIsNotNull(servicePriceWithDiscount, "servicePriceWithDiscount");
    // Both discount-only slots are hidden so that a previous discounted display does not stay on
    // screen.
    ViewExtensionsKt.hide(servicePriceWithDiscount);

    TextView verticalServicePrice = (TextView) findCachedView(ViewIds.verticalServicePrice);
    Intrinsics.checkExpressionValueIsNotNull(verticalServicePrice, "verticalServicePrice");
    ViewExtensionsKt.hide(verticalServicePrice);

    TextView servicePrice = (TextView) findCachedView(ViewIds.servicePrice);
    Intrinsics.checkExpressionValueIsNotNull(servicePrice, "servicePrice");
    servicePrice.setText(formatSellFasterText(price));
    ((TextView) findCachedView(ViewIds.servicePrice)).setTextColor(this.textColorNoDiscount);

    TextView servicePrice1 = (TextView) findCachedView(ViewIds.servicePrice);
    Intrinsics.checkExpressionValueIsNotNull(servicePrice1, "servicePrice");
    // In horizontal discount mode this same view carries the struck full price, so the strike must
    // be removed when switching back to a single price.
    this.setStrikeThrough(servicePrice1, false);

    TextView servicePrice2 = (TextView) findCachedView(ViewIds.servicePrice);
    Intrinsics.checkExpressionValueIsNotNull(servicePrice2, "servicePrice");
    ViewExtensionsKt.invisible$default(servicePrice2, false, 1, null);
  }

  private final void showDiscountPrice(long price, long discountPrice) {
    TextView servicePriceWithDiscount = (TextView) findCachedView(ViewIds.servicePriceWithDiscount);
    Intrinsics.checkExpressionValueIsNotNull(servicePriceWithDiscount, "servicePriceWithDiscount");
    // The discounted amount uses the sell-faster template, while the full price uses plain money
    // text.
    ViewExtensionsKt.invisible$default(servicePriceWithDiscount, false, 1, null);

    TextView servicePriceWithDiscount2 = (TextView) findCachedView(ViewIds.servicePriceWithDiscount);
    Intrinsics.checkExpressionValueIsNotNull(servicePriceWithDiscount2, "servicePriceWithDiscount");
    servicePriceWithDiscount2.setText(formatSellFasterText(discountPrice));
    ((TextView) findCachedView(ViewIds.servicePriceWithDiscount)).setTextColor(this.textColorDiscount);

    TextView priceWithoutDiscount;
    // Vertical mode puts the full price in the separate vertical slot and hides servicePrice;
    // horizontal mode does the reverse and reuses servicePrice.
    if (this.verticalOrientation) {
      TextView verticalServicePrice = (TextView) findCachedView(ViewIds.verticalServicePrice);
      Intrinsics.checkExpressionValueIsNotNull(verticalServicePrice, "verticalServicePrice");
      ViewExtensionsKt.invisible$default(verticalServicePrice, false, 1, null);

      TextView servicePrice = (TextView) findCachedView(ViewIds.servicePrice);
      Intrinsics.checkExpressionValueIsNotNull(servicePrice, "servicePrice");
      ViewExtensionsKt.hide(servicePrice);

      TextView verticalServicePrice2 = (TextView) findCachedView(ViewIds.verticalServicePrice);
      Intrinsics.checkExpressionValueIsNotNull(verticalServicePrice2, "verticalServicePrice");
      verticalServicePrice2.setText(formatPrice(price));
      ((TextView) findCachedView(ViewIds.verticalServicePrice)).setTextColor(this.textColorDiscountFullPrice);

      priceWithoutDiscount = (TextView) findCachedView(ViewIds.verticalServicePrice);
      Intrinsics.checkExpressionValueIsNotNull(priceWithoutDiscount, "verticalServicePrice");
    } else {
      TextView verticalServicePrice3 = (TextView) findCachedView(ViewIds.verticalServicePrice);
      Intrinsics.checkExpressionValueIsNotNull(verticalServicePrice3, "verticalServicePrice");
      ViewExtensionsKt.hide(verticalServicePrice3);

      TextView servicePrice3 = (TextView) findCachedView(ViewIds.servicePrice);
      Intrinsics.checkExpressionValueIsNotNull(servicePrice3, "servicePrice");
      ViewExtensionsKt.invisible$default(servicePrice3, false, 1, null);

      TextView servicePrice4 = (TextView) findCachedView(ViewIds.servicePrice);
      Intrinsics.checkExpressionValueIsNotNull(servicePrice4, "servicePrice");
      servicePrice4.setText(formatPrice(price));
      ((TextView) findCachedView(ViewIds.servicePrice)).setTextColor(this.textColorDiscountFullPrice);

      priceWithoutDiscount = (TextView) findCachedView(ViewIds.servicePrice);
      Intrinsics.checkExpressionValueIsNotNull(priceWithoutDiscount, "servicePrice");
    }
    // Only the chosen full-price slot is struck; the other slot was hidden, and servicePrice loses
    // its strike on the next single-price call.
    setStrikeThrough(priceWithoutDiscount, true);
  }

  private final void setStrikeThrough(TextView $receiver, boolean addStrike) {
    // OR sets the strike bit and AND with its complement clears it, leaving every other paint flag
    // unchanged.
    $receiver.setPaintFlags((addStrike ? $receiver.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                                       : $receiver.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
  }

  private final String formatPrice(long price) {
    MoneyFormatter.Companion companion = MoneyFormatter.Companion;
    Context context = getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    return companion.formatMoney(context, price);
  }

  private final String formatSellFasterText(long price) {
    // The formatted money string fills the placeholder of the sell_faster_price resource.
    String string = getContext().getString(R.string.sell_faster_price, this.formatPrice(price));
    Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026PriceWithCurrency(price))");
    return string;
  }

  public View findCachedView(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View v = (View)this._$_findViewCache.get(id);
    // A null result is stored but still misses on the next get, so an id absent from the layout is
    // searched for again each time.
    if (v == null) {
      v = this.findViewById(id);
      this._$_findViewCache.put(id, v);
    }
    return v;
  }

  public final void setPrice(long price, int discountPercent) {
    // Zero selects the plain display; any other value, negative included, goes to the discount
    // calculator together with the full price.
    if (discountPercent == 0) {
      this.showSinglePrice(price);
    } else {
      this.showDiscountPrice(price, CouponDiscountCalculator.INSTANCE.getPercentageDiscountedCost(price, discountPercent));
    }
  }

  public final int getTextColorDiscount() {
    return this.textColorDiscount;
  }

  public final int getTextColorDiscountFullPrice() {
    return this.textColorDiscountFullPrice;
  }

  public final int getTextColorNoDiscount() {
    return this.textColorNoDiscount;
  }

  /**
   * The color and orientation setters only store the value; nothing changes on screen until the
   * next setPrice call.
   */
  public final void setTextColorDiscount(int textColorDiscount) {
    this.textColorDiscount = textColorDiscount;
  }

  public final void setTextColorDiscountFullPrice(int textColorDiscountFullPrice) {
    this.textColorDiscountFullPrice = textColorDiscountFullPrice;
  }

  public final void setTextColorNoDiscount(int textColorNoDiscount) {
    this.textColorNoDiscount = textColorNoDiscount;
  }

  public final void setVerticalOrientation(boolean verticalOrientation) {
    this.verticalOrientation = verticalOrientation;
  }

}
