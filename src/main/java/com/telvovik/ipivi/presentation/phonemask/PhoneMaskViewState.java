/*
 * Stands in for PhoneMaskView on the presenter's side. Each view method wraps its arguments in a
 * command object and then forwards the call to the attached views. Every method follows the same
 * order: it builds the command, passes it to a.b, and returns early if U() is true. Otherwise it
 * calls the same method on each view in b and finally passes the command to a.a. Each nested
 * command stores the call's arguments in final fields and, through its a(PhoneMaskView) override,
 * replays exactly that one call on a given view.
 */
package com.telvovik.ipivi.presentation.phonemask;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * It is both an a_2 over PhoneMaskView and a PhoneMaskView itself, so a presenter can call it
 * exactly as it would call the screen.
 */
public class PhoneMaskViewState extends e.b.a.o.a_2<PhoneMaskView> implements PhoneMaskView {

    /**
     * Inner, not static, so every command keeps a reference to the PhoneMaskViewState that created
     * it; its constructors are package-private, so only code in this package builds commands.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<PhoneMaskView> {
        ShowAccessDeniedErrorCommand() {
            // All commands pass the same OneExecutionStateStrategy class; they differ only by the name string,
            // which matches the view method they replay.
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        /**
         * Replays on whichever single view it is handed, not on the views in b.
         */
        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    @Override
    public void showAccessDeniedError() {
        // A new command is made on every call, so two calls give two separate command objects even
        // when nothing differs between them.
        PhoneMaskViewState.ShowAccessDeniedErrorCommand command = new PhoneMaskViewState.ShowAccessDeniedErrorCommand();
        // a.b gets the command before the U() check, so this step runs even on the early return
        // where no view is called.
        this.a.b(command);
        if(U()) {
            return;
        }

        // Each view in b gets the call in iteration order; when b is empty nothing is shown, yet
        // a.a still receives the command.
        for(PhoneMaskView view : this.b) {
            view.showAccessDeniedError();
        }

        // Reached only after every view returned normally; if one throws, the loop ends and a.a is
        // skipped for this command.
        this.a.a(command);
    }


