/*
 * Adapts DeleteReason values to the single-choice list base class. Each reason becomes its display
 * label by looking up the reason's string resource, and selections go to the listener handed to
 * the constructor.
 */
package com.telvovik.ipivi.ui.show_ad.dialogs.unpublish;

import android.content.Context;

import com.telvovik.ipivi.choice.OnItemSelectedListener;
import com.telvovik.ipivi.choice.SingleChoiceAdapter;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

public final class ActionMenuAdapter extends SingleChoiceAdapter<DeleteReason> {
    private final Context context;

    public ActionMenuAdapter(Context context, OnItemSelectedListener<DeleteReason> onItemSelectedListener) {
        super(null, onItemSelectedListener, 1, null);
        this.context = context;
    }

    @Override
    public String getLabel(DeleteReason item) {
        // Falls back to an empty label when no context was supplied or the lookup yields null, so
        // callers never receive null.
        Context context = this.context;
        String string;
        if (context != null) {
            string = context.getString(item.getTitleRes());
        } else {
            string = null;
        }
        return string == null ? "" : string;
    }
}
