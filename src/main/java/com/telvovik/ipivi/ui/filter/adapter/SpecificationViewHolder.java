/*
 * Holds one RecyclerView row's title and value TextViews, looked up by id once in the constructor,
 * so binding code reuses them through the two getters instead of searching the view again.
 */
package com.telvovik.ipivi.ui.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;

public final class SpecificationViewHolder extends RecyclerView.ViewHolder{
    private final TextView title;
    private final TextView value;

    public SpecificationViewHolder(View itemView){
        super(itemView);
        title = itemView.findViewById(R.id.itemTitle);
        value = itemView.findViewById(R.id.itemValue);
    }

    public final TextView getNameTextView(){
        return title;
    }

    public final TextView getValueTextView(){
        return value;
    }
}
