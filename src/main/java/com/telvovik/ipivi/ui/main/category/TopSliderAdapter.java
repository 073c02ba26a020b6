/*
 * Shows one row per MainSliderModel, with the item's text and a progressively loaded image, and
 * reports a tapped row's model to a click callback. Each holder installs its click listener once,
 * when it is created, and bindModel records the model, so a tap reports the model bound most
 * recently. The item list is kept by reference and its size is the row count.
 */
package com.telvovik.ipivi.ui.main.category;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ImageLoaderKt;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.generic.RoundingParams;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TopSliderAdapter extends RecyclerView.Adapter<TopSliderAdapter.SliderViewHolder> {
    /**
     * Read through getOnItemClick at tap time rather than captured by the holder.
     */
    private kotlin.jvm.functions.Function1<? super MainSliderModel, Unit> onItemClick;

    private final List<MainSliderModel> items;

    public TopSliderAdapter(List<MainSliderModel> items, kotlin.jvm.functions.Function1<? super MainSliderModel, Unit> onMainTopModelItemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onMainTopModelItemClick, "onMainTopModelItemClick");
        this.items = items;
        this.onItemClick = onMainTopModelItemClick;
    }

    @Override
    public int getItemCount() {
        // Rows match the list one to one; an empty list gives no rows.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TopSliderAdapter.SliderViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bindModel((MainSliderModel) this.items.get(i));
    }

    @Override
    public TopSliderAdapter.SliderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_main, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new TopSliderAdapter.SliderViewHolder(view);
    }

    /**
     * The cast narrows the stored wildcard type; the function is only ever passed a
     * MainSliderModel.
     */
    public final kotlin.jvm.functions.Function1<MainSliderModel, Unit> getOnItemClick() {
        return (kotlin.jvm.functions.Function1<MainSliderModel, Unit>) this.onItemClick;
    }

    /**
     * A ViewHolder for top sliders.
     */
    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        private final TextView nameView;
        private final SimpleDraweeView imageView;
        /**
         * Null until the first bindModel call, a case that getMainSliderModel turns into an
         * exception.
         */
        private MainSliderModel mainSliderModel;

        public SliderViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkParameterIsNotNull(containerView, "containerView");
            this.containerView = containerView;
            this.nameView = (TextView) this.containerView.findViewById(ViewIds.topNameTextView);
            this.imageView = (SimpleDraweeView) this.containerView.findViewById(ViewIds.topImageView);
            // Installed once per holder. It reads the current model at tap time, so reusing the
            // holder for another item needs no new listener.
            this.containerView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            TopSliderAdapter.this.getOnItemClick().invoke(TopSliderAdapter.SliderViewHolder.getMainSliderModel(TopSliderAdapter.SliderViewHolder.this));
                            return;
                        }
                    }
            );
        }

        /**
         * Throws the uninitialized-property exception instead of returning null when a row is
         * tapped before any bind; the trailing throw null is never reached.
         */
        public static final MainSliderModel getMainSliderModel(TopSliderAdapter.SliderViewHolder holder) {
            MainSliderModel model = holder.mainSliderModel;
            if (model != null) {
                return model;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainSliderModel");
                throw null;
            }
        }

        public final void bindModel( MainSliderModel mainSliderModel) {
            Intrinsics.checkParameterIsNotNull(mainSliderModel, "mainSliderModel");
            // The model is stored before the views are filled, so the click listener reports the
            // item now on screen.
            this.mainSliderModel = mainSliderModel;
            // On API 19 the image gets a zero-radius rounding and the label extra bottom padding.
            if (Build.VERSION.SDK_INT == 19) {
                RoundingParams rounding = RoundingParams.fromCornersRadius(0.0F);
                SimpleDraweeView draweeView = this.imageView;
                Intrinsics.checkExpressionValueIsNotNull(draweeView, "topImageView");
                com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(this.containerView.getResources());
                builder.setRoundingParams(rounding);
                draweeView.setHierarchy(builder.build());
                this.nameView.setPadding(0, 0, 0, 32);
            }

            // Text and image are set on every bind, so a recycled row does not keep the previous
            // item's content.
            TextView topNameTextView = this.nameView;
            Intrinsics.checkExpressionValueIsNotNull(topNameTextView, "topNameTextView");
            topNameTextView.setText(mainSliderModel.getText());
            SimpleDraweeView topImageView = this.imageView;
            Intrinsics.checkExpressionValueIsNotNull(topImageView, "topImageView");
            ImageLoaderKt.loadProgressiveImage(topImageView, mainSliderModel.getImage());
        }
    }
}
