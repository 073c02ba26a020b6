package com.telvovik.ipivi.ui.new_ad;

import com.telvovik.ipivi.data.model.CategoryModel;
import com.telvovik.ipivi.data.model.LocalPhotoModel;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.data.model.SpecificationForSelectModel;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

// Each call is stored as a command, forwarded to the attached views and replayed for views attached later.
public class NewAdViewState extends MvpViewState<NewAdView> implements NewAdView {
    @Override
    public void showLoadingState(boolean value) {
        ShowLoadingCommand command= new ShowLoadingCommand(value);

        // a.b receives the command before U() is checked. It therefore gets every call, including
        // calls where no view in b is reached.
        mViewCommands.beforeApply(command);

        // When U() is true the method stops here. No view in b is called, and a.a never receives
        // this command.
        if(hasNotView())
            return;

        // Every view in b receives the same value the command stored, so a direct call and a later
        // a(view) on the command pass identical arguments.
        for(NewAdView view:mViews){
            view.showLoadingState(value);
        }

        // This runs only after every view in b has returned, and it gets the same instance that
        // a.b received. If a view throws, this line is skipped.
        mViewCommands.afterApply(command);

    }

    /**
     * These command classes are inner, not static, so every instance keeps a reference to the
     * NewAdViewState that created it. Their constructors are package-private.
     */
    public class ShowLoadingCommand extends ViewCommand<NewAdView>{

        /**
         * Set once in the constructor and never changed. A later a(view) therefore repeats the
         * value of the original call.
         */
        public final boolean flag;

        ShowLoadingCommand(boolean value) {
            super("showLoading",com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            flag=value;
        }

        /**
         * This only forwards the stored value to the one view passed in. It does not touch a, b or
         * U().
         */
        @Override
        public void apply(NewAdView view) {

            view.showLoadingState(flag);

        }
    }

    @Override
    public void onSignalLevelChanged(int value) {
        OnSignalLevelChangedCommand command= new OnSignalLevelChangedCommand(value);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.onSignalLevelChanged(value);
        }

        mViewCommands.afterApply(command);

    }

    public class OnSignalLevelChangedCommand extends ViewCommand<NewAdView>{

        public final int value;

        OnSignalLevelChangedCommand(int value) {
            super("onSignalLevelChanged", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.value=value;
        }

        @Override
        public void apply(NewAdView view) {

            view.onSignalLevelChanged(value);

        }
    }



    @Override
    public void phoneNotConfirmed() {
        PhoneNotConfirmedCommand command= new PhoneNotConfirmedCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.phoneNotConfirmed();
        }

        mViewCommands.afterApply(command);

    }

    public class PhoneNotConfirmedCommand extends ViewCommand<NewAdView>{

        PhoneNotConfirmedCommand() {
            super("phoneNotConfirmed", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.phoneNotConfirmed();

        }
    }


    @Override
    public void showPhotoPicker() {
        // showPhotoPicker is stored as an UpdatePriceBlockCommand. The command class name and its
        // "updatePriceBlock" string do not match this method name.
        UpdatePriceBlockCommand command= new UpdatePriceBlockCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showPhotoPicker();
        }

        mViewCommands.afterApply(command);

    }

    /**
     * a(view) on this command calls showPhotoPicker(), not a price-block method. The class name is
     * kept as it stands.
     */
    public class UpdatePriceBlockCommand extends ViewCommand<NewAdView>{

        UpdatePriceBlockCommand() {
            super("updatePriceBlock", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.showPhotoPicker();

        }
    }


    @Override
    public void successConfirmPhone() {
        SuccessConfirmPhoneCommand command= new SuccessConfirmPhoneCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.successConfirmPhone();
        }

        mViewCommands.afterApply(command);

    }

    public class SuccessConfirmPhoneCommand extends ViewCommand<NewAdView>{

        SuccessConfirmPhoneCommand() {
            super("successConfirmPhone", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.successConfirmPhone();

        }
    }


