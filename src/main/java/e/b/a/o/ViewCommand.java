package e.b.a.o;

import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * Bridge to Moxy: ViewCommand under the obfuscated package that some first-commit view states name.
 */
public abstract class ViewCommand<View extends com.arellomobile.mvp.MvpView> extends com.arellomobile.mvp.viewstate.ViewCommand<View> {

    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
