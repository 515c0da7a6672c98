package refs;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a renamed name (= nc.r_2). */
public final class ValueHolder extends nc.r_2 {
}
