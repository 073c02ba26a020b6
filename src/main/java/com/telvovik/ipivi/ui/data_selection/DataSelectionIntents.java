/*
 * Builds the Intent that opens DataSelectionActivity. The Intent carries the screen type, an
 * optional preselected value and a flag saying whether parent data may be selected.
 */
package com.telvovik.ipivi.ui.data_selection;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public final class DataSelectionIntents {
    public static final Intent createIntent(Context context, DataSelectionType typeScreen, Object obj, boolean z) {
        Intent intent = new Intent(context, DataSelectionActivity.class);
        intent.putExtra("extra_type_activity", typeScreen);
        // A null value adds no selection extra. A value that is neither Parcelable nor
        // Serializable is dropped without error. A value that is both goes only under the
        // Parcelable key.
        if (obj != null) {
            if (obj instanceof Parcelable) {
                intent.putExtra("extra_selected_val_parcelable", (Parcelable) obj);
            } else if (obj instanceof Serializable) {
                intent.putExtra("extra_selected_val_serializable", (Serializable) obj);
            }
        }
        intent.putExtra("extra_may_select_parent_data", z);
        return intent;
    }

    /**
     * Mask bit 4 replaces obj with null and bit 8 replaces z with true. For example, i2 = 12
     * ignores both passed values and yields no selection extra with parent selection allowed. obj2
     * is never read.
     */
    public static Intent createIntent$default(Context context, DataSelectionType dataSelectionType, Object obj, boolean z, int i2, Object obj2) {
        if ((i2 & 4) != 0) {
            obj = null;
        }
        if ((i2 & 8) != 0) {
            z = true;
        }
        return createIntent(context, dataSelectionType, obj, z);
    }
}
