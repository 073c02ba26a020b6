package e.b.a.o.d;

/**
 * Bridge to Moxy: AddToEndSingleStrategy under the obfuscated name that the first commit's generated commands give.
 */
public class b_2 extends com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy {
}
