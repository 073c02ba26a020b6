/*
 * Shows a list of hint strings in a RecyclerView and reports a tapped hint to a listener. Each
 * holder is inflated from item_quick_contact_hint. bind takes the string at the given position
 * from the constructor's list, puts it in the quickContactHintText view, and attaches a click
 * handler that passes that string to OnHintClickListener. The list is kept without copying, and
 * getItemCount reads its size on each call.
 */
package com.telvovik.ipivi.presenter.view.quickcontact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.ViewIds;
import com.swapix.pl.R;

import java.util.List;

public final class QuickContactHintAdapter extends RecyclerView.Adapter<QuickContactHintAdapter.QuickContactHintViewHolder> {

	private final OnHintClickListener listener;
	private final List<String> items;

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(QuickContactHintViewHolder holder, int i) {
		holder.bind(i);
	}

	@Override public QuickContactHintViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// attachToRoot is false, so the parent supplies layout parameters while the RecyclerView
		// adds the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_contact_hint, parent, false);
		return new QuickContactHintViewHolder(view);
	}

	public interface OnHintClickListener {
		void onHintClick(String str);
	}

	public final class QuickContactHintViewHolder extends RecyclerView.ViewHolder {
		private final View itemView;

		public QuickContactHintViewHolder(View view) {
			super(view);
			this.itemView = view;
		}

		/**
		 * @param adapterPosition позиція елемента в адаптері
		 */
		public final void bind(int adapterPosition) {
			// The hint is read at bind time and captured by the click handler, so a click reports
			// the string from the last bind even if the list changed afterwards.
			String hint = items.get(adapterPosition);

			TextView hintText = itemView.findViewById(ViewIds.quickContactHintText);
			hintText.setText(hint);

			this.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View clickedView) {
					listener.onHintClick(hint);
				}
			});
		}

	}

	public QuickContactHintAdapter(List<String> items, OnHintClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

}
