package backend;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes each request to the first area handler that answers it.
 *
 * To add an area: write a class implementing {@link Handler} in this package (one class per area,
 * e.g. FavoriteHandler), match the requests it serves with Call.is / Call.match and answer with
 * Call.ok / Call.fail, keeping its data in {@link Store}; then add an instance to the list in the constructor.
 * Requests that no handler answers get 404.
 */
final class Router extends Dispatcher {
    private final Store store;
    private final List<Handler> handlers;

    Router(Store store) {
        this.store = store;
        this.handlers = Arrays.asList(
                new SystemHandler(),
                new UserHandler(),
                new AccountHandler(),
                new CategoryHandler(),
                new AdHandler(),
                new BannerHandler(),
                new SliderHandler(),
                new BillingHandler(),
                new CouponHandler(),
                new MessengerHandler(),
                new FavoriteHandler(),
                new MyAdsHandler(),
                new NewAdHandler(),
                new FilterHandler(),
                new BrowseHandler(),
                new GeocodeHandler());
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request, store);
        try {
            synchronized (store) {
                for (Handler handler : handlers) {
                    MockResponse response = handler.handle(call);
                    if (response != null) {
                        return response;
                    }
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** One area of the backend. */
    interface Handler {
        /** The response, or null when the request is not this area's. */
        MockResponse handle(Call call);
    }
}
