/*
 * Sits between the register presenter and its views, recording each view call as a command and
 * forwarding it. Every RegisterView method builds an event object that stores its arguments and
 * passes it to mViewState, the inherited mViewCommands, through beforeApply. It then returns early
 * when shouldSkipCommands reports no attached view; otherwise it calls the method on each view in
 * mViews and then calls afterApply. Each event's apply repeats the same call for replay. All
 * events carry a tag and use OneExecutionStateStrategy.
 */
package com.telvovik.ipivi.ui.register;

import com.telvovik.ipivi.data.model.PageModel;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Records register view commands and forwards them to the attached views.
public class RegisterViewState extends MvpViewState<RegisterView> implements RegisterView
{

    /**
     * The command queue of MvpViewState, under the name the methods below use.
     */
    private final ViewCommands<RegisterView> mViewState = mViewCommands;

    /**
     * True while no view is attached: commands are then only recorded.
     */
    private boolean shouldSkipCommands() {
        // Delegates to the inherited hasNotView. Every command method calls this right after
        // beforeApply, so changing it changes the skip rule for all of them.
        return hasNotView();
    }

    /**
     * Command for showErrorValidation. Like every event class here, it is a non-static inner
     * class, so each instance keeps a reference to this presenter.
     */
    public class ShowErrorValidationEvent extends ViewCommand<RegisterView>
    {
        /**
         * The constructor is package-private, and creating an instance needs an enclosing
         * presenter, so commands come from this presenter's methods.
         */
        ShowErrorValidationEvent()
        {
            // The first argument is the command's tag. The strategy class is passed to the view
            // state as given, and the view state uses it to decide how the command is kept.
            super("showErrorValidation", OneExecutionStateStrategy.class);
        }

        /**
         * Used when the view state hands the command to a view. It must call the same view method
         * as the loop in showErrorValidation, or a replayed view would act differently from a live
         * one.
         */
        @Override
        public void apply(RegisterView view)
        {
            view.showErrorValidation();
        }
    }

    /**
     * Every command method below keeps this order: build the command, record it, stop if commands
     * are skipped, call each attached view, then report it applied.
     */
    @Override
    public void showErrorValidation()
    {
        // Each call creates its own event, even though this event carries no data.
        ShowErrorValidationEvent getDataEvent = new ShowErrorValidationEvent();
        // Recording comes before the skip check, so the view state gets the command even when no
        // view receives it now.
        mViewState.beforeApply(getDataEvent);

        // On skip, afterApply is never called for this command.
        if (shouldSkipCommands()) {
            return;
        }

        // Views are called directly here, not through apply. If the view method's signature
        // changes, update both this loop and apply together.
        for(RegisterView view  : mViews)
            view.showErrorValidation();
        
        // Reached only after every view in mViews has been called.
        mViewState.afterApply(getDataEvent);
    }

    /**
     * The arguments are captured at construction, so a later apply passes the same value and
     * message that the live call did.
     */
    public class ShowErrorInvalidImageEvent extends ViewCommand<RegisterView>
    {
        /**
         * value and message are final, so an event replays exactly the pair it was built with.
         */
        public final boolean value;
        public final String message;

        ShowErrorInvalidImageEvent(boolean value, String message)
        {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void apply(RegisterView view)
        {
            // Passes value first and then message, matching the constructor and
            // showErrorInvalidImage.
            view.showErrorInvalidImage(value, message);
        }
    }

    /**
     * Forwards an invalid-image error. Example: showErrorInvalidImage(true, "bad type") records an
     * event with value true and message "bad type"; each attached view gets that call now, and a
     * replay through apply repeats it.
     */
    @Override
    public void showErrorInvalidImage(boolean value, String message)
    {
        // Each call builds a new command object, so two calls with equal arguments are recorded as
        // two separate commands.
        ShowErrorInvalidImageEvent getDataEvent = new ShowErrorInvalidImageEvent(value, message);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // With two views attached, both receive the call, in mViews iteration order, before
        // afterApply runs.
        for(RegisterView view  : mViews)
            view.showErrorInvalidImage(value, message);

        // Skipped if any view throws, and skipped on the early return above.
        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showErrorRequestTooLarge, holding the one flag passed to the live call.
     */
    public class ShowErrorRequestTooLargeEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowErrorRequestTooLargeEvent(boolean value)
        {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showErrorRequestTooLarge(value);
        }
    }

