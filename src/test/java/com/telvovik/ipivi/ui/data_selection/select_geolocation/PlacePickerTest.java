/*
 * Robolectric tests of the place picker reached from the new ad form. placeRowClicked loads the
 * form and clicks its place row, and the tests then take the picker from the intent it started.
 * map waits for the picker's GoogleMap so that its camera can be read. Each test drives the
 * picker's search, map tap or empty result and checks the title, the form or the error view.
 */
package com.telvovik.ipivi.ui.data_selection.select_geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.ui.new_ad.NewAdActivity;
import com.telvovik.ipivi.ui.view.ErrorView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The new ad form's place row opens the place picker. A search
 * lists the geocoder's places (findAddressCandidates); the one picked moves the map there and goes
 * back to the form. A tap on the map names the town under it (reverseGeocode). A search that finds
 * nothing says so with the query.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacePickerTest {
    /**
     * The field is both a class rule and a per-test rule, so the backend wraps the whole class as
     * well as each test.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aPlaceFoundByNameIsShownOnTheMapAndInTheForm() throws Exception {
        NewAdActivity newAd = placeRowClicked();
        // Screens.pickPlace types "Krak" and picks the named candidate, which sends the picker
        // back to the form.
        SelectGeolocationActivity picker = Screens.pickPlace(newAd, "Krak", "Kraków, Małopolskie, POL");
        // The camera latitude is a double, so it is compared within 1e-6.
        assertEquals(50.0647, map(picker).getCameraPosition().target.latitude, 1e-6);
        assertEquals("Kraków, Małopolskie, POL", ((TextView) newAd.findViewById(R.id.locationName)).getText().toString());
    }

    @Test
    public void aTapOnTheMapNamesTheTownUnderIt() throws Exception {
        SelectGeolocationActivity picker = Screens.next(placeRowClicked(), SelectGeolocationActivity.class);
        // the map opens on the country's capital
        assertEquals(52.2298, map(picker).getCameraPosition().target.latitude, 1e-6);
        // A click on the map fragment's view stands in for a tap on the map; the title then shows
        // the name that the reverse lookup returns.
        picker.getSupportFragmentManager().findFragmentById(R.id.mapFragment).getView().performClick();
        TextView title = picker.findViewById(R.id.titleGeolocationActivity);
        Screens.waitUntil("the town named", () -> "Warszawa, Mazowieckie, POL".contentEquals(title.getText()));
    }

    @Test
    public void aSearchThatFindsNothingNamesTheQueryAndAsksToCheckIt() throws Exception {
        SelectGeolocationActivity picker = Screens.next(placeRowClicked(), SelectGeolocationActivity.class);
        // Clicking the title opens the search field that the next line fills.
        picker.findViewById(R.id.titleGeolocationActivity).performClick();
        ((EditText) picker.findViewById(R.id.geoLocationsSearchEditText)).setText("Qwzx");
        ErrorView empty = picker.findViewById(R.id.geoEmptyBlock);
        Screens.waitUntil("nothing found", () -> Screens.find(picker, "Nothing found for \"Qwzx\"") != null);
        // When nothing is found, the empty block's description asks the user to check the query,
        // and its refresh button stays hidden.
        assertEquals(picker.getString(R.string.filter_select_location_empty_find_hint), empty.getDescription());
        assertFalse(empty.getRefreshButtonVisible());
    }

    /** The new ad form, loaded, once its place row is clicked. */
    private static NewAdActivity placeRowClicked() throws InterruptedException {
        NewAdActivity newAd = Screens.start(NewAdActivity.class, Screens.newAdFromTheDrawer());
        // The place row is clicked only after the loading spinner hides, so the form's content is
        // in place.
        Screens.waitUntil(() -> newAd.findViewById(R.id.progressLoadingContent).getVisibility() != View.VISIBLE);
        newAd.findViewById(R.id.locationBlock).performClick();
        return newAd;
    }

    /** The picker's map, once ready. */
    private static GoogleMap map(SelectGeolocationActivity picker) throws InterruptedException {
        // The one-element array lets the callback hand the map out of the lambda, which can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(ready -> map[0] = ready);
        // getMapAsync calls back later, so the map is read only once the callback has run.
        Screens.waitUntil("the map", () -> map[0] != null);
        return map[0];
    }
}
