/*
 * Implements NewAdView by turning each call into an inner command object that captures the call's
 * arguments in final fields and can repeat that same call on any NewAdView through its a(view)
 * method. Every public method keeps one fixed order: build the command, pass it to a.b, return at
 * once when U() is true, otherwise call the same method directly on each NewAdView that b yields,
 * and finally pass the command to a.a. Each command gives its constructor a tag string and a
 * strategy class for b_2. Eight commands pass AddToEndSingleStrategy and the rest pass
 * OneExecutionStateStrategy. No fields are declared here; a, b and U() are inherited.
 */
package com.telvovik.ipivi.ui.new_ad;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import e.b.a.o.a_2;
import e.b.a.o.b_2;

import java.util.List;

// Each call is stored as a command, forwarded to the attached views and replayed for views attached later.
public class NewAdViewState extends a_2<NewAdView> implements NewAdView {
    /**
     * The first of the public methods, each with the same shape. a.b receives the command before
     * the U() check, so it gets every call, including the ones that return early. a.a receives it
     * only after the loop has run on every view in b. If a view's method throws inside the loop,
     * the loop stops, later views are not called and a.a never sees this command.
     */
    @Override
    public void showLoadingState(boolean value) {
        ShowLoadingCommand command= new ShowLoadingCommand(value);

        a.b(command);

        // When U() is true, no view in b gets this call and a.a is skipped; what a.b did with the
        // command is then the whole effect of the call.
        if(U())
            return;

        for(NewAdView view:b){
            view.showLoadingState(value);
        }

        a.a(command);

    }

    /**
     * Repeats showLoadingState with the captured flag. Its tag "showLoading" is the same string
     * that ShowLoadingFlagCommand passes for showLoading(boolean), though the two use different
     * strategy classes and call different view methods.
     */
    public class ShowLoadingCommand extends b_2<NewAdView>{

        /**
         * Fixed at construction, so a later a(view) passes the value from the original call. After
         * showLoadingState(true) and then showLoadingState(false), the first command still replays
         * true, and the second call builds its own command holding false.
         */
        public final boolean flag;

        ShowLoadingCommand(boolean value) {
            super("showLoading",OneExecutionStateStrategy.class);
            flag=value;
        }

        @Override
        public void a(NewAdView view) {

            view.showLoadingState(flag);

        }
    }

    /**
     * An example with a value: onSignalLevelChanged(3) builds a command holding 3, the views in b
     * get 3 now, and any view that a(view) later runs on also gets 3. No range is checked here, so
     * negative or very large ints pass through unchanged.
     */
    @Override
    public void onSignalLevelChanged(int value) {
        OnSignalLevelChangedCommand command= new OnSignalLevelChangedCommand(value);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.onSignalLevelChanged(value);
        }

