package app.di;

/**
 * Bridge to Moxy: MvpView under the obfuscated name that the first commit's view state providers use.
 */
public interface i_2 extends com.arellomobile.mvp.MvpView {
}
