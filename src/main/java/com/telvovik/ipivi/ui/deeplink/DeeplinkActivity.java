/*
 * Screen that receives a deeplink intent and acts on it: on each resume the presenter resolves
 * getIntent() and answers through the DeeplinkView callbacks here. Each resolved target (main,
 * profile, ad, category) starts its own activity and then finishes this one; profile and category
 * are also flagged with on_backpressed_after_deeplink. A browser chooser intent is instead kept in
 * chooserIntent and handed to the manifest parent activity by onBackPressed, which the error
 * dialog also goes through.
 */
package com.telvovik.ipivi.ui.deeplink;

import android.content.Intent;

import androidx.core.app.NavUtils;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.BaseAppActivity;
import com.telvovik.ipivi.di.deeplink.DeeplinkModule;
import com.telvovik.ipivi.ui.ads.list.AdsListActivity;
import com.telvovik.ipivi.ui.main.MainActivity;
import com.telvovik.ipivi.ui.profile.ProfileActivity;
import com.telvovik.ipivi.ui.show_ad.ShowAdActivity;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeeplinkActivity extends BaseAppActivity implements DeeplinkView {

    private Intent chooserIntent;

    public DeeplinkPresenter deeplinkPresenter;

    public final DeeplinkPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().deeplinkComponent(new DeeplinkModule()).presenter();
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_deeplink", "from_deeplink");
        startActivity(intent);
        // Finishing right after starting the target keeps this screen off the back stack, so Back
        // from the target does not land here again.
        finish();
    }

    @Override
    public void forwardToBrowser(Intent intent) {
        // A null intent leaves any earlier chooserIntent in place before back handling runs.
        if (intent != null) {
            chooserIntent = intent;
        }
        onBackPressed();
    }

    @Override
    public void goToUserInfo(Long userId) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("on_backpressed_after_deeplink", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(boolean connectionErrorConfig, String message) {
        // mask 2: the dialog flag keeps its default value
        BaseAppActivity.showDialog$default(
            this,
            message,
            false,
            (dialog, which) -> onBackPressed(),
            2,
            null
        );
    }

    @Override
    public void goToAd(Long id) {
        // mask 16: the last flag keeps its default value
        ShowAdActivity.Companion.launch$default(
            ShowAdActivity.Companion,
            this,
            id,
            ShowAdSource.DEEP_LINK,
            true,
            false,
            16,
            null
        );
        finish();
    }

    @Override
    public void goToCategory(Long categoryId) {
        Intent intent = new Intent(this, AdsListActivity.class);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("on_backpressed_after_deeplink", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the parent activity declared for this activity is started; the
        // chooser extra is attached only when both the stored chooser and the parent intent exist.
        super.onBackPressed();

        Intent intent = NavUtils.getParentActivityIntent(this);

        if (chooserIntent != null && intent != null) {
            intent.putExtra("deeplink_chooser", chooserIntent);
        }
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        deeplinkPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's onResume runs before handleIntent, so in DeeplinkPresenterImpl the
        // session is reset before the intent is resolved again; onPause dropped any unfinished
        // resolution, so each resume starts a fresh one.
        deeplinkPresenter.onResume();
        Intent intent = getIntent();
        deeplinkPresenter.handleIntent(intent);
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);

    }
}