        a.a(command);

    }

    /**
     * The int is stored as given in value and is not read anywhere else in this class.
     */
    public class OnSignalLevelChangedCommand extends b_2<NewAdView>{

        public final int value;

        OnSignalLevelChangedCommand(int value) {
            super("onSignalLevelChanged", OneExecutionStateStrategy.class);
            this.value=value;
        }

        @Override
        public void a(NewAdView view) {

            view.onSignalLevelChanged(value);

        }
    }



    /**
     * Takes no arguments, so its command carries no state and every repeat through a(view) is
     * identical to the direct call.
     */
    @Override
    public void phoneNotConfirmed() {
        PhoneNotConfirmedCommand command= new PhoneNotConfirmedCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.phoneNotConfirmed();
        }

        a.a(command);

    }

    public class PhoneNotConfirmedCommand extends b_2<NewAdView>{

        PhoneNotConfirmedCommand() {
            super("phoneNotConfirmed", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.phoneNotConfirmed();

        }
    }


    /**
     * The command built here is UpdatePriceBlockCommand. Its a(view) calls showPhotoPicker, so the
     * class name and its "updatePriceBlock" tag belong to this method even though they read
     * differently.
     */
    @Override
    public void showPhotoPicker() {
        UpdatePriceBlockCommand command= new UpdatePriceBlockCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showPhotoPicker();
        }

        a.a(command);

    }

    /**
     * Has no fields. Its only behaviour is calling showPhotoPicker on the view passed to a(view).
     */
    public class UpdatePriceBlockCommand extends b_2<NewAdView>{

        UpdatePriceBlockCommand() {
            super("updatePriceBlock", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.showPhotoPicker();

        }
    }


    /**
     * Argument-free like phoneNotConfirmed. It reaches views through the same a.b, U(), loop and
     * a.a sequence, with its own command class and tag.
     */
    @Override
    public void successConfirmPhone() {
        SuccessConfirmPhoneCommand command= new SuccessConfirmPhoneCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.successConfirmPhone();
        }

        a.a(command);

    }

    public class SuccessConfirmPhoneCommand extends b_2<NewAdView>{

        SuccessConfirmPhoneCommand() {
            super("successConfirmPhone", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.successConfirmPhone();

        }
    }


    /**
     * goToConfirmPhone and openConfirmPhone further down are separate view methods with separate
     * commands and tags. Changing one of them does not affect the other.
     */
    @Override
    public void goToConfirmPhone() {
        GoToConfirmPhoneCommand command= new GoToConfirmPhoneCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.goToConfirmPhone();
        }

        a.a(command);

    }

    public class GoToConfirmPhoneCommand extends b_2<NewAdView>{

        GoToConfirmPhoneCommand() {
            super("goToConfirmPhone", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.goToConfirmPhone();

        }
    }


    /**
     * The PageModel reference is stored, not copied. Changes made to that object after this call
     * show up when the command later runs a(view). A null page is neither checked nor replaced; it
     * is stored and forwarded as is.
     */
    @Override
    public void goToPageSettings(PageModel page) {
        GoToPageSettingsCommand command= new GoToPageSettingsCommand(page);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.goToPageSettings(page);
        }

        a.a(command);

    }

    public class GoToPageSettingsCommand extends b_2<NewAdView>{

        public final PageModel page;

        GoToPageSettingsCommand(PageModel page) {
            super("goToPageSettings", OneExecutionStateStrategy.class);
            this.page=page;
        }

        @Override
        public void a(NewAdView view) {

            view.goToPageSettings(page);

        }
    }

    /**
     * The boolean reaches the views in b now and is kept in GoToLoginScreenCommand.flag for any
     * later a(view).
     */
    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand command= new GoToLoginScreenCommand(flag);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.goToLoginScreen(flag);
        }

        a.a(command);

    }

    public class GoToLoginScreenCommand extends b_2<NewAdView>{

        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag=flag;
        }

        @Override
        public void a(NewAdView view) {

            view.goToLoginScreen(flag);

        }
    }

    /**
     * The parameter is named enabled, but the command keeps it in a field named flag. Both hold
     * the same value.
     */
    @Override
    public void isEnabledTemplateTitleAd(boolean enabled) {
        IsEnabledTemplateTitleAdCommand command= new IsEnabledTemplateTitleAdCommand(enabled);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.isEnabledTemplateTitleAd(enabled);
        }

        a.a(command);

    }

    public class IsEnabledTemplateTitleAdCommand extends b_2<NewAdView>{

        public final boolean flag;

        IsEnabledTemplateTitleAdCommand(boolean flag) {
            super("isEnabledTemplateTitleAd", OneExecutionStateStrategy.class);
            this.flag=flag;

        }

        @Override
        public void a(NewAdView view) {

            view.isEnabledTemplateTitleAd(flag);

        }
    }

    /**
     * No null check is made. A null category is stored in the command and passed to each view
     * exactly as received.
     */
    @Override
    public void showCategoryModel(CategoryModel category) {
        ShowCategoryModelCommand command= new ShowCategoryModelCommand(category);
        a.b(command);

        if(U())
            return;

        for(NewAdView view : b){
            view.showCategoryModel(category);
        }

        a.a(command);
    }

    public class ShowCategoryModelCommand extends b_2<NewAdView>{
        public final CategoryModel category;

        ShowCategoryModelCommand(CategoryModel category) {
            super("showCategoryModel", OneExecutionStateStrategy.class);
            this.category = category;
        }

        @Override
        public void a(NewAdView view) {
            view.showCategoryModel(category);
        }
    }

    /**
     * this.a.a and a.a refer to the same inherited field. The explicit this, used here and in
     * several methods below, changes nothing.
     */
    @Override
    public void isEnabledVin(boolean enabled) {
        IsEnabledVinCommand command= new IsEnabledVinCommand(enabled);

        a.b(command);

        if(U())
            return;

        for(NewAdView view : b){
            view.isEnabledVin(enabled);
        }

        this.a.a(command);

    }

    /**
     * The field keeps the value passed to isEnabledVin and feeds it back unchanged in a(view).
     */
    public class IsEnabledVinCommand extends b_2<NewAdView>{

        public final boolean enabled;



        IsEnabledVinCommand(boolean enabled) {
            super("isEnabledVin", OneExecutionStateStrategy.class);
            this.enabled=enabled;
        }

        @Override
        public void a(NewAdView view) {

            view.isEnabledVin(enabled);

        }
    }

    /**
     * Same shape as the other single-boolean methods. The show value is captured once and reused
     * for the direct calls and any later a(view).
     */
    @Override
    public void showTitleActivity(boolean show) {
        ShowTitleActivityCommand command= new ShowTitleActivityCommand(show);
        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showTitleActivity(show);
        }

        this.a.a(command);
    }

    public class ShowTitleActivityCommand extends b_2<NewAdView>{

        public final boolean show;

        ShowTitleActivityCommand(boolean show) {
            super("showTitleActivity", OneExecutionStateStrategy.class);
            this.show=show;
        }

        @Override
        public void a(NewAdView view) {
            view.showTitleActivity(show);
        }
    }



    /**
     * The only method here that wraps its early return in braces. The order of steps is unchanged.
     * All three arguments are captured in the order given, and a null errorRequiredCardText is
     * stored as is.
     */
    @Override
    public void showBillingScreen(NewAdForm form, boolean isEnabledCard, String errorRequiredCardText) {
        ShowBillingScreenCommand command = new ShowBillingScreenCommand(form, isEnabledCard, errorRequiredCardText);

        a.b(command);

        if(U()){
            return;
        }

        for(NewAdView view : b){
            view.showBillingScreen(form, isEnabledCard, errorRequiredCardText);
        }

        a.a(command);
    }

    /**
     * The constructor's third parameter is named s but is stored as errorRequiredCardText. The
     * view receives the three values in the same order that showBillingScreen was called with.
     */
    public class ShowBillingScreenCommand extends b_2<NewAdView> {


        /**
         * NewAdForm is held by reference. Edits made to that form object after the call are seen
         * by a later a(view).
         */
        public final NewAdForm newAdForm;
        public final boolean isEnabledCard;
        public final String errorRequiredCardText;

        ShowBillingScreenCommand(NewAdForm form, boolean isEnabledCard, String s) {
            super("showBillingScreen", OneExecutionStateStrategy.class);
            this.newAdForm = form;
            this.isEnabledCard = isEnabledCard;
            this.errorRequiredCardText = s;
        }

        @Override
        public void a(NewAdView newAdView) {
            newAdView.showBillingScreen(newAdForm, isEnabledCard, errorRequiredCardText);
        }
    }

    /**
     * Builds ShowSelectedFileCommand with the tag "showSelectedFile". Its a(view) calls addPhoto,
     * so that command, not one named after addPhoto, stands for this method.
     */
    @Override
    public void addPhoto(LocalPhotoModel photoModel) {
        ShowSelectedFileCommand command = new ShowSelectedFileCommand(photoModel);

        a.b(command);

        if(U())
            return;

        for(NewAdView view : b){
            view.addPhoto(photoModel);
        }

        this.a.a(command);
    }

    public class ShowSelectedFileCommand extends b_2<NewAdView>{

        public final LocalPhotoModel photoModel;


        ShowSelectedFileCommand(LocalPhotoModel photoModel) {
            super("showSelectedFile", OneExecutionStateStrategy.class);
            this.photoModel=photoModel;
        }

        @Override
        public void a(NewAdView view) {

            view.addPhoto(photoModel);
        }
    }


    /**
     * The form reference is shared between the direct calls and the command. A null form reaches
     * the views unchanged.
     */
    @Override
    public void goToDoneActivity(NewAdForm form) {
        GoToDoneActivityCommand command= new GoToDoneActivityCommand(form);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.goToDoneActivity(form);
        }

        a.a(command);

    }

    public class GoToDoneActivityCommand extends b_2<NewAdView>{

        public final NewAdForm newAdForm;

        GoToDoneActivityCommand(NewAdForm form) {
            super("goToDoneActivity", OneExecutionStateStrategy.class);
            this.newAdForm = form;
        }

        @Override
        public void a(NewAdView newAdView) {
            newAdView.goToDoneActivity(newAdForm);
        }
    }

    /**
     * Uses UpdatePhotoCommand, tagged "updatePhoto", which calls addPhotoWithFlag in a(view). It
     * is a different command class from the one addPhoto uses, so the two calls stay distinct.
     */
    @Override
    public void addPhotoWithFlag(LocalPhotoModel photoModel, boolean isBuy) {
        UpdatePhotoCommand command= new UpdatePhotoCommand(photoModel, isBuy);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.addPhotoWithFlag(photoModel, isBuy);
        }

        this.a.a(command);

    }

    /**
     * Keeps both the photo reference and the isBuy flag. addPhotoWithFlag(p, true) repeats as
     * addPhotoWithFlag(p, true) with the same p object.
     */
    public class UpdatePhotoCommand extends b_2<NewAdView> {

        public final LocalPhotoModel photoModel;
        public final boolean isBuy;

        UpdatePhotoCommand(LocalPhotoModel photoModel, boolean isBuy) {
            super("updatePhoto", OneExecutionStateStrategy.class);
            this.photoModel = photoModel;
            this.isBuy = isBuy;
        }

        @Override
        public void a(NewAdView view) {
            view.addPhotoWithFlag(photoModel, isBuy);
        }
    }


    /**
     * countPhoto is a String and is passed without parsing or checking. A value such as "5"
     * reaches the views as the text "5".
     */
    @Override
    public void showPhotoError(String countPhoto) {
        ShowPhotoErrorCommand command= new ShowPhotoErrorCommand(countPhoto);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showPhotoError(countPhoto);
        }

        a.a(command);

    }

    public class ShowPhotoErrorCommand extends b_2<NewAdView> {

        public final String countPhoto;


        ShowPhotoErrorCommand(String countPhoto) {
            super("showPhotoError", OneExecutionStateStrategy.class);
            this.countPhoto = countPhoto;
        }

        @Override
        public void a(NewAdView view) {
            view.showPhotoError(countPhoto);
        }
    }

    /**
     * The String argument reaches the constructor as s and is stored in file. It is not read or
     * altered in between.
     */
    @Override
    public void showErrorSsl(boolean isConnected, String file) {
        ShowErrorSslCommand command= new ShowErrorSslCommand(isConnected, file);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorSsl(isConnected, file);
        }

        a.a(command);

    }

    public class ShowErrorSslCommand extends b_2<NewAdView> {
        public final boolean isConnected;
        public final String file;

        ShowErrorSslCommand(boolean isConnected, String s) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
            this.file = s;
        }

        @Override
        public void a(NewAdView newAdView) {
            newAdView.showErrorSsl(isConnected, file);
        }
    }


    /**
     * The list reference is stored, not copied. Adding or removing photos in that list after this
     * call changes what a later a(view) hands to the view. An empty or null list is forwarded as
     * is.
     */
    @Override
    public void showPhotos(List<LocalPhotoModel> photoModels) {
        UpdatePhotoAdCommand command= new UpdatePhotoAdCommand(photoModels);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showPhotos(photoModels);
        }

        this.a.a(command);

    }

    public class UpdatePhotoAdCommand extends b_2<NewAdView> {

        public final List<LocalPhotoModel> photoModels;


        UpdatePhotoAdCommand(List<LocalPhotoModel> photoModels) {
            super("updatePhotoAd", OneExecutionStateStrategy.class);
            this.photoModels = photoModels;
        }

        @Override
        public void a(NewAdView view) {
            view.showPhotos(photoModels);
        }
    }


    /**
     * The no-argument showLoading() builds ScrollToPhotoBlockCommand, tagged "scrollToPhotoBlock".
     * It is a different overload from showLoading(boolean) further down, and each has its own
     * command class.
     */
    @Override
    public void showLoading() {
        ScrollToPhotoBlockCommand command= new ScrollToPhotoBlockCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showLoading();
        }

        a.a(command);

    }

    /**
     * a(view) calls the no-argument showLoading overload. The class name does not match the view
     * method it calls.
     */
    public class ScrollToPhotoBlockCommand extends b_2<NewAdView>{

        ScrollToPhotoBlockCommand() {
            super("scrollToPhotoBlock", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.showLoading();

        }
    }


    /**
     * hideLoading builds ShowErrorUpdatedPhotosCommand, whose a(view) calls hideLoading. The class
     * name and its "showErrorUpdatedPhotos" tag belong to hideLoading.
     */
    @Override
    public void hideLoading() {
        ShowErrorUpdatedPhotosCommand command= new ShowErrorUpdatedPhotosCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.hideLoading();
        }

        this.a.a(command);

    }

    public class ShowErrorUpdatedPhotosCommand extends b_2<NewAdView>{

        ShowErrorUpdatedPhotosCommand() {
            super("showErrorUpdatedPhotos", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.hideLoading();

        }
    }


    /**
     * Takes the same three parameters as showBillingScreen but goes through
     * CheckEnabledBillingScreenCommand and calls showAdForm. The two methods are not
     * interchangeable.
     */
    @Override
    public void showAdForm(NewAdForm newAdForm, boolean isEnabledCard, String errorRequiredCardText) {
        CheckEnabledBillingScreenCommand command= new CheckEnabledBillingScreenCommand(newAdForm, isEnabledCard, errorRequiredCardText);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showAdForm(newAdForm, isEnabledCard, errorRequiredCardText);
        }

        this.a.a(command);

    }

    /**
     * Stores the form, the card flag and the error text exactly as passed. A null text is stored
     * and forwarded without a check.
     */
    public class CheckEnabledBillingScreenCommand extends b_2<NewAdView> {

        public final NewAdForm newAdForm;
        public final boolean isEnabledCard;
        public final String errorRequiredCardText;

        CheckEnabledBillingScreenCommand(NewAdForm newAdForm, boolean isEnabledCard, String errorRequiredCardText) {
            super("checkEnabledBillingScreen", OneExecutionStateStrategy.class);
            this.newAdForm = newAdForm;
            this.isEnabledCard = isEnabledCard;
            this.errorRequiredCardText = errorRequiredCardText;
        }

        @Override
        public void a(NewAdView view) {
            view.showAdForm(newAdForm, isEnabledCard, errorRequiredCardText);
        }
    }


    /**
     * Single boolean in, single boolean out. The command keeps isConnected so that a later a(view)
     * passes the same connectivity value.
     */
    @Override
    public void showInvalidResponseError(boolean isConnected) {
        ShowInvalidResponseErrorCommand command= new ShowInvalidResponseErrorCommand(isConnected);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showInvalidResponseError(isConnected);
        }

        this.a.a(command);

    }

    public class ShowInvalidResponseErrorCommand extends b_2<NewAdView> {


        public final boolean isConnected;


        ShowInvalidResponseErrorCommand(boolean isConnected) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showInvalidResponseError(isConnected);
        }
    }


    /**
     * Argument order here is (isConnected, error). showErrorServerResponse uses the reverse order
     * (error, isConnected), which needs care when moving code between the two.
     */
    @Override
    public void showError(boolean isConnected, String error) {
        ShowErrorCommand command= new ShowErrorCommand(isConnected,error);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showError(isConnected, error);
        }

        this.a.a(command);

    }

    public class ShowErrorCommand extends b_2<NewAdView> {
        public final boolean isConnected;
        public final String error;

        ShowErrorCommand(boolean isConnected, String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.isConnected=isConnected;
            this.error=error;
        }

        @Override
        public void a(NewAdView view) {
            view.showError(isConnected,error);
        }
    }

    /**
     * Same shape as showInvalidResponseError, with its own command class and tag.
     */
    @Override
    public void showErrorNoInternetConnection(boolean isConnected) {
        ShowErrorNoInternetConnectionCommand command= new ShowErrorNoInternetConnectionCommand(isConnected);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorNoInternetConnection(isConnected);
        }

        this.a.a(command);

    }

    public class ShowErrorNoInternetConnectionCommand extends b_2<NewAdView> {


        public final boolean isConnected;


        ShowErrorNoInternetConnectionCommand(boolean isConnected) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorNoInternetConnection(isConnected);
        }
    }

    /**
     * setNewAdForm forwards the form together with isEnabledBuyCard. Both reach the views in b now
     * and are kept in the command for a later a(view).
     */
    @Override
    public void setNewAdForm(NewAdForm newAdForm, boolean isEnabledBuyCard) {
        // This is the only method whose command is built with AddToEndSingleStrategy.class. All other calls
        // here use OneExecutionStateStrategy.class.
        SetNewAdFormCommand command= new SetNewAdFormCommand(newAdForm, isEnabledBuyCard);

        a.b(command);

        if(U())
            return;

        for(NewAdView view : b){
            view.setNewAdForm(newAdForm, isEnabledBuyCard);
        }

        this.a.a(command);

    }

    /**
     * setSpecsVisible, refreshPrice, setPhoneMaskEnabled, replaceAdForm, setPublishEnabled,
     * setSaveEnabled and showLoading(boolean) also pass AddToEndSingleStrategy.class. That makes
     * eight commands in this class that use it.
     */
    public class SetNewAdFormCommand extends b_2<NewAdView>{
        public final NewAdForm newAdForm;
        public final boolean isEnabledBuyCard;

        SetNewAdFormCommand(NewAdForm newAdForm, boolean isEnabledBuyCard) {
            // Unlike every other command in this class, this one passes AddToEndSingleStrategy.class
            // instead of OneExecutionStateStrategy.class to super. Keep that difference when editing or
            // copying this command.
            super("setNewAdForm", AddToEndSingleStrategy.class);
            this.newAdForm = newAdForm;
            this.isEnabledBuyCard = isEnabledBuyCard;
        }

        @Override
        public void a(NewAdView view) {
            view.setNewAdForm(newAdForm, isEnabledBuyCard);
        }
    }

    /**
     * Same single-boolean pattern as the other connection errors. The command carries isConnected
     * for a later a(view).
     */
    @Override
    public void showErrorNoConnectionServer(boolean isConnected) {
        ShowErrorNoConnectionServerCommand command= new ShowErrorNoConnectionServerCommand(isConnected);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorNoConnectionServer(isConnected);
        }

        a.a(command);

    }

    public class ShowErrorNoConnectionServerCommand extends b_2<NewAdView> {


        public final boolean isConnected;


        ShowErrorNoConnectionServerCommand(boolean isConnected) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorNoConnectionServer(isConnected);
        }
    }


    /**
     * The error text is stored as given, with no null check.
     */
    @Override
    public void showErrorUserIsBlocked(String error) {
        ShowErrorUserIsBlockedCommand command= new ShowErrorUserIsBlockedCommand(error);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorUserIsBlocked(error);
        }

        a.a(command);

    }

    public class ShowErrorUserIsBlockedCommand extends b_2<NewAdView> {

        public final String error;


        ShowErrorUserIsBlockedCommand(String error) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorUserIsBlocked(error);
        }
    }


    /**
     * Argument-free, so a repeat through a(view) always looks like the direct call.
     */
    @Override
    public void showErrorValidation() {
        ShowErrorValidationCommand command= new ShowErrorValidationCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorValidation();
        }

        this.a.a(command);

    }

    public class ShowErrorValidationCommand extends b_2<NewAdView>{

        ShowErrorValidationCommand() {
            super("showErrorValidation", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.showErrorValidation();
        }
    }

    /**
     * Builds GoToSellFasterActivityCommand, tagged "goToSellFasterActivity", whose a(view) calls
     * applyNewAdForm with the stored form. That command is the one tied to this method.
     */
    @Override
    public void applyNewAdForm(NewAdForm newAdForm) {
        GoToSellFasterActivityCommand command= new GoToSellFasterActivityCommand(newAdForm);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.applyNewAdForm(newAdForm);
        }

        this.a.a(command);

    }

    public class GoToSellFasterActivityCommand extends b_2<NewAdView>{

        public final NewAdForm newAdForm;

        GoToSellFasterActivityCommand(NewAdForm newAdForm) {
            super("goToSellFasterActivity", OneExecutionStateStrategy.class);
            this.newAdForm=newAdForm;
        }

        @Override
        public void a(NewAdView view) {
            view.applyNewAdForm(newAdForm);
        }
    }

    /**
     * The local variable has a longer name than in the other methods. It is the same object passed
     * to both a.b and a.a.
     */
    @Override
    public void showErrorUndefined(boolean isConnected) {
        ShowErrorUndefinedCommand showErrorUndefinedCommand= new ShowErrorUndefinedCommand(isConnected);

        a.b(showErrorUndefinedCommand);

        if(U())
            return;

        for(NewAdView view : b){
            view.showErrorUndefined(isConnected);
        }

        this.a.a(showErrorUndefinedCommand);
    }

    public class ShowErrorUndefinedCommand extends b_2<NewAdView> {


        public final boolean isConnected;


        ShowErrorUndefinedCommand(boolean isConnected) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorUndefined(isConnected);
        }
    }


    /**
     * Two arguments, isConnected first and error second. They are kept in that order and passed
     * back in that order by a(view).
     */
    @Override
    public void showErrorInvalidImage(boolean isConnected, String error) {
        ShowErrorInvalidImageCommand command= new ShowErrorInvalidImageCommand(isConnected, error);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorInvalidImage(isConnected, error);
        }

        this.a.a(command);

    }

    public class ShowErrorInvalidImageCommand extends b_2<NewAdView>{

        public final boolean isConnected;
        public final String error;


        ShowErrorInvalidImageCommand(boolean isConnected, String error) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.isConnected=isConnected;
            this.error=error;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorInvalidImage(isConnected, error);
        }
    }

    /**
     * The list reference goes into the command unchanged. Later changes to the list are seen on
     * replay, and an empty list is forwarded like any other.
     */
    @Override
    public void showSpecifications(List<SpecificationForSelectModel> list) {
        ShowSpecificationsCommand command= new ShowSpecificationsCommand(list);

        a.b(command);

        if(U())
            return;

        for(NewAdView newAdView : b){
            newAdView.showSpecifications(list);
        }

        this.a.a(command);

    }

    public class ShowSpecificationsCommand extends b_2<NewAdView> {

        public final List<SpecificationForSelectModel> list;

        ShowSpecificationsCommand(List<SpecificationForSelectModel> list) {
            super("showSpecifications", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void a(NewAdView newAdView) {
            newAdView.showSpecifications(list);
        }
    }


    /**
     * The parameters come as (error, isConnected), the reverse of showError and
     * showErrorInvalidImage. The command keeps this order in both its constructor and its a(view).
     */
    @Override
    public void showErrorServerResponse(String error, boolean isConnected) {
        ShowErrorServerResponseCommand command= new ShowErrorServerResponseCommand(error, isConnected);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorServerResponse(error, isConnected);
        }

        this.a.a(command);
    }

    public class ShowErrorServerResponseCommand extends b_2<NewAdView> {

        public final String error;
        public final boolean isConnected;


        ShowErrorServerResponseCommand(String error, boolean isConnected) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.error = error;
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorServerResponse(error, isConnected);
        }
    }


    /**
     * Argument-free. The command holds no state of its own.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command= new ShowAccessDeniedErrorCommand();

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showAccessDeniedError();
        }

        this.a.a(command);

    }

    public class ShowAccessDeniedErrorCommand extends b_2<NewAdView>{

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);

        }

        @Override
        public void a(NewAdView view) {

            view.showAccessDeniedError();

        }
    }

    /**
     * this.b and b name the same inherited member. The loop is the same as in the other methods.
     */
    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressDialogCommand command= new ShowProgressDialogCommand(show);

        a.b(command);

        if(U())
            return;

        for(NewAdView view : this.b){
            view.showProgressDialog(show);
        }

        this.a.a(command);
    }

    /**
     * The parameter show is kept in a field named flag. a(view) passes it back to
     * showProgressDialog unchanged.
     */
    public class ShowProgressDialogCommand extends b_2<NewAdView>{

        public final boolean flag;

        ShowProgressDialogCommand(boolean flag) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.flag=flag;
        }

        @Override
        public void a(NewAdView view) {

            view.showProgressDialog(flag);

        }
    }

    /**
     * Same single-boolean shape as the other connection-related errors, with its own tag.
     */
    @Override
    public void showErrorRequestTooLarge(boolean isConnected) {
        ShowErrorRequestTooLargeCommand command= new ShowErrorRequestTooLargeCommand(isConnected);

        a.b(command);

        if(U())
            return;

        for(NewAdView view: b){
            view.showErrorRequestTooLarge(isConnected);
        }

        this.a.a(command);

    }

    public class ShowErrorRequestTooLargeCommand extends b_2<NewAdView> {

        public final boolean isConnected;


        ShowErrorRequestTooLargeCommand(boolean isConnected) {
            super("showErrorRequestTooLarge",OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void a(NewAdView view) {
            view.showErrorRequestTooLarge(isConnected);
        }
    }

    // Commands for the NewAdView calls that the recorded commands above do not cover.

    @Override
    public void setSpecsVisible(boolean visible) {
        // Same sequence as the methods above, written more compactly. The command is passed to a.b
        // first, and to a.a only when U() is false and the loop has finished.
        SetSpecsVisibleCommand command = new SetSpecsVisibleCommand(visible);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.setSpecsVisible(visible);
        }
        a.a(command);
    }

    /**
     * One of the commands built with AddToEndSingleStrategy. It carries the visible flag and
     * passes it back unchanged in a(view).
     */
    public class SetSpecsVisibleCommand extends b_2<NewAdView> {
        public final boolean visible;

        SetSpecsVisibleCommand(boolean visible) {
            super("setSpecsVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(NewAdView view) {
            view.setSpecsVisible(visible);
        }
    }

    /**
     * Argument-free but uses AddToEndSingleStrategy, unlike the other argument-free commands here,
     * which all pass OneExecutionStateStrategy.
     */
    @Override
    public void refreshPrice() {
        RefreshPriceCommand command = new RefreshPriceCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.refreshPrice();
        }
        a.a(command);
    }

    public class RefreshPriceCommand extends b_2<NewAdView> {

        RefreshPriceCommand() {
            super("refreshPrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.refreshPrice();
        }
    }

    /**
     * Argument-free, and passes OneExecutionStateStrategy like the other error notices.
     */
    @Override
    public void showPhotoUploadFailed() {
        ShowPhotoUploadFailedCommand command = new ShowPhotoUploadFailedCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.showPhotoUploadFailed();
        }
        a.a(command);
    }

    public class ShowPhotoUploadFailedCommand extends b_2<NewAdView> {

        ShowPhotoUploadFailedCommand() {
            super("showPhotoUploadFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.showPhotoUploadFailed();
        }
    }

    /**
     * Same shape as showPhotoUploadFailed, with its own command class and tag.
     */
    @Override
    public void showImagePickError() {
        ShowImagePickErrorCommand command = new ShowImagePickErrorCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.showImagePickError();
        }
        a.a(command);
    }

    public class ShowImagePickErrorCommand extends b_2<NewAdView> {

        ShowImagePickErrorCommand() {
            super("showImagePickError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.showImagePickError();
        }
    }

    /**
     * Captures enabled and uses AddToEndSingleStrategy, like the other enable setters further
     * down.
     */
    @Override
    public void setPhoneMaskEnabled(boolean enabled) {
        SetPhoneMaskEnabledCommand command = new SetPhoneMaskEnabledCommand(enabled);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.setPhoneMaskEnabled(enabled);
        }
        a.a(command);
    }

    public class SetPhoneMaskEnabledCommand extends b_2<NewAdView> {
        public final boolean enabled;

        SetPhoneMaskEnabledCommand(boolean enabled) {
            super("setPhoneMaskEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(NewAdView view) {
            view.setPhoneMaskEnabled(enabled);
        }
    }

    /**
     * Argument-free, and passes OneExecutionStateStrategy, unlike replaceAdForm and setNewAdForm,
     * which pass AddToEndSingleStrategy.
     */
    @Override
    public void clearForm() {
        ClearFormCommand command = new ClearFormCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.clearForm();
        }
        a.a(command);
    }

    public class ClearFormCommand extends b_2<NewAdView> {

        ClearFormCommand() {
            super("clearForm", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.clearForm();
        }
    }

    /**
     * The index is captured as an int at call time. removePhotoAt(2) repeats as removePhotoAt(2)
     * whatever the view's photos look like when a(view) runs. No bounds check is made here.
     */
    @Override
    public void removePhotoAt(int index) {
        RemovePhotoAtCommand command = new RemovePhotoAtCommand(index);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.removePhotoAt(index);
        }
        a.a(command);
    }

    public class RemovePhotoAtCommand extends b_2<NewAdView> {
        public final int index;

        RemovePhotoAtCommand(int index) {
            super("removePhotoAt", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void a(NewAdView view) {
            view.removePhotoAt(index);
        }
    }

    /**
     * Separate from setNewAdForm. It has its own command class and tag and takes only the form.
     * Both pass AddToEndSingleStrategy.
     */
    @Override
    public void replaceAdForm(NewAdForm form) {
        ReplaceAdFormCommand command = new ReplaceAdFormCommand(form);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.replaceAdForm(form);
        }
        a.a(command);
    }

    public class ReplaceAdFormCommand extends b_2<NewAdView> {
        public final NewAdForm form;

        ReplaceAdFormCommand(NewAdForm form) {
            super("replaceAdForm", AddToEndSingleStrategy.class);
            this.form = form;
        }

        @Override
        public void a(NewAdView view) {
            view.replaceAdForm(form);
        }
    }

    /**
     * Captures the publish flag. Its command uses AddToEndSingleStrategy.
     */
    @Override
    public void setPublishEnabled(boolean enabled) {
        SetPublishEnabledCommand command = new SetPublishEnabledCommand(enabled);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.setPublishEnabled(enabled);
        }
        a.a(command);
    }

    public class SetPublishEnabledCommand extends b_2<NewAdView> {
        public final boolean enabled;

        SetPublishEnabledCommand(boolean enabled) {
            super("setPublishEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(NewAdView view) {
            view.setPublishEnabled(enabled);
        }
    }

    /**
     * Mirrors setPublishEnabled with its own command class, tag and view method.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand command = new SetSaveEnabledCommand(enabled);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.setSaveEnabled(enabled);
        }
        a.a(command);
    }

    public class SetSaveEnabledCommand extends b_2<NewAdView> {
        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void a(NewAdView view) {
            view.setSaveEnabled(enabled);
        }
    }

    /**
     * Three arguments are stored in the order given. formModified is a String, kept and forwarded
     * without any check.
     */
    @Override
    public void showAdFormError(NewAdForm form, boolean clearErrors, String formModified) {
        ShowAdFormErrorCommand command = new ShowAdFormErrorCommand(form, clearErrors, formModified);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.showAdFormError(form, clearErrors, formModified);
        }
        a.a(command);
    }

    public class ShowAdFormErrorCommand extends b_2<NewAdView> {
        public final NewAdForm form;
        public final boolean clearErrors;
        public final String formModified;

        ShowAdFormErrorCommand(NewAdForm form, boolean clearErrors, String formModified) {
            super("showAdFormError", OneExecutionStateStrategy.class);
            this.form = form;
            this.clearErrors = clearErrors;
            this.formModified = formModified;
        }

        @Override
        public void a(NewAdView view) {
            view.showAdFormError(form, clearErrors, formModified);
        }
    }

    /**
     * The message text is stored as is. A null message is forwarded without a check.
     */
    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.showMessage(message);
        }
        a.a(command);
    }

    public class ShowMessageCommand extends b_2<NewAdView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(NewAdView view) {
            view.showMessage(message);
        }
    }

    /**
     * onPhoneConfirmed, successConfirmPhone and phoneNotConfirmed are three separate view methods,
     * each with its own command and tag.
     */
    @Override
    public void onPhoneConfirmed() {
        OnPhoneConfirmedCommand command = new OnPhoneConfirmedCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.onPhoneConfirmed();
        }
        a.a(command);
    }

    public class OnPhoneConfirmedCommand extends b_2<NewAdView> {

        OnPhoneConfirmedCommand() {
            super("onPhoneConfirmed", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.onPhoneConfirmed();
        }
    }

    /**
     * Distinct from goToConfirmPhone. Each has its own command class, and each calls only its own
     * view method.
     */
    @Override
    public void openConfirmPhone() {
        OpenConfirmPhoneCommand command = new OpenConfirmPhoneCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.openConfirmPhone();
        }
        a.a(command);
    }

    public class OpenConfirmPhoneCommand extends b_2<NewAdView> {

        OpenConfirmPhoneCommand() {
            super("openConfirmPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.openConfirmPhone();
        }
    }

    /**
     * The boolean overload of showLoading builds ShowLoadingFlagCommand, not
     * ScrollToPhotoBlockCommand, which the no-argument overload uses.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingFlagCommand command = new ShowLoadingFlagCommand(show);
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.showLoading(show);
        }
        a.a(command);
    }

    /**
     * Passes the tag "showLoading", the same string as ShowLoadingCommand, but with
     * AddToEndSingleStrategy instead of OneExecutionStateStrategy.
     */
    public class ShowLoadingFlagCommand extends b_2<NewAdView> {
        public final boolean show;

        ShowLoadingFlagCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void a(NewAdView view) {
            view.showLoading(show);
        }
    }

    /**
     * Argument-free, and passes OneExecutionStateStrategy. It follows the same order of steps as
     * every other method in this class.
     */
    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        a.b(command);
        if (U())
            return;
        for (NewAdView view : b) {
            view.closeScreen();
        }
        a.a(command);
    }

    public class CloseScreenCommand extends b_2<NewAdView> {

        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewAdView view) {
            view.closeScreen();
        }
    }
}
