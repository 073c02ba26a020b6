/*
 * Records every MainView call on the main screen as an inner command object and relays the call to
 * the views in b. Each interface method builds exactly one command whose constructor takes the
 * method's arguments in the same order. That single instance is the one given to both a.b and a.a
 * within the call. The command classes are non-static inner classes with package-private
 * constructors, so they are created only through an enclosing MainViewState. Each gives its
 * superclass a tag string and a strategy class, and keeps its arguments in public final fields.
 * Six commands are built with AddToEndSingleStrategy and the rest with OneExecutionStateStrategy;
 * the choice is fixed in each constructor, not by the caller.
 */
package com.telvovik.ipivi.ui.main;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.MainSliderModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.advertising.BannerType;
import com.telvovik.ipivi.data.model.advertising.BaseBannerModel;
import com.telvovik.ipivi.ui.show_ad.model.ShowAdSource;

import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Forwards each MainView call to every view in b, first wrapping it in a command object. Every
 * method follows the same steps. It hands the command to a.b, returns early when U() is true, and
 * otherwise calls each view and then hands the same command to a.a. A command's a(MainView)
 * repeats the call with its stored arguments, so it can be applied to a view later.
 */
public class MainViewState extends e.b.a.o.a_2<MainView> implements MainView {
    /**
     * Example: setRefreshing(false) builds a command holding false, and any later a(MainView) on
     * it calls setRefreshing(false), matching what the loop below sends to the views in b right
     * now.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // The command class name differs from this method, but its a(MainView) calls setRefreshing
        // with the same flag. Several methods below pair a method with a command named for
        // something else; go by what each command's a(MainView) calls.
        SetSwipeRefreshLoadingIndicatorCommand valueCommand = new SetSwipeRefreshLoadingIndicatorCommand(refreshing);
        // This runs before the U() check, so a.b receives the command whether or not any view is
        // called now.
        a.b(valueCommand);

        // When U() is true, no view in b is called and a.a is never reached for this command.
        if (U()) {
            return;
        }

        // If b is empty the loop does nothing, but a.a below still runs.
        for (MainView view : b) {
            // Views are called in b's iteration order with the same flag; a view that throws stops
            // the loop, so later views in b are not called.
            view.setRefreshing(refreshing);
        }

        // This is reached only after every view in b has returned; an exception thrown by a view
        // skips it.
        a.a(valueCommand);
    }

    /**
     * hideProgress takes no arguments, so every call builds an equivalent
     * GoToCategoriesScreenCommand; its tag is goToCategoriesScreen and it is one of the six
     * commands built with AddToEndSingleStrategy.
     */
    @Override
    public void hideProgress() {
        GoToCategoriesScreenCommand valueCommand = new GoToCategoriesScreenCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.hideProgress();
        }

