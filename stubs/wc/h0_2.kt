// Stand-in for kotlinx.coroutines.Deferred under its obfuscated name: hands on to the real one.
package wc

import kotlinx.coroutines.Deferred

class h0_2(deferred: Deferred<Any?>) : Deferred<Any?> by deferred