    /**
     * Forwards the request-too-large error; the flag is passed through unchanged.
     */
    @Override
    public void showErrorRequestTooLarge(boolean value)
    {
        ShowErrorRequestTooLargeEvent getDataEvent = new ShowErrorRequestTooLargeEvent(value);
        // Recorded before the skip check, so a too-large error raised while no view is attached
        // still reaches mViewState.
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showErrorRequestTooLarge(value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showAccessDeniedError. With no fields, every instance replays the same way, though
     * repeated calls still create separate instances.
     */
    public class ShowAccessDeniedErrorEvent extends ViewCommand<RegisterView>
    {
        ShowAccessDeniedErrorEvent()
        {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showAccessDeniedError();
        }
    }

    /**
     * Forwards the access-denied error; it takes no arguments, so the event carries none.
     */
    @Override
    public void showAccessDeniedError()
    {
        ShowAccessDeniedErrorEvent getDataEvent = new ShowAccessDeniedErrorEvent();
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // There are no arguments to pass; each attached view gets the bare call.
        for(RegisterView view  : mViews)
            view.showAccessDeniedError();

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showErrorNoInternetConnection, storing its flag for replay.
     */
    public class ShowErrorNoInternetConnectionEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowErrorNoInternetConnectionEvent(boolean value)
        {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showErrorNoInternetConnection(value);
        }
    }

    /**
     * Forwards the no-internet error with its flag.
     */
    @Override
    public void showErrorNoInternetConnection(boolean value)
    {
        ShowErrorNoInternetConnectionEvent getDataEvent = new ShowErrorNoInternetConnectionEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showErrorNoInternetConnection(value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showErrorSsl, with the same value-then-message layout as
     * ShowErrorInvalidImageEvent.
     */
    public class ShowErrorSslEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;
        public final String message;

        ShowErrorSslEvent(boolean value, String message)
        {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void apply(RegisterView view)
        {
            // Same order as the constructor: value, then message.
            view.showErrorSsl(value, message);
        }
    }

    /**
     * Forwards an SSL error, passing value and then message to each view and to the event.
     */
    @Override
    public void showErrorSsl(boolean value, String message)
    {
        ShowErrorSslEvent getDataEvent = new ShowErrorSslEvent(value, message);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showErrorSsl(value, message);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showInvalidResponseError, storing its flag.
     */
    public class ShowInvalidResponseErrorEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowInvalidResponseErrorEvent(boolean value)
        {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showInvalidResponseError(value);
        }
    }

    /**
     * Forwards the invalid-response error with its flag.
     */
    @Override
    public void showInvalidResponseError(boolean value)
    {
        ShowInvalidResponseErrorEvent getDataEvent = new ShowInvalidResponseErrorEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showInvalidResponseError(value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showErrorNoConnectionServer, storing its flag.
     */
    public class ShowErrorNoConnectionServerEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowErrorNoConnectionServerEvent(boolean value)
        {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showErrorNoConnectionServer(value);
        }
    }

    /**
     * Forwards the no-connection-to-server error with its flag.
     */
    @Override
    public void showErrorNoConnectionServer(boolean value)
    {
        ShowErrorNoConnectionServerEvent getDataEvent = new ShowErrorNoConnectionServerEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showErrorNoConnectionServer(value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * The arguments run message then value, the reverse of the value, message order used by
     * ShowErrorEvent, ShowErrorSslEvent and ShowErrorInvalidImageEvent.
     */
    public class ShowErrorServerResponseEvent extends ViewCommand<RegisterView>
    {
        public final String message;
        public final boolean value;

        ShowErrorServerResponseEvent(String message, boolean value)
        {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            // The String-then-boolean order is fixed by the view method; because the two types
            // differ, a swapped call here would not compile.
            view.showErrorServerResponse(message, value);
        }
    }

    /**
     * Forwards a server error. Example: showErrorServerResponse("rejected", false) records an
     * event with message "rejected" and value false, and every attached view receives that pair.
     */
    @Override
    public void showErrorServerResponse(String message, boolean value)
    {
        ShowErrorServerResponseEvent getDataEvent = new ShowErrorServerResponseEvent(message, value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // The same message and value go to every attached view.
        for(RegisterView view  : mViews)
            view.showErrorServerResponse(message, value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showErrorUndefined, storing its flag.
     */
    public class ShowErrorUndefinedEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowErrorUndefinedEvent(boolean value)
        {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showErrorUndefined(value);
        }
    }

    /**
     * Forwards showErrorUndefined, using the same record, skip check, dispatch and afterApply
     * steps as the other methods.
     */
    @Override
    public void showErrorUndefined(boolean value)
    {
        ShowErrorUndefinedEvent getDataEvent = new ShowErrorUndefinedEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.showErrorUndefined(value);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * Event for showError, holding value and message in that order.
     */
    public class ShowErrorEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;
        public final String message;

        ShowErrorEvent(boolean value, String message)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.value = value;
            this.message = message;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.showError(value, message);
        }
    }

    /**
     * Forwards a general error. The event tag is showError for every call, whatever the value or
     * message.
     */
    @Override
    public void showError(boolean value, String message)
    {
        ShowErrorEvent getDataEvent = new ShowErrorEvent(value, message);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // Each view gets the same value and message that the event stored.
        for(RegisterView view  : mViews)
            view.showError(value, message);

        mViewState.afterApply(getDataEvent);
    }


    /**
     * The tag "successRegister" differs from the view method name onRegisterSuccess, so the tag
     * cannot be derived from the method name.
     */
    public class SuccessRegisterEvent extends ViewCommand<RegisterView>
    {
        SuccessRegisterEvent()
        {
            super("successRegister", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView view)
        {
            // Replay calls onRegisterSuccess, the same method the live loop in onRegisterSuccess
            // calls.
            view.onRegisterSuccess();
        }
    }

    /**
     * Forwards registration success; no data travels with it, so the event has no fields.
     */
    @Override
    public void onRegisterSuccess()
    {
        SuccessRegisterEvent getDataEvent = new SuccessRegisterEvent();
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // Each attached view is told about success once per call.
        for(RegisterView view  : mViews)
            view.onRegisterSuccess();

        // Runs after every view in mViews has had onRegisterSuccess called.
        mViewState.afterApply(getDataEvent);
    }


    /**
     * Carries only a message, with no boolean, unlike most of the error commands here.
     */
    public class ShowErrorUserIsBlockedEvent extends ViewCommand<RegisterView>
    {
        public final String message;

        ShowErrorUserIsBlockedEvent(String message)
        {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RegisterView view)
        {
            // Replays with the stored message only; there is no flag to pass.
            view.showErrorUserIsBlocked(message);
        }
    }

    /**
     * Forwards a blocked-user notice; the message, null included, goes to the event and to every
     * view unchanged.
     */
    @Override
    public void showErrorUserIsBlocked(String message)
    {
        ShowErrorUserIsBlockedEvent getDataEvent = new ShowErrorUserIsBlockedEvent(message);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // The message reaches each attached view as given.
        for(RegisterView view  : mViews)
            view.showErrorUserIsBlocked(message);

        mViewState.afterApply(getDataEvent);
    }

    /**
     * Event for showProgressDialog; replay passes the same true or false that the live call
     * received.
     */
    public class ShowProgressDialogEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        ShowProgressDialogEvent(boolean value)
        {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            // Replays with the flag captured at construction.
            view.showProgressDialog(value);
        }
    }

    /**
     * Forwards the progress dialog state. showProgressDialog(true) followed by
     * showProgressDialog(false) are two separate events, and beforeApply records both even when no
     * view is attached.
     */
    @Override
    public void showProgressDialog(boolean value)
    {
        ShowProgressDialogEvent getDataEvent = new ShowProgressDialogEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // With no view attached this loop is never reached, so the flag is held only by the
        // recorded event.
        for(RegisterView view  : mViews)
            view.showProgressDialog(value);

        mViewState.afterApply(getDataEvent);
    }

    /**
     * Event for goToLoginScreen, storing its flag; the tag is the same whichever value is passed.
     */
    public class GoToLoginScreenEvent extends ViewCommand<RegisterView>
    {
        public final boolean value;

        GoToLoginScreenEvent(boolean value)
        {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RegisterView view)
        {
            view.goToLoginScreen(value);
        }
    }

    /**
     * Forwards navigation to the login screen with its flag; each attached view receives the call.
     */
    @Override
    public void goToLoginScreen(boolean value)
    {
        GoToLoginScreenEvent getDataEvent = new GoToLoginScreenEvent(value);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        // Each attached view receives goToLoginScreen with the same flag.
        for(RegisterView view  : mViews)
            view.goToLoginScreen(value);

        // Reached only when a view is attached and every view returned normally.
        mViewState.afterApply(getDataEvent);
    }

    /**
     * Holds the PageModel reference as given; the same object goes to every attached view and to
     * any later apply.
     */
    public class GoToTermsAndConditionsPageEvent extends ViewCommand<RegisterView>
    {
        public final PageModel model;

        GoToTermsAndConditionsPageEvent(PageModel model)
        {
            super("goToTermsAndConditionsPage", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(RegisterView view)
        {
            // If the PageModel is changed after the live call, a replay shows the changed state,
            // since only the reference is stored.
            view.goToTermsAndConditionsPage(model);
        }
    }

    /**
     * Forwards navigation to the terms page. The model is not checked, so a null PageModel is
     * recorded and passed to the views as null.
     */
    @Override
    public void goToTermsAndConditionsPage(PageModel model)
    {
        // A new event is created per call, so opening the page twice with the same model records
        // two events.
        GoToTermsAndConditionsPageEvent getDataEvent = new GoToTermsAndConditionsPageEvent(model);
        mViewState.beforeApply(getDataEvent);

        if (shouldSkipCommands()) {
            return;
        }

        for(RegisterView view  : mViews)
            view.goToTermsAndConditionsPage(model);

        // Reached only after all attached views have handled the navigation.
        mViewState.afterApply(getDataEvent);
    }

}
