/*
 * Single-method callback that Subscription.callOnPublish invokes with a PublishEvent.
 */
package com.telvovik.ipivi.data.services.centrifuge.handler;

import com.telvovik.ipivi.data.services.centrifuge.event.PublishEvent;

public interface PublishHandler {
    void onPublish(PublishEvent message);
}
