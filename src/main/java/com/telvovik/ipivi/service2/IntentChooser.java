package com.telvovik.ipivi.service2;

import android.content.Intent;

/** Provides methods for creating {@link Intent} for external apps. */
public interface IntentChooser {
    /** Creates {@link Intent} chooser for given [intent] with extra initial [Intent]s. */
    Intent createChooser(Intent intent);
}
