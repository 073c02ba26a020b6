/*
 * Single-method callback that receives an ErrorEvent for each reported error.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

import com.telvovik.ipivi.data.services.centrifuge.event.ErrorEvent;

public interface ErrorHandler {
    void onError(ErrorEvent error);
}
