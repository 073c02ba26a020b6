package com.telvovik.ipivi.shareapp;

import com.telvovik.ipivi.data.model.RemoteConfigPromoModel;

/**
 * Forwards each ShareAppView call to every view in b, and wraps it in a command that can repeat
 * the call on a view through a(view).
 */
public class ShareAppViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<ShareAppView> implements ShareAppView {

    @Override
    public void showAccessDeniedError() {
        // Order matters. a.b gets the command before the U() check, so it is recorded even when
        // delivery is skipped. a.a runs only after every view in b was called, and never on the
        // early return.
        ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showAccessDeniedError();
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPromoData(RemoteConfigPromoModel promoModel) {
        // The command keeps this promoModel reference, so a repeated call passes the same model.
        ShowPromoDataCommand command = new ShowPromoDataCommand(promoModel);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showPromoData(promoModel);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // Same record, check, deliver, a.a sequence as showAccessDeniedError.
        ShowUserBlockedErrorCommand command = new ShowUserBlockedErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorUserIsBlocked(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        // The command constructor takes (message, flag), the reverse of ShowErrorCommand's (flag,
        // message).
        ShowServerResponseErrorCommand command = new ShowServerResponseErrorCommand(message, flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorServerResponse(message, flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        // Same sequence as the other methods here, with only the flag captured.
        ShowUndefinedErrorCommand command = new ShowUndefinedErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorUndefined(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(boolean flag, String message) {
        // The flag comes before the message here, in the same order as the view method.
        ShowErrorCommand command = new ShowErrorCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showError(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ShowNoInternetErrorCommand command = new ShowNoInternetErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorNoInternetConnection(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        // Both arguments are captured as they are when the call is made.
        ShowInvalidImageErrorCommand command = new ShowInvalidImageErrorCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorInvalidImage(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowRequestTooLargeErrorCommand command = new ShowRequestTooLargeErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorRequestTooLarge(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorSsl(boolean flag, String message) {
        ShowSslErrorCommand command = new ShowSslErrorCommand(flag, message);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorSsl(flag, message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showInvalidResponseError(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowNoServerConnectionErrorCommand command = new ShowNoServerConnectionErrorCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.showErrorNoConnectionServer(flag);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        // Navigation goes through the same command path as the error calls, so it is recorded even
        // when U() skips delivery.
        GoToLoginScreenCommand command = new GoToLoginScreenCommand(flag);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ShareAppView view : mViews) {
            view.goToLoginScreen(flag);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Every command here passes the view method's name and the same e.b.a.o.d.a_2 class to super.
     * a(view) repeats the call with the stored final fields.
     */
    public class GoToLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.goToLoginScreen(flag);
        }
    }

    public class ShowInvalidImageErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;
        public final String message;

        ShowInvalidImageErrorCommand(boolean flag, String message) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorInvalidImage(flag, message);
        }
    }

    public class ShowUserBlockedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final String message;

        ShowUserBlockedErrorCommand(String message) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorUserIsBlocked(message);
        }
    }

    public class ShowAccessDeniedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ShareAppView view) {
            view.showAccessDeniedError();
        }
    }

    public class ShowRequestTooLargeErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        ShowRequestTooLargeErrorCommand(boolean flag) {
            super("showErrorRequestTooLarge", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorRequestTooLarge(flag);
        }
    }

    public class ShowUndefinedErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        ShowUndefinedErrorCommand(boolean flag) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorUndefined(flag);
        }
    }

    public class ShowNoInternetErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        ShowNoInternetErrorCommand(boolean flag) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowSslErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;
        public final String message;

        ShowSslErrorCommand(boolean flag, String message) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorSsl(flag, message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showInvalidResponseError(flag);
        }
    }

    public class ShowNoServerConnectionErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;

        ShowNoServerConnectionErrorCommand(boolean flag) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorNoConnectionServer(flag);
        }
    }

    /**
     * Fields are stored in constructor order (message, flag). The call in a() uses the view's
     * parameter order, which matches.
     */
    public class ShowServerResponseErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final String message;
        public final boolean flag;

        ShowServerResponseErrorCommand(String message, boolean flag) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showErrorServerResponse(message, flag);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean flag, String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showError(flag, message);
        }
    }

    public class ShowPromoDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ShareAppView> {
        public final RemoteConfigPromoModel promoModel;

        ShowPromoDataCommand(RemoteConfigPromoModel promoModel) {
            super("showPromoData", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.promoModel = promoModel;
        }

        @Override
        public void apply(ShareAppView view) {
            view.showPromoData(promoModel);
        }
    }
}
