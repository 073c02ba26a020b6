/*
 * Empty event with no data; EventBus.requestMessages emits a fresh instance per call.
 */
package com.telvovik.ipivi.events;

public final class MessagesRefreshEvent {
}
