package e.b.a;

/**
 * Bridge to Moxy: MvpPresenter under the obfuscated name that BasePresenter extends (so every presenter is an
 * app.di.g_2 too).
 */
public abstract class g_2<View extends com.arellomobile.mvp.MvpView> extends app.di.g_2<View> {
}
