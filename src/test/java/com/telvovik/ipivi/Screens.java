/*
 * Gives the Robolectric tests shared steps for driving screens while the app's network calls
 * answer on other threads. waitUntil alternates running the paused main looper with real sleeps,
 * and every helper that waits goes through it. A screen is followed by taking the intent an
 * activity started, checking its target and building the next activity from it; results go back
 * through receiveResult. Texts are found in the view tree and clicked through the nearest parent
 * with a listener, after a layout pass so that lists bind their rows.
 */
package com.telvovik.ipivi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.swapix.pl.R;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.service2.InternetConnectionServiceImpl;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.auth.login.LoginActivity;
import com.telvovik.ipivi.ui.auth.login.LoginForm;
import com.telvovik.ipivi.ui.data_selection.DataSelectionActivity;
import com.telvovik.ipivi.ui.data_selection.select_geolocation.SelectGeolocationActivity;
import com.telvovik.ipivi.ui.editProfile.EditProfileActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.search.SearchActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the tests share: run the main looper while the backend answers, follow the screens, find and click texts, sign in. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and its clock) while the app's requests run on Rx threads, until done holds. */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked once before looping, so one already true costs no waiting. Each
        // round advances the looper's clock by 50 ms and runs what falls due, then sleeps 50 ms of
        // real time so Rx threads can answer. The 200 rounds cap it at about 10 s of each; a
        // condition first true after three rounds returns after about 150 ms.
        boolean reached = done.getAsBoolean();
        for (int i = 0; i < 200 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            reached = done.getAsBoolean();
        }
        // One closing idle runs whatever the step that made the condition true posted, even when
        // the loop never ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, reached);
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        waitUntil("the condition", done);
    }

    /** The activity built and set up, as the platform starts it (from the intent, where one is given). */
    public static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch would.
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity starts next, waited for. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next one and a consumed intent is gone.
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen of the given type that the activity starts next, built from its intent. */
    public static <T extends Activity> T next(Activity activity, Class<T> type) throws InterruptedException {
        Intent intent = nextStarted(activity);
        // Fails on a wrong target before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Lays the view out at a tall phone's size, so that lists bind their rows. */
    public static <T extends View> T layout(T view) {
        // EXACTLY specs fix the size at 1080 by 4000 pixels whatever the view asks for; the view
        // is returned so calls can chain.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The TextView that shows the text in the tree (it and the views around it visible), or null. */
    public static TextView find(View root, String text) {
        return find(root, text, true);
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The row of the laid-out list that holds the text, shown or not, or null. */
    public static View row(RecyclerView list, String text) {
        // Lays out first, since a RecyclerView binds rows only once laid out. Only attached
        // children are searched, so a row beyond the 4000-pixel height is not found. With shown
        // set to false, text in a hidden part of a row still counts. The list's direct child, the
        // row, is returned.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text, false) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView find(View view, String text, boolean shown) {
        // With shown set, both INVISIBLE and GONE prune the whole subtree, so text under a hidden
        // parent is not found.
        if (shown && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches the
        // plain string. The search is depth-first in child order, and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out and clicks the text shown in it: the click goes to it or to the nearest view around it that listens. */
    public static void click(View root, String text) {
        clickAround(find(layout(root), text), text);
    }

    /** Clicks the text the activity shows, as click(View, String) does, on the screen as it is laid out. */
    public static void click(Activity activity, String text) {
        // Unlike click(View, String), no layout pass runs here: the window is searched as it
        // stands.
        clickAround(find(activity, text), text);
    }

    private static void clickAround(View view, String text) {
        assertNotNull("\"" + text + "\" is shown", view);
        // Climbs until it reaches a view with a listener or the top of the tree, whose parent is
        // no View; the top is clicked even if nothing listens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Builds the selection screen that the activity started for a result, clicks each choice in turn in the list with that
     * id (a category, then its subcategory), and hands the screen's result back.
     */
    public static void choose(Activity from, int listId, String... choices) throws InterruptedException {
        Intent toSelection = nextStarted(from);
        DataSelectionActivity selection = start(DataSelectionActivity.class, toSelection);
        for (String choice : choices) {
            // Each choice is waited for afresh, because the list loads its next level after a
            // click. The row is looked up again for the click since a rebind may have replaced it.
            waitUntil(choice, () -> row(selection.findViewById(listId), choice) != null);
            row(selection.findViewById(listId), choice).performClick();
        }
        // The last choice must have ended the selection screen; its result code and intent then go
        // to the starting activity's onActivityResult.
        assertTrue(selection.isFinishing());
        shadowOf(from).receiveResult(toSelection, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        // The condition holds at once, so the loop is skipped and only the closing idle runs what
        // the result posted.
        waitUntil(() -> true);
    }

    /** On the place picker that the activity started, searches the query, picks the place found and hands it back. */
    public static SelectGeolocationActivity pickPlace(Activity from, String query, String place) throws InterruptedException {
        Intent toPicker = nextStarted(from);
        SelectGeolocationActivity picker = start(SelectGeolocationActivity.class, toPicker);
        // The same one-idle step, running what the picker posted while it was set up.
        waitUntil(() -> true);
        picker.findViewById(R.id.titleGeolocationActivity).performClick();
        ((EditText) picker.findViewById(R.id.geoLocationsSearchEditText)).setText(query);
        RecyclerView places = picker.findViewById(R.id.searchGeoLocationsRecyclerView);
        waitUntil("the places found", () -> row(places, place) != null);
        row(places, place).performClick();
        picker.findViewById(R.id.selectGeoLocationButton).performClick();
        assertTrue(picker.isFinishing());
        // Unlike choose, no idle follows, so the caller runs the looper before reading what the
        // result changed.
        shadowOf(from).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Types the query into a new main screen's search bar and presses search: the search screen it opens. */
    public static SearchActivity searchFromMain(String query) throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        EditText field = main.findViewById(R.id.searchBar);
        field.setText(query);
        // Runs the field's editor action as a keyboard's search key would; the search screen it
        // should start is checked next.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(main, SearchActivity.class);
    }

    /** Opens an ad from the main screen: its category, then its title in that category's list; waits for its details. */
    public static ShowAdActivity openAd(String category, String title) throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        waitUntil("the main screen's categories", () -> find(main, category) != null);
        click(main, category);
        AdsListActivity ads = next(main, AdsListActivity.class);
        waitUntil("the ads of " + category, () -> find(ads, title) != null);
        click(ads, title);
        ShowAdActivity ad = next(ads, ShowAdActivity.class);
        // String.valueOf turns a still-null title into the text null instead of throwing, so the
        // wait keeps polling until the ad's title is set.
        waitUntil("the ad's details", () -> title.equals(String.valueOf(ad.getSupportActionBar().getTitle())));
        return ad;
    }

    /** Anna signed in opens the create-ad screen from the main screen's drawer: the intent it starts. */
    public static Intent newAdFromTheDrawer() throws InterruptedException {
        signIn("anna@example.com", "secret11");
        MainActivity main = start(MainActivity.class);
        RecyclerView drawer = layout(main.findViewById(R.id.nav_view));
        String createAd = main.getString(R.string.navigation_drawer_create_ad);
        waitUntil(() -> row(drawer, createAd) != null);
        // The click goes to the row's menu_item view, not to the row itself.
        row(drawer, createAd).findViewById(R.id.menu_item).performClick();
        return nextStarted(main);
    }

    /** The user signed in opens the profile editor from the main screen's drawer: the editor, started. */
    public static EditProfileActivity editProfileFromTheDrawer(String email, String password) throws InterruptedException {
        signIn(email, password);
        MainActivity main = start(MainActivity.class);
        RecyclerView drawer = main.findViewById(R.id.nav_view);
        // The layout runs inside the check, so the drawer binds its rows again each round as the
        // account data arrives.
        waitUntil("the drawer's account", () -> layout(drawer).findViewById(R.id.profile_view).getVisibility() == View.VISIBLE);
        drawer.findViewById(R.id.edit_profile_button).performClick();
        return next(main, EditProfileActivity.class);
    }

    /** The titles of the ad rows the list shows, top to bottom. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without an R.id.name view are skipped, and only rows attached to the list are
            // read.
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    /** Fills in the login screen and presses its button. */
    public static void submitLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /**
     * Presses the login screen's Google button (one of the two social/info names) and hands back, as Google's sign-in screen
     * would, an account with this id token and e-mail (none when null; zaa is Play services' own reader of an account's JSON).
     * Returns the intent that the button started.
     */
    public static Intent signInWithGoogle(LoginActivity login, String id, String token, String email) throws Exception {
        RecyclerView buttons = login.findViewById(R.id.socialButtons);
        // Waits until the laid-out list holds exactly two buttons, so both exist before they are
        // read.
        waitUntil(() -> layout(buttons).getChildCount() == 2);
        ImageButton google = null;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ImageButton button = (ImageButton) buttons.getChildAt(i);
            // The Google button is told apart by the resource its drawable was created from, not
            // by its position.
            if (shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.ic_social_google) {
                google = button;
            }
        }
        assertNotNull(google);
        // Drains every start-for-result already queued, so the one taken after the click belongs
        // to the Google button.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // the main screen's start of this screen is the one before
        }
        google.performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        // The email entry carries its own trailing comma, so dropping it when email is null still
        // leaves valid JSON. expirationTime is in seconds, an hour past now: milliseconds divided
        // by 1000, plus 3600.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"tokenId\":\"" + token + "\","
                + (email == null ? "" : "\"email\":\"" + email + "\",")
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[]}");
        // Delivered with RESULT_OK to the login screen's onActivityResult for the intent the
        // button started.
        shadowOf(login).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return started[0].intent;
    }

    /**
     * Signs in as the login screen does, through its presenter, use case and session classes. (The screen itself also
     * loads the social networks, which starts the Facebook SDK for the rest of the JVM and holds up later tests' splash.)
     */
    public static void signIn(String email, String password) throws InterruptedException {
        // The form is filled through its value holders, as the screen's fields would fill it, then
        // bound to the presenter that the login component builds.
        LoginForm form = new LoginForm();
        form.getEmailField().getValueHolder().setValue(email);
        form.getPasswordField().getValueHolder().setValue(password);
        AdvertisementPlatformApp.appComponent.loginComponent(new LoginModule()).presenter().bindForm(form);
        // Polls the auth repository's logged-in flag, blocking on it each round, until it reads
        // true.
        waitUntil(email + " signed in", () -> AdvertisementPlatformApp.appComponent.authRepository().observeLoggedIn().blockingGet());
    }

    /** Another user's login token, taken straight from the backend that backend.url names, for that user's side of a chat. */
    public static String tokenOf(String email, String password) throws Exception {
        // A direct HTTP call outside the app's services, so ApiService's token is left as it was.
        RequestBody json = RequestBody.create(MediaType.get("application/json"), new Gson().toJson(new LoginRequest(email, password)));
        // backend.url is joined to the path as it stands, so it must end with a slash.
        Request request = new Request.Builder().url(System.getProperty("backend.url") + "v3/user/login").post(json).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<UserDto, FieldError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, UserDto.class, FieldError.class).getType());
            // Takes the first user's token; an empty data list throws IndexOutOfBoundsException.
            return body.getData().get(0).getToken();
        }
    }

    /** The messenger REST service as the app builds it, for the other user's calls. */
    public static MessengerRestService messenger() {
        MessengerRestService.Factory factory = MessengerRestService.factory;
        // Built with a new connectivity check on the test application and the factory's own URL,
        // apart from any instance the app holds.
        return factory.createApi(new InternetConnectionServiceImpl(RuntimeEnvironment.getApplication()), factory.buildUrl());
    }
}
