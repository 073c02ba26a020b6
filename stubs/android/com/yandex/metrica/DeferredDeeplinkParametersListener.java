// Stand-in for AppMetrica analytics' deferred deeplink callback (see YandexMetrica).
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {

    enum Error {
        /**
         * AppMetrica's own Error has other constants, such as NOT_A_FIRST_LAUNCH, and none by this
         * name.
         */
        NO_PARAMETERS("no deferred deeplink parameters: there is no AppMetrica server here");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onParametersLoaded(Map<String, String> parameters);

    void onError(Error error, String referrer);
}
