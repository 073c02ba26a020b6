/*
 * Lets one AdSelectionView call reach every view kept in b, and also turns that call into a
 * command object handed to a.b and a.a. This works because the class itself implements
 * AdSelectionView, so whoever holds it calls it like any view. Outer methods and inner command
 * classes come in pairs, one pair per view method, tied together by the method name passed to each
 * command's super constructor. A command keeps the call's arguments as public final fields and
 * reads only those fields when a(view) runs.
 */
package com.telvovik.ipivi.ui.ads.selection;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

/**
 * Every view method is wrapped the same way. A command object captures the arguments, goes to a.b,
 * is forwarded to every view in b unless U() is true, and then goes to a.a. Each command's a(view)
 * repeats the same call with the captured arguments, so applying a command later matches the
 * direct call. A new view method needs a method here, a matching command class and the same four
 * steps in the same order.
 */
public class AdSelectionViewState extends a_2<AdSelectionView> implements AdSelectionView {

    @Override
    public void goToMain() {
        // The command is built before anything else so a.b and a.a receive the same instance, not
        // two equal copies.
        GoToMainCommand command = new GoToMainCommand();
        // a.b runs before the U() check, so it receives the command even when no view is called.
        a.b(command);

        // When U() is true the method ends right after a.b. No view in b is called and a.a is
        // skipped.
        if (U()) {
            return;
        }

        // Every view currently in b gets the call, in iteration order. With no views the loop does
        // nothing and a.a still runs.
        for (AdSelectionView view : b) {
            view.goToMain();
        }

        // a.a is reached only after every view has returned. An exception thrown by a view skips
        // it.
        a.a(command);
    }


    @Override
    public void showAccessDeniedError() {
        // A command is built on every call even though this one has no arguments, so two calls
        // give two distinct command objects.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showAccessDeniedError();
        }