    /**
     * Holds one string, passed unchecked from showErrorUserIsBlocked and handed back unchanged on
     * replay.
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final String message;
        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorUserIsBlocked(this.message);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // Same order as showAccessDeniedError: a.b, the U() check, the views, then a.a; only the
        // captured message differs.
        PhoneMaskViewState.ShowErrorUserIsBlockedCommand command = new PhoneMaskViewState.ShowErrorUserIsBlockedCommand(message);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorUserIsBlocked(message);
        }

        this.a.a(command);
    }


    /**
     * Stores message first and flag second, the reverse of ShowErrorCommand, matching the order of
     * the view method it replays.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final String message;
        public final boolean flag;
        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorServerResponse(this.message, this.flag);
        }
    }

    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        // Both arguments go into the command before any view is called, so a replay repeats this
        // exact pair.
        PhoneMaskViewState.ShowErrorServerResponseCommand command = new PhoneMaskViewState.ShowErrorServerResponseCommand(message, flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorServerResponse(message, flag);
        }

        this.a.a(command);
    }


    /**
     * Carries only the boolean, because showErrorUndefined takes no message.
     */
    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorUndefined(this.flag);
        }
    }

    @Override
    public void showErrorUndefined(boolean flag) {
        // With U() true this returns right after a.b, so neither the views nor a.a see the call.
        PhoneMaskViewState.ShowErrorUndefinedCommand command = new PhoneMaskViewState.ShowErrorUndefinedCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorUndefined(flag);
        }

        this.a.a(command);
    }


    /**
     * Keeps flag before message, the order showError takes; a swapped call does not compile
     * because the two types differ.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        public final String message;
        ShowErrorCommand(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showError(this.flag, this.message);
        }
    }

    @Override
    public void showError(boolean flag, String message) {
        PhoneMaskViewState.ShowErrorCommand command = new PhoneMaskViewState.ShowErrorCommand(flag, message);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showError(flag, message);
        }

        this.a.a(command);
    }


    /**
     * Only the boolean is kept, and replay passes it straight to showErrorNoInternetConnection.
     */
    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorNoInternetConnection(this.flag);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        PhoneMaskViewState.ShowErrorNoInternetConnectionCommand command = new PhoneMaskViewState.ShowErrorNoInternetConnectionCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        // Views in b are called with the same flag the command stores, so live and replayed calls
        // agree.
        for(PhoneMaskView view : this.b) {
            view.showErrorNoInternetConnection(flag);
        }

        this.a.a(command);
    }


    /**
     * Flag then message, the same layout as ShowErrorCommand.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        public final String message;
        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorInvalidImage(this.flag, this.message);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        PhoneMaskViewState.ShowErrorInvalidImageCommand command = new PhoneMaskViewState.ShowErrorInvalidImageCommand(flag, message);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorInvalidImage(flag, message);
        }

        this.a.a(command);
    }


    /**
     * Single-flag command; both the replay and the live loop call showErrorRequestTooLarge with
     * that flag.
     */
    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorRequestTooLarge(this.flag);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        PhoneMaskViewState.ShowErrorRequestTooLargeCommand command = new PhoneMaskViewState.ShowErrorRequestTooLargeCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorRequestTooLarge(flag);
        }

        this.a.a(command);
    }


    /**
     * Same two-field layout as ShowErrorCommand, flag then message, replayed as showErrorSsl.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        public final String message;
        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorSsl(this.flag, this.message);
        }
    }

    @Override
    public void showErrorSsl(boolean flag, String message) {
        PhoneMaskViewState.ShowErrorSslCommand command = new PhoneMaskViewState.ShowErrorSslCommand(flag, message);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorSsl(flag, message);
        }

        this.a.a(command);
    }


    /**
     * Holds only the boolean, so nothing else about the bad response reaches the view.
     */
    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showInvalidResponseError(this.flag);
        }
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        PhoneMaskViewState.ShowInvalidResponseErrorCommand command = new PhoneMaskViewState.ShowInvalidResponseErrorCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showInvalidResponseError(flag);
        }

        this.a.a(command);
    }


    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.showErrorNoConnectionServer(this.flag);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        PhoneMaskViewState.ShowErrorNoConnectionServerCommand command = new PhoneMaskViewState.ShowErrorNoConnectionServerCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.showErrorNoConnectionServer(flag);
        }

        this.a.a(command);
    }


    /**
     * Navigation uses the same command path as the errors, so goToLoginScreen is also subject to
     * the U() early return and the a.a step.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final boolean flag;
        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.goToLoginScreen(this.flag);
        }
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        PhoneMaskViewState.GoToLoginScreenCommand command = new PhoneMaskViewState.GoToLoginScreenCommand(flag);
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.goToLoginScreen(flag);
        }

        this.a.a(command);
    }


    /**
     * Despite the field name, message holds the mask string that PhoneMaskPresenter.loadPhoneMask
     * delivers through setPhoneMask.
     */
    public class SetPhoneMaskCommand extends e.b.a.o.b_2<PhoneMaskView> {
        public final String message;
        SetPhoneMaskCommand(String message) {
            super("setPhoneMask", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PhoneMaskView mvpView) {
            mvpView.setPhoneMask(this.message);
        }
    }

    @Override
    public void setPhoneMask(String message) {
        PhoneMaskViewState.SetPhoneMaskCommand command = new PhoneMaskViewState.SetPhoneMaskCommand(message);
        // This is the path the loaded mask takes: a.b first, then, unless U() is true,
        // setPhoneMask on each view in b, and a.a last.
        this.a.b(command);
        if(U()) {
            return;
        }

        for(PhoneMaskView view : this.b) {
            view.setPhoneMask(message);
        }

        this.a.a(command);
    }
}
