package md;

/** Stand-in for kotlin.jvm.internal.FunctionAdapter, a marker left by a SAM conversion. */
public interface e_2 {
}
