/*
 * Serves an app-links document from a MockWebServer, loads it through DeeplinkRulesService and
 * DeeplinkRulesRepository into a DeeplinkRulesModel, and checks which URIs the model reports as
 * blacklisted. Only the first details entry carries excluding paths, one of them with a lower-case
 * prefix, while the second entry matches everything. Ad and category pages, which no rule
 * excludes, must stay allowed.
 */
package com.telvovik.ipivi.data.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.telvovik.ipivi.api.DeeplinkRulesService;
import com.telvovik.ipivi.repository.DeeplinkRulesRepository;
import com.telvovik.ipivi.service2.InternetConnectionServiceImpl;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Links that the site's app-links file excludes ("NOT ...") are blacklisted and go to the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkRulesModelTest {

    @Test
    public void excludedPathsAreBlacklisted() throws Exception {
        // One response is queued for the single rules request the repository makes.
        MockWebServer site = new MockWebServer();
        site.enqueue(new MockResponse().setBody("{\"applinks\":{\"apps\":[],\"details\":["
                + "{\"appID\":\"A.pl\",\"paths\":[\"NOT /page/*\",\"NOT /help/*\",\"not /shop/*\"]},"
                + "{\"appID\":\"B.pl\",\"paths\":[\"*\"]}]}}"));
        site.start();
        try {
            // The service is pointed at the mock server's root URL, and its connection check is
            // built on the Robolectric application.
            DeeplinkRulesService service = DeeplinkRulesService.factory.createService(
                    new InternetConnectionServiceImpl(RuntimeEnvironment.getApplication()), site.url("/").toString());
            DeeplinkRulesModel rules = new DeeplinkRulesRepository(service).getDeeplinkRules().blockingGet();

            assertTrue(rules.isBlacklisted(Uri.parse("https://pl.exampleapp.example/page/terms")));
            // A query string does not stop the path from matching its excluded prefix.
            assertTrue(rules.isBlacklisted(Uri.parse("https://pl.exampleapp.example/help/faq?x=1")));
            // a rule with a lower-case prefix excludes its path too
            assertTrue(rules.isBlacklisted(Uri.parse("https://pl.exampleapp.example/shop/cart")));
            assertFalse(rules.isBlacklisted(Uri.parse("https://pl.exampleapp.example/ad/101")));
            assertFalse(rules.isBlacklisted(Uri.parse("https://pl.exampleapp.example/category/2")));
        } finally {
            // Shut down in finally so the server is released even when an assertion fails.
            site.shutdown();
        }
    }
}
