package app.di;

/**
 * Bridge to Moxy: MvpPresenter under the obfuscated name that the first commit's presenter binders use.
 */
public abstract class g_2<View extends com.arellomobile.mvp.MvpView> extends com.arellomobile.mvp.MvpPresenter<View> {
}
