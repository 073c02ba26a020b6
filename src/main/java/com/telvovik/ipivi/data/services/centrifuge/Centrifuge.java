package com.telvovik.ipivi.data.services.centrifuge;

import okhttp3.WebSocketListener;

public class Centrifuge extends WebSocketListener {

    /**
     * Creates new centrifuge Client.
     *
     * @param wsUri realtime API WS endpoint
     * @param showLog whether the client logs its traffic
     * @return new Client instance
     */
    public static Client newClient(String wsUri, boolean showLog) {
        // Each call builds a separate Client with its own socket, state and subscriptions.
        return new Client(wsUri, showLog);
    }
}
