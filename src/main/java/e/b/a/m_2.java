package e.b.a;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Bridge to Moxy: ViewStateProvider under the obfuscated name that the first commit's providers extend;
 * their a() is getViewState().
 */
public abstract class m_2 extends ViewStateProvider {

    public abstract e.b.a.o.a_2<?> a();

    @Override
    public MvpViewState getViewState() {
        return a();
    }
}
