package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;

/**
 * Receives channel events. Join events go to onJoin and leave events go to onLeave.
 */
public interface CentrifugeEventListener {
   /**
    * Implement this method for handling join event.
    * @param event {@link JoinEvent} for more information
    */
   void onJoin(JoinEvent event);

    /**
     * Implement this method for handling leave event.
     * @param event {@link LeaveEvent} for more information
     */
   void onLeave(LeaveEvent event);
}
