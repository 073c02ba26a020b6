/*
 * Subclasses reach Moxy's view state through three short names, while the base MvpViewState keeps
 * the command queue and the attached views.
 */
package e.b.a.o;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

/**
 * Bridge to Moxy: MvpViewState under the obfuscated name that the first commit's generated view states extend.
 * The real class does the work; this maps the members they call: a.b(command) and a.a(command) are
 * mViewCommands.beforeApply and afterApply, b is mViews, U() is hasNotView().
 */
public abstract class a_2<View extends MvpView> extends MvpViewState<View> {

    protected final Commands<View> a = new Commands<>();

    /**
     * Holds the reference that mViews had when this object was built.
     */
    protected final Set<View> b = mViews;

    /**
     * Field initializers run before this body, so a already exists when it replaces the base's
     * command list. beforeApply and afterApply called through a then act on the list that the base
     * state replays to views.
     */
    public a_2() {
        mViewCommands = a;
    }

    protected boolean U() {
        return hasNotView();
    }

    public static class Commands<View extends MvpView> extends ViewCommands<View> {

        public void b(ViewCommand<View> command) {
            beforeApply(command);
        }

        public void a(ViewCommand<View> command) {
            afterApply(command);
        }
    }
}
