/*
 * Checks that the terms link in the sign-up screen's text opens the page screen with the server's
 * terms. The link is found as a ClickableSpan in the TextView's Spanned text, and its covered text
 * is asserted before it is clicked. The test then follows the started page screen and waits for
 * the WebView to be given data.
 */
package com.telvovik.ipivi.ui.register;

import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.settings_page_details.SettingsPageDetailsActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms link on the sign-up screen opens the server's terms page. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void theTermsLinkOpensTheTermsPage() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        TextView terms = register.findViewById(R.id.termsTextView);
        Spanned text = (Spanned) terms.getText();
        // links[0] assumes the terms link is the first clickable span; the next assertion on the
        // text it covers guards that assumption.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("terms and conditions", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, because a click on the TextView would give no
        // position that selects a span.
        links[0].onClick(terms);

        SettingsPageDetailsActivity page = next(register, SettingsPageDetailsActivity.class);
        WebView web = page.findViewById(R.id.pageDetails);
        // The page text reaches the WebView later, so getLastLoadDataWithBaseURL stays null until
        // the screen has loaded data into it.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("Terms and conditions", ((TextView) page.findViewById(R.id.titleActivity)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("to post only your own goods"));
    }
}
