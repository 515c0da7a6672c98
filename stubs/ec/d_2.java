package ec;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation under its obfuscated name. */
public interface d_2 extends Continuation<Object> {
}
