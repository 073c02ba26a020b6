/*
 * Shows items as radio-button rows, each labelled through the subclass's getLabel. Clicking a row
 * that is not the current selection stores it, redraws that row and the previously selected row,
 * and passes the item to the optional listener. Clicking the selected row again does nothing.
 * Selection is compared with equals, so equal items share a checked state.
 */
package com.telvovik.ipivi.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleChoiceAdapter<T> extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

  private final List<T> items;
  /**
   * Null until the first click. replaceItems does not reset it, so a selection can outlive a list
   * swap.
   */
  private T selectedItem;
  private final OnItemSelectedListener<T> listener;

  public abstract String getLabel(T selectedValue);

  public SingleChoiceAdapter(List<T> mDataSet, OnItemSelectedListener<T> listener) {
    this.items = mDataSet;
    this.listener = listener;
  }

  public SingleChoiceAdapter() {
    // Mask 3 takes both defaults: an empty ArrayList and no listener.
    this(null, null, 3, null);
  }

  // Default-arguments constructor: each set bit of the mask takes the default for that argument.
  public SingleChoiceAdapter(List list, OnItemSelectedListener onItemSelectedListener, int i, DefaultConstructorMarker constructorMarker) {
    this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? null : onItemSelectedListener);
  }

  public static final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    private RadioButton radioButton;
    private TextView textView;

    public SingleChoiceViewHolder(View itemView) {
      super(itemView);
      View findView = itemView.findViewById(R.id.reportRadio);
      this.radioButton = (RadioButton)findView;
      View findView2 = itemView.findViewById(R.id.reportText);
      this.textView = (TextView)findView2;
    }

    public final RadioButton getRadioButton() {
      return this.radioButton;
    }

    public final TextView getTextView() {
      return this.textView;
    }
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(final SingleChoiceViewHolder holder, final int position) {
    final T item = this.items.get(position);
    // Null-safe equality; with no selection, every button is unchecked.
    holder.getRadioButton().setChecked(this.selectedItem != null && Intrinsics.areEqual(this.selectedItem, item));
    holder.getTextView().setText(getLabel(item));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        int indexOf;
        // Re-clicking the selected item does nothing, and the listener is not called.
        if (SingleChoiceAdapter.this.selectedItem == null || !Intrinsics.areEqual(SingleChoiceAdapter.this.selectedItem, (Object)item)) {
          if (SingleChoiceAdapter.this.selectedItem != null) {
            // The index is looked up before selectedItem changes, so the old row can be redrawn
            // unchecked. It is -1 when nothing was selected or the old item is no longer in the
            // list.
            indexOf = SingleChoiceAdapter.this.items.indexOf(SingleChoiceAdapter.this.selectedItem);
          } else {
            indexOf = -1;
          }
          SingleChoiceAdapter.this.selectedItem = (T)item;
          SingleChoiceAdapter.this.notifyItemChanged(position);
          if (indexOf >= 0) {
            SingleChoiceAdapter.this.notifyItemChanged(indexOf);
          }
          OnItemSelectedListener<T> onItemSelectedListener = SingleChoiceAdapter.this.listener;
          if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item);
          }
        }
      }
    });
  }

  public final void replaceItems(List<? extends T> list) {
    this.items.clear();
    // A null or empty list just empties the adapter.
    if (list != null && !list.isEmpty()) {
      this.items.addAll(list);
    }
    notifyDataSetChanged();
  }

  @Override
  public SingleChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_report_layout, viewGroup, false);
    return new SingleChoiceViewHolder(inflate);
  }

  public final T getSelectedItem() {
    return this.selectedItem;
  }
}
