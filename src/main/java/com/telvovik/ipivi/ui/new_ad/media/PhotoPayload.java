/*
 * An empty marker passed as a change payload, so that the adapter only sets the photo again.
 */
package com.telvovik.ipivi.ui.new_ad.media;

public final class PhotoPayload {
}
