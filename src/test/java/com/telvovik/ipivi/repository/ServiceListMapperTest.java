/*
 * Prices the paid services of ad 103 from the test backend, once with no coupon and once each with
 * two coupons. Each call fetches the service list, maps it with ServiceListMapper and passes every
 * service through CouponDiscountCalculator. The coupon goes to the server as a query parameter, so
 * the discounts come back inside the services and the calculator only combines them.
 */
package com.telvovik.ipivi.repository;

import static org.junit.Assert.assertArrayEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovik.ipivi.data.model.ServiceModel;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.ServiceDto;
import com.telvovik.ipivi.util3.CouponDiscountCalculator;

import java.util.List;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

import org.junit.Test;

/** The paid services of an ad priced with their own discount and the promo coupon applied on top. */
public class ServiceListMapperTest {

    @Test
    public void servicePricesApplyDiscountThenCoupon() throws Exception {
        Backend backend = Backend.seeded().start();
        try {
            // Highlight 500 (no discount), Hop up 300 (-10%), Top ad 1500 (-20%).
            assertArrayEquals(new long[]{500, 270, 1200}, prices(backend, ""));
            // Ten percent comes off each already discounted price: 500→450, 270→243, 1200→1080.
            // With MINUS200, 200 comes off each: 500→300, 270→70, 1200→1000.
            assertArrayEquals(new long[]{450, 243, 1080}, prices(backend, "SALE10"));
            // A fixed coupon comes off the already discounted price.
            assertArrayEquals(new long[]{300, 70, 1000}, prices(backend, "MINUS200"));
        } finally {
            backend.stop();
        }
    }

    /** As SellFasterInteractor: GET billing/get-services/{ad} read by ServiceListMapper, each priced by the calculator. */
    private static long[] prices(Backend backend, String coupon) throws Exception {
        // The coupon is appended to the URL without encoding, so only codes that are URL-safe work
        // here.
        Request request = new Request.Builder().url(backend.url() + "v3/billing/get-services/103?promoCoupon=" + coupon).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<ServiceDto, BasicError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, ServiceDto.class, BasicError.class).getType());
            List<ServiceModel> services = ServiceListMapper.instance.apply(Response.success(body, response));
            long[] prices = new long[services.size()];
            for (int i = 0; i < prices.length; i++) {
                // Gives one price for each service, in the order the mapper returned them, which
                // is the order the expected arrays use.
                prices[i] = CouponDiscountCalculator.INSTANCE.getServiceCost(services.get(i));
            }
            return prices;
        }
    }
}
