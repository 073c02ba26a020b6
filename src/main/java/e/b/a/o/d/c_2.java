package e.b.a.o.d;

/**
 * Bridge to Moxy: SkipStrategy under the obfuscated name that the first commit's generated commands give.
 */
public class c_2 extends com.arellomobile.mvp.viewstate.strategy.SkipStrategy {
}
