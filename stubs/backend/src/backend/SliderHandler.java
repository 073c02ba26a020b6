package backend;

import okhttp3.mockwebserver.MockResponse;

/**
 * main-slider: the slides at the top of the main screen.
 */
final class SliderHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "main-slider")) {
            return call.ok(call.store.sliders);
        }
        return null;
    }
}
