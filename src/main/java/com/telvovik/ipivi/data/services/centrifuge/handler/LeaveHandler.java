/*
 * Single-method callback that Subscription.callOnLeave invokes with a LeaveEvent.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;

public interface LeaveHandler {
    void onLeave(LeaveEvent message);
}
