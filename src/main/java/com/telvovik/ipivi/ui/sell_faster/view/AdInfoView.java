/*
 * Builds an ad row in code: a 48 dp photo, a weighted column with the name and price, and a hidden
 * spinner. setCurrentAd fills the row and ends any loading state, and setLoadingState swaps the
 * texts for the spinner. The click handler set up in the constructor reads whichever ad was set
 * last. A tap does nothing until both an ad with an id and a listener are present.
 */
package com.telvovik.ipivi.ui.sell_faster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.PhotoModel;
import com.telvovik.ipivi.util.MoneyFormatter;
import com.telvovik.ipivi.util2.ImageLoaderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ad a screen is about (the one being promoted, or the one a chat is about): its first photo,
 * name and price. A tap hands the ad's id to the listener.
 */
public class AdInfoView extends LinearLayout {
    private final SimpleDraweeView photo;
    private final TextView name;
    private final TextView price;
    private final ProgressBar progress;
    private AdModel ad;
    private Function1<? super Long, Unit> onAdClickListener;

    public AdInfoView(Context context) {
        this(context, null);
    }

    public AdInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts dp to pixels and truncates: at density 1.33, 8 × 1.33 = 10.64 becomes 10 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        photo = new SimpleDraweeView(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(photo, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        name = new TextView(context);
        price = new TextView(context);
        texts.addView(name);
        texts.addView(price);
        // Zero width with weight 1 gives the texts all the space left after the photo and the
        // spinner.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> {
            // The id stays a Long, so a null id is caught by the check below instead of failing on
            // unboxing.
            Long id = ad != null ? ad.getId() : null;
            if (id != null && onAdClickListener != null) {
                onAdClickListener.invoke(id);
            }
        });
    }

    public final void setCurrentAd(AdModel ad) {
        this.ad = ad;
        setLoadingState(false);
        // ad is dereferenced without a check, so setCurrentAd(null) throws here.
        name.setText(ad.getName());
        // A null cost shows an empty price instead of formatted money.
        price.setText(ad.getCost() != null ? MoneyFormatter.Companion.formatMoney(getContext(), ad.getCost()) : "");
        List<PhotoModel> photos = ad.getPhotos();
        // Only the first photo is shown; a null or empty list passes null to the loader.
        ImageLoaderKt.loadProgressiveImage(photo, photos != null && !photos.isEmpty() ? photos.get(0).getPhoto() : null);
    }

    public final void setOnAdClickListener(Function1<? super Long, Unit> listener) {
        this.onAdClickListener = listener;
    }

    /** While loading, the spinner shows in place of the ad's texts. */
    public final void setLoadingState(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the texts' space, so the row keeps its width while
        // loading.
        name.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        price.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }
}