    @Override
    public void goToConfirmPhone() {
        GoToConfirmPhoneCommand command= new GoToConfirmPhoneCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.goToConfirmPhone();
        }

        mViewCommands.afterApply(command);

    }

    public class GoToConfirmPhoneCommand extends ViewCommand<NewAdView>{

        GoToConfirmPhoneCommand() {
            super("goToConfirmPhone", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.goToConfirmPhone();

        }
    }


    @Override
    public void goToPageSettings(PageModel page) {
        GoToPageSettingsCommand command= new GoToPageSettingsCommand(page);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.goToPageSettings(page);
        }

        mViewCommands.afterApply(command);

    }

    public class GoToPageSettingsCommand extends ViewCommand<NewAdView>{

        /**
         * No null check is done here, so a null page is stored and passed on to each view
         * unchanged.
         */
        public final PageModel page;

        GoToPageSettingsCommand(PageModel page) {
            super("goToPageSettings", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.page=page;
        }

        @Override
        public void apply(NewAdView view) {

            view.goToPageSettings(page);

        }
    }

    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand command= new GoToLoginScreenCommand(flag);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.goToLoginScreen(flag);
        }

        mViewCommands.afterApply(command);

    }

    public class GoToLoginScreenCommand extends ViewCommand<NewAdView>{

        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            super("goToLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag=flag;
        }

        @Override
        public void apply(NewAdView view) {

            view.goToLoginScreen(flag);

        }
    }

    @Override
    public void isEnabledTemplateTitleAd(boolean enabled) {
        IsEnabledTemplateTitleAdCommand command= new IsEnabledTemplateTitleAdCommand(enabled);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.isEnabledTemplateTitleAd(enabled);
        }

        mViewCommands.afterApply(command);

    }

    public class IsEnabledTemplateTitleAdCommand extends ViewCommand<NewAdView>{

        public final boolean flag;

        IsEnabledTemplateTitleAdCommand(boolean flag) {
            super("isEnabledTemplateTitleAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag=flag;

        }

        @Override
        public void apply(NewAdView view) {

            view.isEnabledTemplateTitleAd(flag);

        }
    }

    @Override
    public void showCategoryModel(CategoryModel category) {
        ShowCategoryModelCommand command= new ShowCategoryModelCommand(category);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view : mViews){
            view.showCategoryModel(category);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCategoryModelCommand extends ViewCommand<NewAdView>{
        public final CategoryModel category;

        ShowCategoryModelCommand(CategoryModel category) {
            super("showCategoryModel", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(NewAdView view) {
            view.showCategoryModel(category);
        }
    }

    @Override
    public void isEnabledVin(boolean enabled) {
        IsEnabledVinCommand command= new IsEnabledVinCommand(enabled);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view : mViews){
            view.isEnabledVin(enabled);
        }

        // this.a is the same field written as a in the other methods, because no local variable or
        // parameter here is named a.
        this.mViewCommands.afterApply(command);

    }

    public class IsEnabledVinCommand extends ViewCommand<NewAdView>{

        public final boolean enabled;



        IsEnabledVinCommand(boolean enabled) {
            super("isEnabledVin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.enabled=enabled;
        }

        @Override
        public void apply(NewAdView view) {

            view.isEnabledVin(enabled);

        }
    }

    @Override
    public void showTitleActivity(boolean show) {
        ShowTitleActivityCommand command= new ShowTitleActivityCommand(show);
        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showTitleActivity(show);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowTitleActivityCommand extends ViewCommand<NewAdView>{

        public final boolean show;

        ShowTitleActivityCommand(boolean show) {
            super("showTitleActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.show=show;
        }

        @Override
        public void apply(NewAdView view) {
            view.showTitleActivity(show);
        }
    }



    @Override
    public void showBillingScreen(NewAdForm form, boolean isEnabledCard, String errorRequiredCardText) {
        // The argument order is form, isEnabledCard, errorRequiredCardText, and the command's
        // constructor uses the same order.
        ShowBillingScreenCommand command = new ShowBillingScreenCommand(form, isEnabledCard, errorRequiredCardText);

        mViewCommands.beforeApply(command);

        if(hasNotView()){
            return;
        }

        for(NewAdView view : mViews){
            view.showBillingScreen(form, isEnabledCard, errorRequiredCardText);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowBillingScreenCommand extends ViewCommand<NewAdView> {


        public final NewAdForm newAdForm;
        public final boolean isEnabledCard;
        public final String errorRequiredCardText;

        /**
         * The third parameter is named s, but it is stored as errorRequiredCardText.
         */
        ShowBillingScreenCommand(NewAdForm form, boolean isEnabledCard, String s) {
            super("showBillingScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.newAdForm = form;
            this.isEnabledCard = isEnabledCard;
            this.errorRequiredCardText = s;
        }

        @Override
        public void apply(NewAdView newAdView) {
            newAdView.showBillingScreen(newAdForm, isEnabledCard, errorRequiredCardText);
        }
    }

    @Override
    public void addPhoto(LocalPhotoModel photoModel) {
        // addPhoto is stored as a ShowSelectedFileCommand, whose string is "showSelectedFile". A
        // later a(view) calls addPhoto.
        ShowSelectedFileCommand command = new ShowSelectedFileCommand(photoModel);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view : mViews){
            view.addPhoto(photoModel);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSelectedFileCommand extends ViewCommand<NewAdView>{

        public final LocalPhotoModel photoModel;


        ShowSelectedFileCommand(LocalPhotoModel photoModel) {
            super("showSelectedFile", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.photoModel=photoModel;
        }

        @Override
        public void apply(NewAdView view) {

            view.addPhoto(photoModel);
        }
    }


    @Override
    public void goToDoneActivity(NewAdForm form) {
        GoToDoneActivityCommand command= new GoToDoneActivityCommand(form);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.goToDoneActivity(form);
        }

        mViewCommands.afterApply(command);

    }

    public class GoToDoneActivityCommand extends ViewCommand<NewAdView>{

        public final NewAdForm newAdForm;

        GoToDoneActivityCommand(NewAdForm form) {
            super("goToDoneActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.newAdForm = form;
        }

        @Override
        public void apply(NewAdView newAdView) {
            newAdView.goToDoneActivity(newAdForm);
        }
    }

    @Override
    public void addPhotoWithFlag(LocalPhotoModel photoModel, boolean isBuy) {
        // addPhotoWithFlag is stored as an UpdatePhotoCommand, and a later a(view) on it calls
        // addPhotoWithFlag with both stored values.
        UpdatePhotoCommand command= new UpdatePhotoCommand(photoModel, isBuy);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.addPhotoWithFlag(photoModel, isBuy);
        }

        this.mViewCommands.afterApply(command);

    }

    public class UpdatePhotoCommand extends ViewCommand<NewAdView> {

        public final LocalPhotoModel photoModel;
        public final boolean isBuy;

        UpdatePhotoCommand(LocalPhotoModel photoModel, boolean isBuy) {
            super("updatePhoto", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.photoModel = photoModel;
            this.isBuy = isBuy;
        }

        @Override
        public void apply(NewAdView view) {
            view.addPhotoWithFlag(photoModel, isBuy);
        }
    }


    @Override
    public void showPhotoError(String countPhoto) {
        ShowPhotoErrorCommand command= new ShowPhotoErrorCommand(countPhoto);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showPhotoError(countPhoto);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowPhotoErrorCommand extends ViewCommand<NewAdView> {

        public final String countPhoto;


        ShowPhotoErrorCommand(String countPhoto) {
            super("showPhotoError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.countPhoto = countPhoto;
        }

        @Override
        public void apply(NewAdView view) {
            view.showPhotoError(countPhoto);
        }
    }

    @Override
    public void showErrorSsl(boolean isConnected, String file) {
        ShowErrorSslCommand command= new ShowErrorSslCommand(isConnected, file);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorSsl(isConnected, file);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorSslCommand extends ViewCommand<NewAdView> {
        public final boolean isConnected;
        public final String file;

        ShowErrorSslCommand(boolean isConnected, String s) {
            super("showErrorSsl", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
            this.file = s;
        }

        @Override
        public void apply(NewAdView newAdView) {
            newAdView.showErrorSsl(isConnected, file);
        }
    }


    @Override
    public void showPhotos(List<LocalPhotoModel> photoModels) {
        // showPhotos is stored as an UpdatePhotoAdCommand, whose string is "updatePhotoAd".
        UpdatePhotoAdCommand command= new UpdatePhotoAdCommand(photoModels);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showPhotos(photoModels);
        }

        this.mViewCommands.afterApply(command);

    }

    public class UpdatePhotoAdCommand extends ViewCommand<NewAdView> {

        public final List<LocalPhotoModel> photoModels;


        UpdatePhotoAdCommand(List<LocalPhotoModel> photoModels) {
            super("updatePhotoAd", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            // Only the list reference is stored; nothing is copied. Adding or removing items in
            // this list after the call changes what a later a(view) passes on.
            this.photoModels = photoModels;
        }

        @Override
        public void apply(NewAdView view) {
            view.showPhotos(photoModels);
        }
    }


    @Override
    public void showLoading() {
        // showLoading is stored as a ScrollToPhotoBlockCommand. Despite that name, a later a(view)
        // only calls showLoading().
        ScrollToPhotoBlockCommand command= new ScrollToPhotoBlockCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showLoading();
        }

        mViewCommands.afterApply(command);

    }

    /**
     * a(view) on this command calls showLoading(), not a scroll method.
     */
    public class ScrollToPhotoBlockCommand extends ViewCommand<NewAdView>{

        ScrollToPhotoBlockCommand() {
            super("scrollToPhotoBlock", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.showLoading();

        }
    }


    @Override
    public void hideLoading() {
        // hideLoading is stored as a ShowErrorUpdatedPhotosCommand. Despite that name, a later
        // a(view) only calls hideLoading().
        ShowErrorUpdatedPhotosCommand command= new ShowErrorUpdatedPhotosCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);

    }

    /**
     * a(view) on this command calls hideLoading(), not an error method.
     */
    public class ShowErrorUpdatedPhotosCommand extends ViewCommand<NewAdView>{

        ShowErrorUpdatedPhotosCommand() {
            super("showErrorUpdatedPhotos", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.hideLoading();

        }
    }


    @Override
    public void showAdForm(NewAdForm newAdForm, boolean isEnabledCard, String errorRequiredCardText) {
        // showAdForm is stored as a CheckEnabledBillingScreenCommand. Its arguments are the same
        // three, in the same order, as showBillingScreen, but it calls showAdForm on the view.
        CheckEnabledBillingScreenCommand command= new CheckEnabledBillingScreenCommand(newAdForm, isEnabledCard, errorRequiredCardText);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showAdForm(newAdForm, isEnabledCard, errorRequiredCardText);
        }

        this.mViewCommands.afterApply(command);

    }

    public class CheckEnabledBillingScreenCommand extends ViewCommand<NewAdView> {

        public final NewAdForm newAdForm;
        public final boolean isEnabledCard;
        public final String errorRequiredCardText;

        CheckEnabledBillingScreenCommand(NewAdForm newAdForm, boolean isEnabledCard, String errorRequiredCardText) {
            super("checkEnabledBillingScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.newAdForm = newAdForm;
            this.isEnabledCard = isEnabledCard;
            this.errorRequiredCardText = errorRequiredCardText;
        }

        @Override
        public void apply(NewAdView view) {
            view.showAdForm(newAdForm, isEnabledCard, errorRequiredCardText);
        }
    }


    @Override
    public void showInvalidResponseError(boolean isConnected) {
        ShowInvalidResponseErrorCommand command= new ShowInvalidResponseErrorCommand(isConnected);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showInvalidResponseError(isConnected);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowInvalidResponseErrorCommand extends ViewCommand<NewAdView> {


        public final boolean isConnected;


        ShowInvalidResponseErrorCommand(boolean isConnected) {
            super("showInvalidResponseError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showInvalidResponseError(isConnected);
        }
    }


    @Override
    public void showError(boolean isConnected, String error) {
        // The order here is isConnected first, then error. showErrorServerResponse takes the two
        // in the reverse order, so check the order when moving calls between them.
        ShowErrorCommand command= new ShowErrorCommand(isConnected,error);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showError(isConnected, error);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowErrorCommand extends ViewCommand<NewAdView> {
        public final boolean isConnected;
        public final String error;

        ShowErrorCommand(boolean isConnected, String error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected=isConnected;
            this.error=error;
        }

        @Override
        public void apply(NewAdView view) {
            view.showError(isConnected,error);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean isConnected) {
        ShowErrorNoInternetConnectionCommand command= new ShowErrorNoInternetConnectionCommand(isConnected);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorNoInternetConnection(isConnected);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowErrorNoInternetConnectionCommand extends ViewCommand<NewAdView> {


        public final boolean isConnected;


        ShowErrorNoInternetConnectionCommand(boolean isConnected) {
            super("showErrorNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorNoInternetConnection(isConnected);
        }
    }

    @Override
    public void setNewAdForm(NewAdForm newAdForm, boolean isEnabledBuyCard) {
        // This is the only method whose command is built with e.b.a.o.d.b_2.class. All other calls
        // here use e.b.a.o.d.a_2.class.
        SetNewAdFormCommand command= new SetNewAdFormCommand(newAdForm, isEnabledBuyCard);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view : mViews){
            view.setNewAdForm(newAdForm, isEnabledBuyCard);
        }

        this.mViewCommands.afterApply(command);

    }

    public class SetNewAdFormCommand extends ViewCommand<NewAdView>{
        public final NewAdForm newAdForm;
        public final boolean isEnabledBuyCard;

        SetNewAdFormCommand(NewAdForm newAdForm, boolean isEnabledBuyCard) {
            // Unlike every other command in this class, this one passes e.b.a.o.d.b_2.class
            // instead of e.b.a.o.d.a_2.class to super. Keep that difference when editing or
            // copying this command.
            super("setNewAdForm", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.newAdForm = newAdForm;
            this.isEnabledBuyCard = isEnabledBuyCard;
        }

        @Override
        public void apply(NewAdView view) {
            view.setNewAdForm(newAdForm, isEnabledBuyCard);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean isConnected) {
        ShowErrorNoConnectionServerCommand command= new ShowErrorNoConnectionServerCommand(isConnected);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorNoConnectionServer(isConnected);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorNoConnectionServerCommand extends ViewCommand<NewAdView> {


        public final boolean isConnected;


        ShowErrorNoConnectionServerCommand(boolean isConnected) {
            super("showErrorNoConnectionServer", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorNoConnectionServer(isConnected);
        }
    }


    @Override
    public void showErrorUserIsBlocked(String error) {
        ShowErrorUserIsBlockedCommand command= new ShowErrorUserIsBlockedCommand(error);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorUserIsBlocked(error);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorUserIsBlockedCommand extends ViewCommand<NewAdView> {

        public final String error;


        ShowErrorUserIsBlockedCommand(String error) {
            super("showErrorUserIsBlocked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorUserIsBlocked(error);
        }
    }


    @Override
    public void showErrorValidation() {
        ShowErrorValidationCommand command= new ShowErrorValidationCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorValidation();
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowErrorValidationCommand extends ViewCommand<NewAdView>{

        ShowErrorValidationCommand() {
            super("showErrorValidation", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.showErrorValidation();
        }
    }

    @Override
    public void applyNewAdForm(NewAdForm newAdForm) {
        // applyNewAdForm is stored as a GoToSellFasterActivityCommand. A later a(view) calls
        // applyNewAdForm with the same form reference.
        GoToSellFasterActivityCommand command= new GoToSellFasterActivityCommand(newAdForm);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.applyNewAdForm(newAdForm);
        }

        this.mViewCommands.afterApply(command);

    }

    public class GoToSellFasterActivityCommand extends ViewCommand<NewAdView>{

        /**
         * This holds the caller's form object itself, so changes made to that form after the call
         * are seen when a(view) runs later.
         */
        public final NewAdForm newAdForm;

        GoToSellFasterActivityCommand(NewAdForm newAdForm) {
            super("goToSellFasterActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.newAdForm=newAdForm;
        }

        @Override
        public void apply(NewAdView view) {
            view.applyNewAdForm(newAdForm);
        }
    }

    @Override
    public void showErrorUndefined(boolean isConnected) {
        // Only the local variable name differs from the other methods. The steps are the same:
        // a.b, the U() check, the view loop, then a.a.
        ShowErrorUndefinedCommand showErrorUndefinedCommand= new ShowErrorUndefinedCommand(isConnected);

        mViewCommands.beforeApply(showErrorUndefinedCommand);

        if(hasNotView())
            return;

        for(NewAdView view : mViews){
            view.showErrorUndefined(isConnected);
        }

        this.mViewCommands.afterApply(showErrorUndefinedCommand);
    }

    public class ShowErrorUndefinedCommand extends ViewCommand<NewAdView> {


        public final boolean isConnected;


        ShowErrorUndefinedCommand(boolean isConnected) {
            super("showErrorUndefined", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorUndefined(isConnected);
        }
    }


    @Override
    public void showErrorInvalidImage(boolean isConnected, String error) {
        ShowErrorInvalidImageCommand command= new ShowErrorInvalidImageCommand(isConnected, error);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorInvalidImage(isConnected, error);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowErrorInvalidImageCommand extends ViewCommand<NewAdView>{

        public final boolean isConnected;
        public final String error;


        ShowErrorInvalidImageCommand(boolean isConnected, String error) {
            super("showErrorInvalidImage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected=isConnected;
            this.error=error;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorInvalidImage(isConnected, error);
        }
    }

    @Override
    public void showSpecifications(List<SpecificationForSelectModel> list) {
        ShowSpecificationsCommand command= new ShowSpecificationsCommand(list);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView newAdView : mViews){
            newAdView.showSpecifications(list);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowSpecificationsCommand extends ViewCommand<NewAdView> {

        public final List<SpecificationForSelectModel> list;

        ShowSpecificationsCommand(List<SpecificationForSelectModel> list) {
            super("showSpecifications", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            // The list reference is kept as given, not copied. An empty list is stored and
            // forwarded like any other, and a null list is not checked here.
            this.list = list;
        }

        @Override
        public void apply(NewAdView newAdView) {
            newAdView.showSpecifications(list);
        }
    }


    @Override
    public void showErrorServerResponse(String error, boolean isConnected) {
        // The order here is error first, then isConnected, the reverse of showError and
        // showErrorInvalidImage. The command stores and replays them in this same order.
        ShowErrorServerResponseCommand command= new ShowErrorServerResponseCommand(error, isConnected);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorServerResponse(error, isConnected);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowErrorServerResponseCommand extends ViewCommand<NewAdView> {

        public final String error;
        public final boolean isConnected;


        ShowErrorServerResponseCommand(String error, boolean isConnected) {
            super("showErrorServerResponse", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.error = error;
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorServerResponse(error, isConnected);
        }
    }


    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand command= new ShowAccessDeniedErrorCommand();

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showAccessDeniedError();
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowAccessDeniedErrorCommand extends ViewCommand<NewAdView>{

        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(NewAdView view) {

            view.showAccessDeniedError();

        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressDialogCommand command= new ShowProgressDialogCommand(show);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        // this.b is the same field the other methods write as b.
        for(NewAdView view : this.mViews){
            view.showProgressDialog(show);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowProgressDialogCommand extends ViewCommand<NewAdView>{

        public final boolean flag;

        /**
         * The boolean is stored as flag, while the method parameter is named show. The view always
         * receives the value of the original call.
         */
        ShowProgressDialogCommand(boolean flag) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.flag=flag;
        }

        @Override
        public void apply(NewAdView view) {

            view.showProgressDialog(flag);

        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean isConnected) {
        ShowErrorRequestTooLargeCommand command= new ShowErrorRequestTooLargeCommand(isConnected);

        mViewCommands.beforeApply(command);

        if(hasNotView())
            return;

        for(NewAdView view: mViews){
            view.showErrorRequestTooLarge(isConnected);
        }

        this.mViewCommands.afterApply(command);

    }

    public class ShowErrorRequestTooLargeCommand extends ViewCommand<NewAdView> {

        public final boolean isConnected;


        ShowErrorRequestTooLargeCommand(boolean isConnected) {
            super("showErrorRequestTooLarge",com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.isConnected = isConnected;
        }

        @Override
        public void apply(NewAdView view) {
            view.showErrorRequestTooLarge(isConnected);
        }
    }

    // Commands for the NewAdView calls that the recorded commands above do not cover.

    @Override
    public void setSpecsVisible(boolean visible) {
        SetSpecsVisibleCommand command = new SetSpecsVisibleCommand(visible);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.setSpecsVisible(visible);
        }
        mViewCommands.afterApply(command);
    }

    public class SetSpecsVisibleCommand extends ViewCommand<NewAdView> {
        public final boolean visible;

        SetSpecsVisibleCommand(boolean visible) {
            super("setSpecsVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NewAdView view) {
            view.setSpecsVisible(visible);
        }
    }

    @Override
    public void refreshPrice() {
        RefreshPriceCommand command = new RefreshPriceCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.refreshPrice();
        }
        mViewCommands.afterApply(command);
    }

    public class RefreshPriceCommand extends ViewCommand<NewAdView> {

        RefreshPriceCommand() {
            super("refreshPrice", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.refreshPrice();
        }
    }

    @Override
    public void showPhotoUploadFailed() {
        ShowPhotoUploadFailedCommand command = new ShowPhotoUploadFailedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.showPhotoUploadFailed();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowPhotoUploadFailedCommand extends ViewCommand<NewAdView> {

        ShowPhotoUploadFailedCommand() {
            super("showPhotoUploadFailed", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.showPhotoUploadFailed();
        }
    }

    @Override
    public void showImagePickError() {
        ShowImagePickErrorCommand command = new ShowImagePickErrorCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.showImagePickError();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowImagePickErrorCommand extends ViewCommand<NewAdView> {

        ShowImagePickErrorCommand() {
            super("showImagePickError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.showImagePickError();
        }
    }

    @Override
    public void setPhoneMaskEnabled(boolean enabled) {
        SetPhoneMaskEnabledCommand command = new SetPhoneMaskEnabledCommand(enabled);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.setPhoneMaskEnabled(enabled);
        }
        mViewCommands.afterApply(command);
    }

    public class SetPhoneMaskEnabledCommand extends ViewCommand<NewAdView> {
        public final boolean enabled;

        SetPhoneMaskEnabledCommand(boolean enabled) {
            super("setPhoneMaskEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(NewAdView view) {
            view.setPhoneMaskEnabled(enabled);
        }
    }

    @Override
    public void clearForm() {
        ClearFormCommand command = new ClearFormCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.clearForm();
        }
        mViewCommands.afterApply(command);
    }

    public class ClearFormCommand extends ViewCommand<NewAdView> {

        ClearFormCommand() {
            super("clearForm", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.clearForm();
        }
    }

    @Override
    public void removePhotoAt(int index) {
        RemovePhotoAtCommand command = new RemovePhotoAtCommand(index);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.removePhotoAt(index);
        }
        mViewCommands.afterApply(command);
    }

    public class RemovePhotoAtCommand extends ViewCommand<NewAdView> {
        public final int index;

        RemovePhotoAtCommand(int index) {
            super("removePhotoAt", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(NewAdView view) {
            view.removePhotoAt(index);
        }
    }

    @Override
    public void replaceAdForm(NewAdForm form) {
        ReplaceAdFormCommand command = new ReplaceAdFormCommand(form);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.replaceAdForm(form);
        }
        mViewCommands.afterApply(command);
    }

    public class ReplaceAdFormCommand extends ViewCommand<NewAdView> {
        public final NewAdForm form;

        ReplaceAdFormCommand(NewAdForm form) {
            super("replaceAdForm", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(NewAdView view) {
            view.replaceAdForm(form);
        }
    }

    @Override
    public void setPublishEnabled(boolean enabled) {
        SetPublishEnabledCommand command = new SetPublishEnabledCommand(enabled);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.setPublishEnabled(enabled);
        }
        mViewCommands.afterApply(command);
    }

    public class SetPublishEnabledCommand extends ViewCommand<NewAdView> {
        public final boolean enabled;

        SetPublishEnabledCommand(boolean enabled) {
            super("setPublishEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(NewAdView view) {
            view.setPublishEnabled(enabled);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand command = new SetSaveEnabledCommand(enabled);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.setSaveEnabled(enabled);
        }
        mViewCommands.afterApply(command);
    }

    public class SetSaveEnabledCommand extends ViewCommand<NewAdView> {
        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(NewAdView view) {
            view.setSaveEnabled(enabled);
        }
    }

    @Override
    public void showAdFormError(NewAdForm form, boolean clearErrors, String formModified) {
        ShowAdFormErrorCommand command = new ShowAdFormErrorCommand(form, clearErrors, formModified);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.showAdFormError(form, clearErrors, formModified);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAdFormErrorCommand extends ViewCommand<NewAdView> {
        public final NewAdForm form;
        public final boolean clearErrors;
        public final String formModified;

        ShowAdFormErrorCommand(NewAdForm form, boolean clearErrors, String formModified) {
            super("showAdFormError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.form = form;
            this.clearErrors = clearErrors;
            this.formModified = formModified;
        }

        @Override
        public void apply(NewAdView view) {
            view.showAdFormError(form, clearErrors, formModified);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.showMessage(message);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<NewAdView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewAdView view) {
            view.showMessage(message);
        }
    }

    @Override
    public void onPhoneConfirmed() {
        OnPhoneConfirmedCommand command = new OnPhoneConfirmedCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.onPhoneConfirmed();
        }
        mViewCommands.afterApply(command);
    }

    public class OnPhoneConfirmedCommand extends ViewCommand<NewAdView> {

        OnPhoneConfirmedCommand() {
            super("onPhoneConfirmed", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.onPhoneConfirmed();
        }
    }

    @Override
    public void openConfirmPhone() {
        OpenConfirmPhoneCommand command = new OpenConfirmPhoneCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.openConfirmPhone();
        }
        mViewCommands.afterApply(command);
    }

    public class OpenConfirmPhoneCommand extends ViewCommand<NewAdView> {

        OpenConfirmPhoneCommand() {
            super("openConfirmPhone", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.openConfirmPhone();
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingFlagCommand command = new ShowLoadingFlagCommand(show);
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.showLoading(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingFlagCommand extends ViewCommand<NewAdView> {
        public final boolean show;

        ShowLoadingFlagCommand(boolean show) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NewAdView view) {
            view.showLoading(show);
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (NewAdView view : mViews) {
            view.closeScreen();
        }
        mViewCommands.afterApply(command);
    }

    public class CloseScreenCommand extends ViewCommand<NewAdView> {

        CloseScreenCommand() {
            super("closeScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewAdView view) {
            view.closeScreen();
        }
    }
}
