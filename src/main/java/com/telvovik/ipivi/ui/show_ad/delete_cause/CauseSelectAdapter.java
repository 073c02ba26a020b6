/*
 * Single-choice list adapter that labels each DeleteReason with the string resource named by its
 * title id.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import android.content.Context;

import com.telvovik.ipivi.choice.OnItemSelectedListener;
import com.telvovik.ipivi.choice.SingleChoiceAdapter;
import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

public final class CauseSelectAdapter extends SingleChoiceAdapter<DeleteReason> {
    private final Context context;

    public CauseSelectAdapter(Context context, OnItemSelectedListener<DeleteReason> listener) {
        // Kotlin default-arguments constructor: the first parameter keeps its default value
        super(null, listener, 1, null);
        // Held only so getLabel can resolve string resources.
        this.context = context;
    }

    @Override
    public String getLabel(DeleteReason item) {
        // The context is fixed at construction; if it was null, every label comes back as an empty
        // string, as it does when the resource lookup yields null.
        Context context = this.context;
        if (context != null) {
            String label = context.getString(item.getTitleRes());
            if (label != null) {
                return label;
            }
        }
        return "";
    }
}
