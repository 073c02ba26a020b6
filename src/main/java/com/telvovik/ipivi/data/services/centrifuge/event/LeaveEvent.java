/*
 * Holds one untyped user Object, which is null until setUser runs; readers must cast it.
 */
package com.telvovik.ipivi.data.services.centrifuge.event;

/**
 * A user leaves a subscribed channel. Client fills the user from the push's info.user.
 */
public class LeaveEvent {

    private Object user;

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
