/*
 * RecyclerView adapter listing coupons, with an optional null first row that stands for choosing
 * no coupon. setCoupons replaces the whole list, addOrUpdateCoupon edits one item, and
 * setSelectedCoupon moves the radio check. Binding greys out inactive coupons and reports a tap on
 * any other coupon to the onCouponSelected callback. A tap never changes the selection by itself;
 * only setSelectedCoupon does.
 */
package com.telvovik.ipivi.ui.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.data.model.coupon.CouponModel;
import com.swapix.pl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * Compared by equality with each row in onBindViewHolder; null matches the "no coupon" row.
     */
    private CouponModel selectedCoupon;
    /**
     * The list given to the constructor is kept as is and edited in place by setCoupons and
     * addOrUpdateCoupon.
     */
    private final List<CouponModel> mDataSet;
    /**
     * When true, setCoupons puts a null row first and each view holder shows its radio button.
     */
    private final boolean allowNone;
    /**
     * May be null, in which case taps are ignored.
     */
    private final Function1<? super CouponModel, Unit> onCouponSelected;

    /**
     * No null row and no listener: rows can be shown, but taps report nothing.
     */
    public CouponAdapter() {
        this(new ArrayList<>(), false, null);
    }

    public CouponAdapter(List<CouponModel> mDataSet, boolean allowNone,
            Function1<? super CouponModel, Unit> onCouponSelected) {
        this.mDataSet = mDataSet;
        this.allowNone = allowNone;
        this.onCouponSelected = onCouponSelected;
    }

    /**
     * Default-argument bridge: bit 1 of the mask means the list was omitted and starts empty.
     */
    public CouponAdapter(List<CouponModel> mDataSet, boolean allowNone,
            Function1<? super CouponModel, Unit> onCouponSelected, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : mDataSet, allowNone, onCouponSelected);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public final void addOrUpdateCoupon(CouponModel coupon) {
        // Lookup uses equals, so a coupon equal to a listed one replaces it in place; e.g. with
        // [A, B] and an updated B, index 1 is replaced and only row 1 is rebound. Any other coupon
        // is inserted at position 0, ahead of the null row if there is one.
        int index = mDataSet.indexOf(coupon);
        if (index >= 0) {
            mDataSet.remove(index);
            mDataSet.add(index, coupon);
            notifyItemChanged(index);
            return;
        }
        mDataSet.add(0, coupon);
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CouponModel coupon = mDataSet.get(position);
        View itemView = holder.itemView;
        Context context = itemView.getContext();
        // A null entry is the "no coupon" option, which is always selectable.
        boolean active;
        if (coupon != null) {
            active = coupon.isActive();
        } else {
            active = true;
        }
        // Checked when the row equals the current selection, so the null row is checked while
        // selectedCoupon is null.
        holder.getSelectedButton().setChecked(Intrinsics.areEqual(selectedCoupon, coupon));
        boolean activeForClick = active;
        holder.itemView.setOnClickListener(view -> {
            // The selection is read at tap time, not bind time, so tapping the already selected
            // row or an inactive one does nothing.
            if (activeForClick && !Intrinsics.areEqual(coupon, getSelectedCoupon())) {
                Function1<? super CouponModel, Unit> listener = onCouponSelected;
                if (listener != null) {
                    listener.invoke(coupon);
                }
            }
        });
        holder.getCodeView().setEnabled(active);
        holder.getDescriptionView().setEnabled(active);
        // Inactive coupons get an error icon at the end of the code text; active rows drop any
        // drawable left over from a recycled inactive row.
        if (active) {
            ViewExtensionsKt.removeDrawables(holder.getCodeView());
        } else {
            ViewExtensionsKt.setEndDrawable(holder.getCodeView(), R.drawable.ic_error_outline_24dp);
        }
        String code;
        // The null row, or a coupon without a code or description, falls back to the
        // coupon_disable and coupon_disable_description strings.
        if (coupon == null || (code = coupon.getCode()) == null) {
            code = context.getString(R.string.coupon_disable);
        }
        holder.getCodeView().setText(code);
        String description;
        if (coupon == null || (description = coupon.getDescription()) == null) {
            description = context.getString(R.string.coupon_disable_description);
        }
        holder.getDescriptionView().setText(description);
    }

    public final void setCoupons(List<CouponModel> newData) {
        mDataSet.clear();
        // An empty result leaves the list empty even with allowNone, so a lone "no coupon" row
        // never appears; with allowNone and [A, B] the list becomes [null, A, B], 3 items.
        if (!newData.isEmpty()) {
            if (allowNone) {
                mDataSet.add(null);
            }
            mDataSet.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_info_layout, parent, false);
        return new CouponViewHolder(view, allowNone);
    }

    public final void setSelectedCoupon(CouponModel coupon) {
        // Both positions are found before the field changes, so the old row is rebound unchecked
        // and the new one checked; a coupon not in the list gives -1 and is skipped.
        int previous = mDataSet.indexOf(selectedCoupon);
        int current = mDataSet.indexOf(coupon);
        this.selectedCoupon = coupon;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (current >= 0) {
            notifyItemChanged(current);
        }
    }

    public final CouponModel getSelectedCoupon() {
        return selectedCoupon;
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton selectedButton;
        private final TextView codeView;
        private final TextView descriptionView;

        public CouponViewHolder(View itemView, boolean showRadio) {
            super(itemView);
            selectedButton = (RadioButton) itemView.findViewById(ViewIds.couponSelected);
            codeView = (TextView) itemView.findViewById(ViewIds.couponCode);
            descriptionView = (TextView) itemView.findViewById(ViewIds.couponDescription);
            // The radio button's visibility follows showRadio, which the adapter passes as
            // allowNone.
            ViewExtensionsKt.show(selectedButton, showRadio);
        }

        public final TextView getCodeView() {
            return codeView;
        }

        public final TextView getDescriptionView() {
            return descriptionView;
        }

        public final RadioButton getSelectedButton() {
            return selectedButton;
        }
    }
}
