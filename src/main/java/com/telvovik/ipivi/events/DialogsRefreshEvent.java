/*
 * Empty event with no data; EventBus.requestDialogs emits a new instance each time.
 */
package com.telvovik.ipivi.events;

public final class DialogsRefreshEvent {
}
