package e.b.a.o.d;

/**
 * Bridge to Moxy: OneExecutionStateStrategy under the obfuscated name that the first commit's generated commands give.
 */
public class a_2 extends com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy {
}
