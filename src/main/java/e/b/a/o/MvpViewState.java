package e.b.a.o;

/**
 * Bridge to Moxy: MvpViewState under the obfuscated package that some first-commit view states name; they call
 * the real members or the obfuscated ones of a_2.
 */
public abstract class MvpViewState<View extends com.arellomobile.mvp.MvpView> extends a_2<View> {
}
