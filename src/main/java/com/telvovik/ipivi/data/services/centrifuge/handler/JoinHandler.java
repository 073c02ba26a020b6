/*
 * Single-method callback that Subscription.callOnJoin invokes with a JoinEvent.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;

public interface JoinHandler {
    void onJoin(JoinEvent message);
}
