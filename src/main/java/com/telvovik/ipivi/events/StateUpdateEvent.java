/*
 * Empty event with no data; EventBus.updateState pushes a new one on each call.
 */
package com.telvovik.ipivi.events;

public final class StateUpdateEvent {
}
