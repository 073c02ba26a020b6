package com.telvovik.ipivi.ui.ads.selection;

import com.telvovik.ipivi.data.model.AdModel;
import com.telvovik.ipivi.data.model.AdSelectionGroupModel;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

/**
 * Every view method is wrapped the same way. A command object captures the arguments, goes to a.b,
 * is forwarded to every view in b unless U() is true, and then goes to a.a. Each command's a(view)
 * repeats the same call with the captured arguments, so applying a command later matches the
 * direct call. A new view method needs a method here, a matching command class and the same four
 * steps in the same order.
 */
public class AdSelectionViewState extends MvpViewState<AdSelectionView> implements AdSelectionView {

    @Override
    public void goToMain() {
        // The command is built before anything else so a.b and a.a receive the same instance, not
        // two equal copies.
        GoToMainCommand command = new GoToMainCommand();
        // a.b runs before the U() check, so it receives the command even when no view is called.
        mViewCommands.beforeApply(command);

        // When U() is true the method ends right after a.b. No view in b is called and a.a is
        // skipped.
        if (hasNotView()) {
            return;
        }

        // Every view currently in b gets the call, in iteration order. With no views the loop does
        // nothing and a.a still runs.
        for (AdSelectionView view : mViews) {
            view.goToMain();
        }

        // a.a is reached only after every view has returned. An exception thrown by a view skips
        // it.
        mViewCommands.afterApply(command);
    }


    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showAccessDeniedError();
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showSuccessAddToFavorite(AdModel ad) {
        ShowSuccessAddToFavoriteCommand command = new ShowSuccessAddToFavoriteCommand(ad);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showSuccessAddToFavorite(ad);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorServerResponse(String message, boolean isForceShow) {
        // The message and isForceShow go unchanged to both the command and the views, so a later
        // replay shows the same text with the same force flag.
        ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorServerResponse(message, isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorUndefined(boolean isForceShow) {
        ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorUndefined(isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showError(boolean isForceShow, String additionalText) {
        ShowErrorCommand command = new ShowErrorCommand(isForceShow, additionalText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showError(isForceShow, additionalText);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorNoInternetConnection(boolean isForceShow) {
        ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorNoInternetConnection(isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorInvalidImage(boolean isForceShow, String additionalText) {
        ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(isForceShow, additionalText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorInvalidImage(isForceShow, additionalText);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorRequestTooLarge(boolean isForceShow) {
        ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorRequestTooLarge(isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorSsl(boolean isForceShow, String additionalText) {
        ShowErrorSslCommand command = new ShowErrorSslCommand(isForceShow, additionalText);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorSsl(isForceShow, additionalText);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showInvalidResponseError(boolean isForceShow) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showInvalidResponseError(isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showErrorNoConnectionServer(boolean isForceShow) {
        ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(isForceShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showErrorNoConnectionServer(isForceShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void goToLoginScreen(boolean needForceGoto) {
        // needForceGoto is kept on the command, so a replay repeats the same forced or unforced
        // navigation.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(needForceGoto);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.goToLoginScreen(needForceGoto);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void showLoadingContent(boolean needShow) {
        ShowLoadingContentCommand command = new ShowLoadingContentCommand(needShow);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.showLoadingContent(needShow);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void goToCategory(long categoryGroupId) {
        // The id is passed through as given, with no range check. Zero or negative values reach
        // the views unchanged.
        GoToCategoryCommand command = new GoToCategoryCommand(categoryGroupId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.goToCategory(categoryGroupId);
        }

        mViewCommands.afterApply(command);
    }


    @Override
    public void fillAdsList(List<AdSelectionGroupModel> adsList) {
        // The list reference itself is stored, not a copy. Changes made to it after this call show
        // up when the command is applied later. A null list is passed along as null.
        FillAdsListCommand command = new FillAdsListCommand(adsList);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AdSelectionView view : mViews) {
            view.fillAdsList(adsList);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * The string given to super equals the view method's name. Keep the two in step when renaming
     * a method. Every command here passes the same class as the second argument.
     */
    public class GoToMainCommand extends ViewCommand<AdSelectionView> {

        GoToMainCommand() {
            super("goToMain", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        /**
         * Replays goToMain on the given view. The command has no arguments, so every replay is
         * identical.
         */
        @Override
        public void apply(AdSelectionView view) {
            view.goToMain();
        }
    }


    public class ShowAccessDeniedErrorCommand extends ViewCommand<AdSelectionView> {

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showAccessDeniedError();
        }
    }


    public class ShowSuccessAddToFavoriteCommand extends ViewCommand<AdSelectionView> {
        /**
         * A public final field, set once in the constructor. The AdModel reference is shared, not
         * copied.
         */
        public final AdModel ad;

        ShowSuccessAddToFavoriteCommand(AdModel ad) {
            super("showSuccessAddToFavorite", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.ad = ad;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showSuccessAddToFavorite(this.ad);
        }
    }


    public class ShowErrorUserIsBlockedCommand extends ViewCommand<AdSelectionView> {
        /**
         * The message may be null. It is stored and forwarded exactly as received.
         */
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorUserIsBlocked(this.message);
        }
    }


    public class ShowErrorServerResponseCommand extends ViewCommand<AdSelectionView> {
        public final String message;
        /**
         * isForceShow is held with the message so both reach the view together on replay.
         */
        public final boolean isForceShow;

        ShowErrorServerResponseCommand(String message, boolean isForceShow) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorServerResponse(this.message, this.isForceShow);
        }
    }


    public class ShowErrorUndefinedCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorUndefinedCommand(boolean isForceShow) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorUndefined(this.isForceShow);
        }
    }


    public class ShowErrorCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;
        /**
         * additionalText is stored as given, null included. The view decides how to show it.
         */
        public final String additionalText;

        ShowErrorCommand(boolean isForceShow, String additionalText) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showError(this.isForceShow, this.additionalText);
        }
    }


    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorNoInternetConnectionCommand(boolean isForceShow) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorNoInternetConnection(this.isForceShow);
        }
    }


    public class ShowErrorInvalidImageCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;
        public final String additionalText;

        ShowErrorInvalidImageCommand(boolean isForceShow, String additionalText) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorInvalidImage(this.isForceShow, this.additionalText);
        }
    }


    public class ShowErrorRequestTooLargeCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorRequestTooLargeCommand(boolean isForceShow) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorRequestTooLarge(this.isForceShow);
        }
    }


    public class ShowErrorSslCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;
        public final String additionalText;

        ShowErrorSslCommand(boolean isForceShow, String additionalText) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
            this.additionalText = additionalText;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorSsl(this.isForceShow, this.additionalText);
        }
    }


    public class ShowInvalidResponseErrorCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;

        ShowInvalidResponseErrorCommand(boolean isForceShow) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showInvalidResponseError(this.isForceShow);
        }
    }


    public class ShowErrorNoConnectionServerCommand extends ViewCommand<AdSelectionView> {
        public final boolean isForceShow;

        ShowErrorNoConnectionServerCommand(boolean isForceShow) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isForceShow = isForceShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showErrorNoConnectionServer(this.isForceShow);
        }
    }


    public class GoToLoginScreenCommand extends ViewCommand<AdSelectionView> {
        public final boolean needForceGoto;

        GoToLoginScreenCommand(boolean needForceGoto) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needForceGoto = needForceGoto;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.goToLoginScreen(this.needForceGoto);
        }
    }


    public class ShowLoadingContentCommand extends ViewCommand<AdSelectionView> {
        public final boolean needShow;

        ShowLoadingContentCommand(boolean needShow) {
            super("showLoadingContent", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.needShow = needShow;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.showLoadingContent(this.needShow);
        }
    }


    public class GoToCategoryCommand extends ViewCommand<AdSelectionView> {
        public final long categoryGroupId;

        GoToCategoryCommand(long categoryGroupId) {
            super("goToCategory", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.categoryGroupId = categoryGroupId;
        }

        @Override
        public void apply(AdSelectionView view) {
            view.goToCategory(this.categoryGroupId);
        }
    }


    public class FillAdsListCommand extends ViewCommand<AdSelectionView> {
        /**
         * Holds the caller's list reference. Replaying after the caller has changed the list shows
         * the changed contents.
         */
        public final List<AdSelectionGroupModel> adsList;

        FillAdsListCommand(List<AdSelectionGroupModel> adsList) {
            super("fillAdsList", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.adsList = adsList;
        }

        /**
         * Applies the stored list to the given view, whichever view that is.
         */
        @Override
        public void apply(AdSelectionView view) {
            view.fillAdsList(this.adsList);
        }
    }
}
