/*
 * Moxy calls apply(view) when a command reaches a view, and apply forwards to the subclass's
 * a(view). The constructor passes the tag and the strategy class straight to ViewCommand.
 */
package e.b.a.o;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * Bridge to Moxy: ViewCommand under the obfuscated name that the first commit's generated commands extend;
 * their a(view) is apply(view).
 */
public abstract class b_2<View extends MvpView> extends ViewCommand<View> {

    protected b_2(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    public abstract void a(View view);

    @Override
    public void apply(View view) {
        a(view);
    }
}
