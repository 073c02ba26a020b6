/*
 * Starts MainActivity in the default language pl, opens the drawer through the search view's first
 * child, and taps the one flag in the language carousel whose non_active_language view is visible.
 * The tap saves the language, restarts the app and then ends the process. A temporary
 * SecurityManager turns System.exit into a SecurityException so the test can record it. Afterwards
 * it checks that the saved language is en and that the restart intent targets MainActivity with
 * the language-changed extra.
 */
package com.telvovik.ipivi.navigation;

import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.util3.LanguageManager;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/**
 * A language chosen in the drawer is saved and the app starts again on the main screen in it
 * (the app then ends its process, which the test only records).
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    @SuppressWarnings("removal")
    public void aChosenLanguageIsSavedAndTheAppRestartsInIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals("pl", LanguageManager.INSTANCE.getLanguage(main));
        // the search field's left button opens the drawer
        main.getSearchView().getChildAt(0).performClick();
        RecyclerView flags = main.findViewById(R.id.languagesCarousel);
        // Both carousel rows, one per language, must be bound before the search for the inactive
        // flag.
        waitUntil("the drawer's flags", () -> flags.getChildCount() == 2);
        View otherLanguage = null;
        // Only a row whose non_active_language view is visible is kept; if none is visible,
        // otherLanguage stays null and the click throws NullPointerException.
        for (int i = 0; i < flags.getChildCount(); i++) {
            View flag = flags.getChildAt(i).findViewById(R.id.non_active_language);
            if (flag.getVisibility() == View.VISIBLE) {
                otherLanguage = flag;
            }
        }
        // The previous manager is kept and restored in finally, so code after this test runs with
        // it.
        SecurityManager before = System.getSecurityManager();
        boolean exited = false;
        System.setSecurityManager(new NoExit());
        try {
            // The SecurityException propagates out of performClick, so nothing after the exit call
            // in the click handler runs.
            otherLanguage.performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue("the app ends its process after the restart", exited);
        // The saved language is read back through LanguageManager with the same activity as
        // context.
        assertEquals("en", LanguageManager.INSTANCE.getLanguage(main));
        Intent restart = nextStarted(main);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("extra_language_changed", false));
    }

    /** Turns System.exit into an exception the test catches. */
    @SuppressWarnings("removal")
    private static final class NoExit extends SecurityManager {
        /**
         * Every exit attempt, whatever its status, becomes a SecurityException carrying that
         * status.
         */
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty so that every other permission check passes while this manager is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