        a.a(command);
    }


    @Override
    public void showSuccessAddToFavorite(AdModel ad) {
        // The ad is not checked for null, so a null ad reaches the command and every view alike.
        ShowSuccessAddToFavoriteCommand command = new ShowSuccessAddToFavoriteCommand(ad);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            // Each view gets the same AdModel object the command holds, so a change one view makes
            // to it is seen by the next view and by any later replay.
            view.showSuccessAddToFavorite(ad);
        }

        a.a(command);
    }


    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            // The views and the command receive the same String instance, not copies.
            view.showErrorUserIsBlocked(message);
        }

        a.a(command);
    }


    @Override
    public void showErrorServerResponse(String message, boolean isForceShow) {
        // The message and isForceShow go unchanged to both the command and the views, so a later
        // replay shows the same text with the same force flag.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorServerResponse(message, isForceShow);
        }

        a.a(command);
    }


    @Override
    public void showErrorUndefined(boolean isForceShow) {
        // Unlike showError, this variant carries no text, only the force flag.
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorUndefined(isForceShow);
        }

        a.a(command);
    }


    @Override
    public void showError(boolean isForceShow, String additionalText) {
        // Here the flag comes first and the text second, the reverse of showErrorServerResponse.
        // Both the command constructor and the view call keep this order.
        ShowErrorCommand command = new ShowErrorCommand(isForceShow, additionalText);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showError(isForceShow, additionalText);
        }

        a.a(command);
    }


    @Override
    public void showErrorNoInternetConnection(boolean isForceShow) {
        // The flag is a primitive, so the command holds its own copy, and a later replay uses
        // exactly the value given here.
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorNoInternetConnection(isForceShow);
        }

        a.a(command);
    }


    @Override
    public void showErrorInvalidImage(boolean isForceShow, String additionalText) {
        // This has the same shape as showError and showErrorSsl: flag first, text second, each
        // passed through unchanged.
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(isForceShow, additionalText);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorInvalidImage(isForceShow, additionalText);
        }

        a.a(command);
    }


    @Override
    public void showErrorRequestTooLarge(boolean isForceShow) {
        // No check is made on isForceShow. True and false take the same path and differ only in
        // what the views do with the flag.
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorRequestTooLarge(isForceShow);
        }

        a.a(command);
    }


    @Override
    public void showErrorSsl(boolean isForceShow, String additionalText) {
        // The text may be null, as in the other flag-and-text errors, and nothing in this method
        // reads it.
        ShowErrorSslCommand command = new ShowErrorSslCommand(isForceShow, additionalText);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorSsl(isForceShow, additionalText);
        }

        a.a(command);
    }


    @Override
    public void showInvalidResponseError(boolean isForceShow) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showInvalidResponseError(isForceShow);
        }

        a.a(command);
    }


    @Override
    public void showErrorNoConnectionServer(boolean isForceShow) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(isForceShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showErrorNoConnectionServer(isForceShow);
        }

        a.a(command);
    }


    @Override
    public void goToLoginScreen(boolean needForceGoto) {
        // needForceGoto is kept on the command, so a replay repeats the same forced or unforced
        // navigation.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(needForceGoto);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.goToLoginScreen(needForceGoto);
        }

        a.a(command);
    }


    @Override
    public void showLoadingContent(boolean needShow) {
        // Turning the loading view off is this same call with false. There is no separate hide
        // method, so both states pass through one command type.
        ShowLoadingContentCommand command = new ShowLoadingContentCommand(needShow);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.showLoadingContent(needShow);
        }

        a.a(command);
    }


    @Override
    public void goToCategory(long categoryGroupId) {
        // The id is passed through as given, with no range check. Zero or negative values reach
        // the views unchanged.
        GoToCategoryCommand command = new GoToCategoryCommand(categoryGroupId);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            view.goToCategory(categoryGroupId);
        }

        a.a(command);
    }


    @Override
    public void fillAdsList(List<AdSelectionGroupModel> adsList) {
        // The list reference itself is stored, not a copy. Changes made to it after this call show
        // up when the command is applied later. A null list is passed along as null.
        FillAdsListCommand command = new FillAdsListCommand(adsList);
        a.b(command);

        if (U()) {
            return;
        }

        for (AdSelectionView view : b) {
            // Every view receives the same list object, so a view that changes the list changes
            // what later views and the stored command see.
            view.fillAdsList(adsList);
        }

        a.a(command);
    }


    /**
     * The string given to super equals the view method's name. Keep the two in step when renaming
     * a method. Every command here passes the same class as the second argument.
     */
    public class GoToMainCommand extends b_2<AdSelectionView> {

        /**
         * Each command class is an inner, non-static class, so every instance holds a reference to
         * the AdSelectionViewState that built it.
         */
        GoToMainCommand() {
            super("goToMain", OneExecutionStateStrategy.class);
        }

        /**
         * Replays goToMain on the given view. The command has no arguments, so every replay is
         * identical.
         */
        @Override
        public void a(AdSelectionView view) {
            view.goToMain();
        }
    }


    public class ShowAccessDeniedErrorCommand extends b_2<AdSelectionView> {

        ShowAccessDeniedErrorCommand() {
            // The outer method never reads this string; only b_2 receives it.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(AdSelectionView view) {
            view.showAccessDeniedError();
        }
    }


    public class ShowSuccessAddToFavoriteCommand extends b_2<AdSelectionView> {
        /**
         * A public final field, set once in the constructor. The AdModel reference is shared, not
         * copied.
         */
        public final AdModel ad;

        /**
         * The constructors are package-private, so code outside this package can read a command's
         * fields but cannot build one.
         */
        ShowSuccessAddToFavoriteCommand(AdModel ad) {
            super("showSuccessAddToFavorite", OneExecutionStateStrategy.class);
            this.ad = ad;
        }

        @Override
        public void a(AdSelectionView view) {
            // This reads the field, not the outer method's parameter, so the view gets the AdModel
            // as it is at the moment a runs.
            view.showSuccessAddToFavorite(this.ad);
        }
    }


    public class ShowErrorUserIsBlockedCommand extends b_2<AdSelectionView> {
        /**
         * The message may be null. It is stored and forwarded exactly as received.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorUserIsBlocked(this.message);
        }
    }


    public class ShowErrorServerResponseCommand extends b_2<AdSelectionView> {
        /**
         * The message may be null; it is stored as received.
         */
        public final String message;
        /**
         * isForceShow is held with the message so both reach the view together on replay.
         */
        public final boolean isForceShow;

        /**
         * The argument order here matches the view method: message, then flag.
         */
        ShowErrorServerResponseCommand(String message, boolean isForceShow) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorServerResponse(this.message, this.isForceShow);
        }
    }


    public class ShowErrorUndefinedCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;

        /**
         * This command takes only the flag, so two calls with the same value give commands that
         * apply the same call.
         */
        ShowErrorUndefinedCommand(boolean isForceShow) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorUndefined(this.isForceShow);
        }
    }


    public class ShowErrorCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;
        /**
         * additionalText is stored as given, null included. The view decides how to show it.
         */
        public final String additionalText;

        ShowErrorCommand(boolean isForceShow, String additionalText) {
            super("showError", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showError(this.isForceShow, this.additionalText);
        }
    }


    public class ShowErrorNoInternetConnectionCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorNoInternetConnectionCommand(boolean isForceShow) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            // The view passed in is not checked against b, so any AdSelectionView receives the
            // stored flag.
            view.showErrorNoInternetConnection(this.isForceShow);
        }
    }


    public class ShowErrorInvalidImageCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;
        /**
         * May be null; it is stored without a check, as in ShowErrorCommand.
         */
        public final String additionalText;

        ShowErrorInvalidImageCommand(boolean isForceShow, String additionalText) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorInvalidImage(this.isForceShow, this.additionalText);
        }
    }


    public class ShowErrorRequestTooLargeCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorRequestTooLargeCommand(boolean isForceShow) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            // Like every a(view) here, this returns nothing and catches nothing, so an exception
            // from the view reaches whoever applied the command.
            view.showErrorRequestTooLarge(this.isForceShow);
        }
    }


    public class ShowErrorSslCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;
        /**
         * Stored as given; a(view) passes it back with the flag, in the constructor's order.
         */
        public final String additionalText;

        ShowErrorSslCommand(boolean isForceShow, String additionalText) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorSsl(this.isForceShow, this.additionalText);
        }
    }


    public class ShowInvalidResponseErrorCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;

        ShowInvalidResponseErrorCommand(boolean isForceShow) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            // This string must equal showInvalidResponseError exactly as written, not the
            // showError prefix that the sibling commands follow.
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showInvalidResponseError(this.isForceShow);
        }
    }


    public class ShowErrorNoConnectionServerCommand extends b_2<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorNoConnectionServerCommand(boolean isForceShow) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showErrorNoConnectionServer(this.isForceShow);
        }
    }


    public class GoToLoginScreenCommand extends b_2<AdSelectionView> {
        public final boolean needForceGoto;

        GoToLoginScreenCommand(boolean needForceGoto) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.needForceGoto = needForceGoto;
        }

        @Override
        public void a(AdSelectionView view) {
            view.goToLoginScreen(this.needForceGoto);
        }
    }


    public class ShowLoadingContentCommand extends b_2<AdSelectionView> {
        public final boolean needShow;

        ShowLoadingContentCommand(boolean needShow) {
            super("showLoadingContent", OneExecutionStateStrategy.class);
            // A true command and a later false command are separate objects, and each a(view)
            // applies only its own value.
            this.needShow = needShow;
        }

        @Override
        public void a(AdSelectionView view) {
            view.showLoadingContent(this.needShow);
        }
    }


    public class GoToCategoryCommand extends b_2<AdSelectionView> {
        public final long categoryGroupId;

        GoToCategoryCommand(long categoryGroupId) {
            super("goToCategory", OneExecutionStateStrategy.class);
            // A primitive long is copied at construction, so, unlike the list in
            // FillAdsListCommand, no later change at the caller can reach it.
            this.categoryGroupId = categoryGroupId;
        }

        @Override
        public void a(AdSelectionView view) {
            view.goToCategory(this.categoryGroupId);
        }
    }


    public class FillAdsListCommand extends b_2<AdSelectionView> {
        /**
         * Holds the caller's list reference. Replaying after the caller has changed the list shows
         * the changed contents.
         */
        public final List<AdSelectionGroupModel> adsList;

        FillAdsListCommand(List<AdSelectionGroupModel> adsList) {
            super("fillAdsList", OneExecutionStateStrategy.class);
            this.adsList = adsList;
        }

        /**
         * Applies the stored list to the given view, whichever view that is.
         */
        @Override
        public void a(AdSelectionView view) {
            view.fillAdsList(this.adsList);
        }
    }
}
