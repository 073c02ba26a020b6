/*
 * Holds the byte array by reference, not as a copy, so later changes to the array show through
 * getData.
 */
package com.telvovik.ipivi.data.services.centrifuge.event;

/**
 * A message published to a subscribed channel: the push's data as JSON bytes.
 */
public class PublishEvent {

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
