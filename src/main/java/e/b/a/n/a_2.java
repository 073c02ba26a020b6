package e.b.a.n;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Bridge to Moxy: PresenterField under the obfuscated name that the first commit's presenter binders extend;
 * their b(target) is providePresenter(target), and a(target, presenter) is bind, with the presenter under
 * either of its obfuscated names.
 */
public abstract class a_2<PresentersContainer> extends PresenterField<PresentersContainer> {

    protected a_2(String tag, String presenterId, Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }

    public abstract app.di.g_2<?> b(PresentersContainer target);

    public void a(PresentersContainer target, app.di.g_2 presenter) {
    }

    public void a(PresentersContainer target, e.b.a.g_2 presenter) {
        a(target, (app.di.g_2) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(PresentersContainer target) {
        return b(target);
    }

    @Override
    public void bind(PresentersContainer target, MvpPresenter presenter) {
        a(target, (e.b.a.g_2) presenter);
    }
}