        a.a(valueCommand);
    }

    /**
     * showEmptyState is recorded as GoToFilterScreenCommand, tag goToFilterScreen, with
     * AddToEndSingleStrategy; like hideProgress it carries no data, so its instances differ only
     * by identity.
     */
    @Override
    public void showEmptyState() {
        GoToFilterScreenCommand valueCommand = new GoToFilterScreenCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showEmptyState();
        }

        a.a(valueCommand);
    }

    /**
     * Here the method, the command class and the tag share one name, and the command uses
     * OneExecutionStateStrategy; with no arguments, applying it later is exactly the call the loop
     * makes.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand valueCommand = new ShowAccessDeniedErrorCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showAccessDeniedError();
        }

        a.a(valueCommand);
    }

    /**
     * Example: onLoadError(3) stores 3 in loadErrorPosition and each view in b gets
     * onLoadError(3); no range check is made, so a negative or out-of-range position reaches the
     * views unchanged.
     */
    @Override
    public void onLoadError(final int loadErrorPosition) {
        // The tag is "errorLoadBanner", but a(MainView) calls onLoadError with the same position.
        ErrorLoadBannerCommand valueCommand = new ErrorLoadBannerCommand(loadErrorPosition);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.onLoadError(loadErrorPosition);
        }

        a.a(valueCommand);
    }

    /**
     * Position and banner are captured together, so applying the command later repeats the same
     * pairing, for example position 2 with the banner given here; a null banner is stored and
     * forwarded as null.
     */
    @Override
    public void onBannerLoaded(final int loadingContentPosition, final BaseBannerModel banner) {
        SuccessLoadBannerCommand valueCommand = new SuccessLoadBannerCommand(loadingContentPosition, banner);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.onBannerLoaded(loadingContentPosition, banner);
        }

        a.a(valueCommand);
    }

    /**
     * categoryId is a primitive long, so unlike adId in goToAdDetailsScreen it can never be null;
     * showAdCounter(42) is later applied as showAdCounter(42).
     */
    @Override
    public void showAdCounter(long categoryId) {
        // This command's tag is "goToListAdsOfCategory" and it passes AddToEndSingleStrategy. When applied it calls
        // showAdCounter with categoryId.
        GoToListAdsOfCategoryCommand valueCommand = new GoToListAdsOfCategoryCommand(categoryId);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showAdCounter(categoryId);
        }

        a.a(valueCommand);
    }

    /**
     * The three values are bundled into one command, so a later apply gets the same id, source and
     * favorite flag together; a null source is stored and forwarded as given.
     */
    @Override
    public void goToAdDetailsScreen(Long adId, ShowAdSource source, boolean isFavorite) {
        GoToAdDetailsScreenCommand valueCommand = new GoToAdDetailsScreenCommand(adId, source, isFavorite);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.goToAdDetailsScreen(adId, source, isFavorite);
        }

        a.a(valueCommand);
    }

    /**
     * message is stored without checks, so a null or empty message is forwarded both now and on
     * every later apply of the command.
     */
    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand valueCommand = new ShowErrorUserIsBlockedCommand(message);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorUserIsBlocked(message);
        }

        a.a(valueCommand);
    }

    /**
     * Both values share one command with tag showErrorServerResponse; for example
     * showErrorServerResponse("abc", true) is later applied with exactly "abc" and true.
     */
    @Override
    public void showErrorServerResponse(String code, boolean showession) {
        ShowErrorServerResponseCommand valueCommand = new ShowErrorServerResponseCommand(code, showession);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorServerResponse(code, showession);
        }

        a.a(valueCommand);
    }

    /**
     * The map's value type uses wildcards, so the command accepts a map whose lists hold any
     * BaseBannerModel subtype, and each view receives that same map object.
     */
    @Override
    public void showMainContent(List<CategoryModel> mainCategories, List<? extends AdModel> advertisements, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType, List<MainSliderModel> strings) {
        // The four arguments are stored by reference, not copied. Changes made to these
        // collections after this call are seen when the command is applied.
        ShowContentCommand valueCommand = new ShowContentCommand(mainCategories, advertisements, bannersByType, strings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        // Each view is handed the caller's collections, not copies, so a view that changes them
        // also changes what the command holds.
        for (MainView view : b) {
            view.showMainContent(mainCategories, advertisements, bannersByType, strings);
        }

        // The instance given to a.a here is the one already given to a.b above, so both hold the
        // same four references.
        a.a(valueCommand);
    }

    /**
     * Only the isVisibleGoToSettings flag is kept; each error method has its own command class and
     * tag, so showErrorUndefined is never recorded under the tag of another error call.
     */
    @Override
    public void showErrorUndefined(boolean isVisibleGoToSettings) {
        ShowErrorUndefinedCommand valueCommand = new ShowErrorUndefinedCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorUndefined(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * Example: showError(true, "m") gives a ShowErrorCommand with isVisibleGoToSettings true and
     * message "m"; applying it calls showError(true, "m"), not the no-argument showError.
     */
    @Override
    public void showError(boolean isVisibleGoToSettings, String message) {
        ShowErrorCommand valueCommand = new ShowErrorCommand(isVisibleGoToSettings, message);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showError(isVisibleGoToSettings, message);
        }

        a.a(valueCommand);
    }

    /**
     * The recorded command is GoToSellerProfileCommand with tag goToSellerProfile; a call
     * showCategory(7) stores 7 in its sellerId field.
     */
    @Override
    public void showCategory(long sellerId) {
        // The value arrives as sellerId and is passed unchanged to showCategory, both here and
        // when the command is applied.
        GoToSellerProfileCommand valueCommand = new GoToSellerProfileCommand(sellerId);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showCategory(sellerId);
        }

        a.a(valueCommand);
    }

    /**
     * The ad reference is stored as given, so later changes to that AdModel object are visible
     * when the command is applied.
     */
    @Override
    public void showFavoriteAd(AdModel ad) {
        // ShowSuccessUpdateAdCommand applies showFavoriteAd with the same ad.
        ShowSuccessUpdateAdCommand valueCommand = new ShowSuccessUpdateAdCommand(ad);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showFavoriteAd(ad);
        }

        a.a(valueCommand);
    }

    /**
     * showErrorNoInternetConnection(false) is stored with the flag false and replayed with false;
     * the command uses tag showErrorNoInternetConnection and OneExecutionStateStrategy.
     */
    @Override
    public void showErrorNoInternetConnection(boolean isVisibleGoToSettings) {
        ShowErrorNoInternetConnectionCommand valueCommand = new ShowErrorNoInternetConnectionCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorNoInternetConnection(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * Flag and fileName are kept as a pair in the command; a null fileName is passed through
     * unchanged to each view and to later applies.
     */
    @Override
    public void showErrorInvalidImage(boolean isVisibleGoToSettings, String fileName) {
        ShowErrorInvalidImageCommand valueCommand = new ShowErrorInvalidImageCommand(isVisibleGoToSettings, fileName);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorInvalidImage(isVisibleGoToSettings, fileName);
        }

        a.a(valueCommand);
    }

    /**
     * Same shape as the other single-flag error methods: one boolean stored in its own command
     * class under tag showErrorRequestTooLarge.
     */
    @Override
    public void showErrorRequestTooLarge(boolean isVisibleGoToSettings) {
        ShowErrorRequestTooLargeCommand valueCommand = new ShowErrorRequestTooLargeCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorRequestTooLarge(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * The message is kept next to the flag; the tag showErrorSsl differs from showError, so the
     * two are recorded as distinct commands even with identical arguments.
     */
    @Override
    public void showErrorSsl(boolean isVisibleGoToSettings, String message) {
        ShowErrorSslCommand valueCommand = new ShowErrorSslCommand(isVisibleGoToSettings, message);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorSsl(isVisibleGoToSettings, message);
        }

        a.a(valueCommand);
    }

    /**
     * Example: two calls to showLoading build two separate commands with no fields; each is passed
     * to a.b and, when U() is false, each also reaches the views and a.a.
     */
    @Override
    public void showLoading() {
        // TurnOffPageableLoadingTemporaryCommand applies showLoading, which takes no arguments.
        TurnOffPageableLoadingTemporaryCommand valueCommand = new TurnOffPageableLoadingTemporaryCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showLoading();
        }

        a.a(valueCommand);
    }

    /**
     * Records the flag under tag showInvalidResponseError; applying the command later calls
     * showInvalidResponseError with the same flag.
     */
    @Override
    public void showInvalidResponseError(boolean isVisibleGoToSettings) {
        ShowInvalidResponseErrorCommand valueCommand = new ShowInvalidResponseErrorCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showInvalidResponseError(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * Java picks this overload by argument count, and so does the command:
     * TurnOffPageableLoadingCommand calls the no-argument form when applied.
     */
    @Override
    public void showError() {
        // The no-argument showError uses TurnOffPageableLoadingCommand with tag
        // "turnOffPageableLoading". This keeps it apart from showError(boolean, String), whose
        // command uses tag "showError".
        TurnOffPageableLoadingCommand valueCommand = new TurnOffPageableLoadingCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showError();
        }

        a.a(valueCommand);
    }

    /**
     * A null page is stored and passed through; this method never inspects the page itself.
     */
    @Override
    public void showPage(PageModel page) {
        // ShowSliderWebViewCommand applies showPage with the same page.
        ShowSliderWebViewCommand valueCommand = new ShowSliderWebViewCommand(page);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showPage(page);
        }

        a.a(valueCommand);
    }

    /**
     * Stores the flag under tag showErrorNoConnectionServer, kept apart from
     * showErrorNoInternetConnection by both class and tag.
     */
    @Override
    public void showErrorNoConnectionServer(boolean isVisibleGoToSettings) {
        ShowErrorNoConnectionServerCommand valueCommand = new ShowErrorNoConnectionServerCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showErrorNoConnectionServer(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * With no arguments, every call builds an interchangeable command; the tag showLoadingPage is
     * the only value it passes to its superclass besides the strategy.
     */
    @Override
    public void showRefreshDone() {
        // ShowLoadingPageCommand applies showRefreshDone.
        ShowLoadingPageCommand valueCommand = new ShowLoadingPageCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showRefreshDone();
        }

        a.a(valueCommand);
    }

    /**
     * An empty list is stored and forwarded as is; nothing here turns an empty list into
     * showEmptyFavorites, which is a separate call.
     */
    @Override
    public void showFavorites(List<? extends AdModel> advertisements) {
        // The list is kept by reference in the command, and a(MainView) passes it to
        // showFavorites.
        UpdateFavoriteAdListCommand valueCommand = new UpdateFavoriteAdListCommand(advertisements);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showFavorites(advertisements);
        }

        a.a(valueCommand);
    }

    /**
     * goToLoginScreen takes the same isVisibleGoToSettings flag as the error methods and uses
     * OneExecutionStateStrategy, unlike the goTo-tagged commands that use AddToEndSingleStrategy.
     */
    @Override
    public void goToLoginScreen(boolean isVisibleGoToSettings) {
        GoToLoginScreenCommand valueCommand = new GoToLoginScreenCommand(isVisibleGoToSettings);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.goToLoginScreen(isVisibleGoToSettings);
        }

        a.a(valueCommand);
    }

    /**
     * A null or empty url is stored and forwarded without checks.
     */
    @Override
    public void showMessage(String url) {
        // The url is kept in the command's field named parameters and passed back to showMessage.
        ShowSliderBannerParametersCommand valueCommand = new ShowSliderBannerParametersCommand(url);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showMessage(url);
        }

        a.a(valueCommand);
    }

    /**
     * No arguments are passed, so applying the command later always produces the same
     * showNetworkError call.
     */
    @Override
    public void showNetworkError() {
        // HideLoadingPageCommand applies showNetworkError.
        HideLoadingPageCommand valueCommand = new HideLoadingPageCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showNetworkError();
        }

        a.a(valueCommand);
    }

    /**
     * Example: setFavoritesLoading(true) then setFavoritesLoading(false) build two commands
     * holding true and false, passed to a.b in that order.
     */
    @Override
    public void setFavoritesLoading(boolean loading) {
        // UpdateFilterButtonCommand applies setFavoritesLoading with the same flag.
        UpdateFilterButtonCommand valueCommand = new UpdateFilterButtonCommand(loading);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.setFavoritesLoading(loading);
        }

        a.a(valueCommand);
    }

    /**
     * The list passes through as given; showAds with an empty list reaches each view as an empty
     * list, not as a different call.
     */
    @Override
    public void showAds(List<? extends AdModel> content) {
        // AddTopAdsPageContentCommand applies showAds with the same list reference.
        AddTopAdsPageContentCommand valueCommand = new AddTopAdsPageContentCommand(content);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showAds(content);
        }

        a.a(valueCommand);
    }

    /**
     * With no arguments, each call builds an equivalent command; its tag
     * goToAddAdvertisementScreen is the value its superclass receives.
     */
    @Override
    public void showEmptyFavorites() {
        // GoToAddAdvertisementScreenCommand passes AddToEndSingleStrategy and applies showEmptyFavorites.
        GoToAddAdvertisementScreenCommand valueCommand = new GoToAddAdvertisementScreenCommand();
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.showEmptyFavorites();
        }

        a.a(valueCommand);
    }

    /**
     * The flag reaches views unchanged: setEmptyVisible(true) calls setEmptyVisible(true) on each
     * view in b, and later applies do the same.
     */
    @Override
    public void setEmptyVisible(boolean empty) {
        // ShowLoadingContentIndicatorCommand applies setEmptyVisible with the same flag.
        ShowLoadingContentIndicatorCommand valueCommand = new ShowLoadingContentIndicatorCommand(empty);
        a.b(valueCommand);

        if (U()) {
            return;
        }

        for (MainView view : b) {
            view.setEmptyVisible(empty);
        }

        a.a(valueCommand);
    }

    /**
     * Each command passes two values to super: a tag string and one of OneExecutionStateStrategy or AddToEndSingleStrategy. The fields
     * are final, so the arguments are fixed once the command is built.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Set once in the constructor; being public, it can be read directly by code holding the
         * command.
         */
        public final boolean isVisibleGoToSettings;

        /**
         * Package-private and inner, so the command can only be created with an enclosing
         * MainViewState, here by goToLoginScreen.
         */
        GoToLoginScreenCommand(boolean isVisibleGoToSettings) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            // Repeats goToLoginScreen with the flag captured at construction.
            mvpView.goToLoginScreen(this.isVisibleGoToSettings);
        }
    }

    /**
     * Holds both arguments of showErrorInvalidImage under tag showErrorInvalidImage with
     * OneExecutionStateStrategy.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;
        public final String fileName;

        ShowErrorInvalidImageCommand(boolean isVisibleGoToSettings, String fileName) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
            this.fileName = fileName;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorInvalidImage(this.isVisibleGoToSettings, this.fileName);
        }
    }

    /**
     * One final message field, replayed as showErrorUserIsBlocked(message).
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<MainView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);
        }
    }

    /**
     * Has no fields, so every instance applies the same call.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<MainView> {
        /**
         * The only constructor takes no arguments, so the tag and strategy are all it passes to
         * super.
         */
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    /**
     * Single-flag command replayed as showErrorRequestTooLarge with the stored flag.
     */
    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;

        ShowErrorRequestTooLargeCommand(boolean isVisibleGoToSettings) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorRequestTooLarge(this.isVisibleGoToSettings);
        }
    }

    /**
     * Replays showErrorUndefined with the stored flag.
     */
    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;

        ShowErrorUndefinedCommand(boolean isVisibleGoToSettings) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorUndefined(this.isVisibleGoToSettings);
        }
    }

    /**
     * Replays showErrorNoInternetConnection with the stored flag; the tag matches the method name.
     */
    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;

        ShowErrorNoInternetConnectionCommand(boolean isVisibleGoToSettings) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorNoInternetConnection(this.isVisibleGoToSettings);
        }
    }

    /**
     * Holds the flag and message for showErrorSsl, in the same order as the interface method.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;
        public final String message;

        ShowErrorSslCommand(boolean isVisibleGoToSettings, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
            this.message = message;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorSsl(this.isVisibleGoToSettings, this.message);
        }
    }

    /**
     * Replays showInvalidResponseError with the stored flag.
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;

        ShowInvalidResponseErrorCommand(boolean isVisibleGoToSettings) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showInvalidResponseError(this.isVisibleGoToSettings);
        }
    }

    /**
     * Replays showErrorNoConnectionServer with the stored flag.
     */
    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;

        ShowErrorNoConnectionServerCommand(boolean isVisibleGoToSettings) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorNoConnectionServer(this.isVisibleGoToSettings);
        }
    }

    /**
     * The field showession is passed back under the same name; its meaning is not shown here.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<MainView> {
        /**
         * code may be any string, including null; it is stored and passed back unchanged.
         */
        public final String code;
        public final boolean showession;

        ShowErrorServerResponseCommand(String code, boolean showession) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);

            this.code = code;
            this.showession = showession;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showErrorServerResponse(this.code, this.showession);
        }
    }

    /**
     * Replays the two-argument showError, with its fields in parameter order.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<MainView> {
        public final boolean isVisibleGoToSettings;
        public final String message;

        ShowErrorCommand(boolean isVisibleGoToSettings, String message) {
            super("showError", OneExecutionStateStrategy.class);

            this.isVisibleGoToSettings = isVisibleGoToSettings;
            this.message = message;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showError(this.isVisibleGoToSettings, this.message);
        }
    }

    /**
     * Replays onLoadError, not a method named after the tag.
     */
    public class ErrorLoadBannerCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Stored as a primitive int, so the position cannot be null and is fixed at construction.
         */
        public final int loadErrorPosition;

        ErrorLoadBannerCommand(int loadErrorPosition) {
            super("errorLoadBanner", OneExecutionStateStrategy.class);

            this.loadErrorPosition = loadErrorPosition;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.onLoadError(this.loadErrorPosition);
        }
    }

    /**
     * Stores the banner reference as given alongside its position.
     */
    public class SuccessLoadBannerCommand extends e.b.a.o.b_2<MainView> {
        public final int loadingContentPosition;
        public final BaseBannerModel banner;

        SuccessLoadBannerCommand(int loadingContentPosition, BaseBannerModel banner) {
            // Tag successLoadBanner, paired with onBannerLoaded in a(MainView).
            super("successLoadBanner", OneExecutionStateStrategy.class);

            this.loadingContentPosition = loadingContentPosition;
            this.banner = banner;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.onBannerLoaded(this.loadingContentPosition, this.banner);
        }
    }

    /**
     * Tag showSliderWebView, yet a(MainView) calls showPage with the stored page.
     */
    public class ShowSliderWebViewCommand extends e.b.a.o.b_2<MainView> {
        public final PageModel page;

        ShowSliderWebViewCommand(PageModel page) {
            super("showSliderWebView", OneExecutionStateStrategy.class);

            this.page = page;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showPage(this.page);
        }
    }

    /**
     * The field parameters holds the value that showMessage received as url.
     */
    public class ShowSliderBannerParametersCommand extends e.b.a.o.b_2<MainView> {
        public final String parameters;

        ShowSliderBannerParametersCommand(String parameters) {
            // Tag showSliderBannerParameters with OneExecutionStateStrategy.
            super("showSliderBannerParameters", OneExecutionStateStrategy.class);

            this.parameters = parameters;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showMessage(this.parameters);
        }
    }

    /**
     * The tag is "hideLoadingPage", but a(MainView) calls showNetworkError.
     */
    public class HideLoadingPageCommand extends e.b.a.o.b_2<MainView> {
        /**
         * No-argument constructor; the command carries no data.
         */
        HideLoadingPageCommand() {
            super("hideLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * The tag is "updateFilterButton", but a(MainView) calls setFavoritesLoading.
     */
    public class UpdateFilterButtonCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Holds the loading flag passed to setFavoritesLoading.
         */
        public final boolean loading;

        UpdateFilterButtonCommand(boolean loading) {
            super("updateFilterButton", OneExecutionStateStrategy.class);

            this.loading = loading;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.setFavoritesLoading(this.loading);
        }
    }

    /**
     * The tag is "showLoadingPage", but a(MainView) calls showRefreshDone.
     */
    public class ShowLoadingPageCommand extends e.b.a.o.b_2<MainView> {
        /**
         * No fields, so any instance reapplies the identical showRefreshDone call.
         */
        ShowLoadingPageCommand() {
            super("showLoadingPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showRefreshDone();
        }
    }

    /**
     * Tag updateFavoriteAdList; a(MainView) calls showFavorites with the stored list.
     */
    public class UpdateFavoriteAdListCommand extends e.b.a.o.b_2<MainView> {
        public final List<? extends AdModel> advertisements;

        UpdateFavoriteAdListCommand(List<? extends AdModel> advertisements) {
            super("updateFavoriteAdList", OneExecutionStateStrategy.class);

            this.advertisements = advertisements;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showFavorites(this.advertisements);
        }
    }

    /**
     * Tag showSuccessUpdateAd; a(MainView) calls showFavoriteAd with the stored ad.
     */
    public class ShowSuccessUpdateAdCommand extends e.b.a.o.b_2<MainView> {
        public final AdModel ad;

        ShowSuccessUpdateAdCommand(AdModel ad) {
            super("showSuccessUpdateAd", OneExecutionStateStrategy.class);

            this.ad = ad;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showFavoriteAd(this.ad);
        }
    }

    /**
     * Passes AddToEndSingleStrategy instead of OneExecutionStateStrategy. The same is true of goToAdDetailsScreen,
     * goToListAdsOfCategory, goToAddAdvertisementScreen, goToCategoriesScreen and
     * goToFilterScreen. Every other command here passes OneExecutionStateStrategy.
     */
    public class GoToSellerProfileCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Named sellerId, though it is the value showCategory received and passes back.
         */
        public final long sellerId;

        GoToSellerProfileCommand(long sellerId) {
            super("goToSellerProfile", AddToEndSingleStrategy.class);

            this.sellerId = sellerId;
        }

        @Override
        public void a(MainView mvpView) {
            // sellerId is passed as the argument of showCategory.
            mvpView.showCategory(this.sellerId);
        }
    }

    /**
     * Tag addTopAdsPageContent; a(MainView) calls showAds with the stored list reference.
     */
    public class AddTopAdsPageContentCommand extends e.b.a.o.b_2<MainView> {
        public final List<? extends AdModel> content;

        AddTopAdsPageContentCommand(List<? extends AdModel> content) {
            super("addTopAdsPageContent", OneExecutionStateStrategy.class);

            this.content = content;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showAds(this.content);
        }
    }

    /**
     * Holds all four showMainContent arguments by reference. The map keeps its BannerType keys and
     * list values exactly as passed.
     */
    public class ShowContentCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Fields appear in the same order as the showMainContent parameters, and a(MainView)
         * passes them back in that order.
         */
        public final List<CategoryModel> mainCategories;
        public final List<? extends AdModel> advertisements;
        public final Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType;
        public final List<MainSliderModel> strings;

        ShowContentCommand(List<CategoryModel> mainCategories, List<? extends AdModel> advertisements, Map<BannerType, ? extends List<? extends BaseBannerModel>> bannersByType, List<MainSliderModel> strings) {
            // Tag showContent, which differs from the method name showMainContent.
            super("showContent", OneExecutionStateStrategy.class);

            this.mainCategories = mainCategories;
            this.advertisements = advertisements;
            this.bannersByType = bannersByType;
            this.strings = strings;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showMainContent(this.mainCategories, this.advertisements, this.bannersByType, this.strings);
        }
    }

    /**
     * adId is a boxed Long and is stored as given, so a null passes through to goToAdDetailsScreen
     * unchanged.
     */
    public class GoToAdDetailsScreenCommand extends e.b.a.o.b_2<MainView> {
        public final Long adId;
        public final ShowAdSource source;
        public final boolean isFavorite;

        GoToAdDetailsScreenCommand(Long adId, ShowAdSource source, boolean isFavorite) {
            // One of the AddToEndSingleStrategy commands; here the tag matches the method name.
            super("goToAdDetailsScreen", AddToEndSingleStrategy.class);

            this.adId = adId;
            this.source = source;
            this.isFavorite = isFavorite;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.goToAdDetailsScreen(this.adId, this.source, this.isFavorite);
        }
    }

    /**
     * The tag is "goToListAdsOfCategory", but a(MainView) calls showAdCounter.
     */
    public class GoToListAdsOfCategoryCommand extends e.b.a.o.b_2<MainView> {
        /**
         * Fixed at construction and the only data this command holds.
         */
        public final long categoryId;

        GoToListAdsOfCategoryCommand(long categoryId) {
            super("goToListAdsOfCategory", AddToEndSingleStrategy.class);

            this.categoryId = categoryId;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showAdCounter(this.categoryId);
        }
    }

    /**
     * The tag is "goToAddAdvertisementScreen", but a(MainView) calls showEmptyFavorites.
     */
    public class GoToAddAdvertisementScreenCommand extends e.b.a.o.b_2<MainView> {
        GoToAddAdvertisementScreenCommand() {
            super("goToAddAdvertisementScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showEmptyFavorites();
        }
    }

    /**
     * Tag goToCategoriesScreen with AddToEndSingleStrategy, yet a(MainView) calls hideProgress;
     * there are no fields.
     */
    public class GoToCategoriesScreenCommand extends e.b.a.o.b_2<MainView> {
        GoToCategoriesScreenCommand() {
            super("goToCategoriesScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Tag goToFilterScreen with AddToEndSingleStrategy, yet a(MainView) calls showEmptyState.
     */
    public class GoToFilterScreenCommand extends e.b.a.o.b_2<MainView> {
        GoToFilterScreenCommand() {
            super("goToFilterScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * The tag is "turnOffPageableLoadingTemporary", but a(MainView) calls showLoading.
     */
    public class TurnOffPageableLoadingTemporaryCommand extends e.b.a.o.b_2<MainView> {
        TurnOffPageableLoadingTemporaryCommand() {
            super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The tag is "showLoadingContentIndicator", but a(MainView) calls setEmptyVisible.
     */
    public class ShowLoadingContentIndicatorCommand extends e.b.a.o.b_2<MainView> {
        public final boolean empty;

        ShowLoadingContentIndicatorCommand(boolean empty) {
            super("showLoadingContentIndicator", OneExecutionStateStrategy.class);

            this.empty = empty;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.setEmptyVisible(this.empty);
        }
    }

    /**
     * The field named empty holds the refreshing flag passed to setRefreshing.
     */
    public class SetSwipeRefreshLoadingIndicatorCommand extends e.b.a.o.b_2<MainView> {
        /**
         * The field is named empty, the same as in ShowLoadingContentIndicatorCommand, but the two
         * commands replay different methods.
         */
        public final boolean empty;

        SetSwipeRefreshLoadingIndicatorCommand(boolean empty) {
            super("setSwipeRefreshLoadingIndicator", OneExecutionStateStrategy.class);

            this.empty = empty;
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.setRefreshing(this.empty);
        }
    }

    /**
     * The tag is "turnOffPageableLoading", and a(MainView) calls the no-argument showError.
     */
    public class TurnOffPageableLoadingCommand extends e.b.a.o.b_2<MainView> {
        TurnOffPageableLoadingCommand() {
            super("turnOffPageableLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(MainView mvpView) {
            mvpView.showError();
        }
    }
}
