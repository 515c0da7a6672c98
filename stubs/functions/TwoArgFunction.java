package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under a renamed name (= mc.p_2). */
public interface TwoArgFunction extends mc.p_2 {
}
