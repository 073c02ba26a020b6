package e.b.a;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge to Moxy: PresenterBinder under the obfuscated name that the first commit's binders extend; their a()
 * is getPresenterFields().
 */
public abstract class j_2<PresentersContainer> extends PresenterBinder<PresentersContainer> {

    public abstract List<e.b.a.n.a_2<PresentersContainer>> a();

    @Override
    public List<PresenterField<PresentersContainer>> getPresenterFields() {
        return new ArrayList<>(a());
    }
}
