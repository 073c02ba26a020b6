package e.b.a;

/**
 * Bridge to Moxy: MvpView under the obfuscated name that BaseView extends (and so every view is an app.di.i_2 too).
 */
public interface i_2 extends app.di.i_2 {
}
