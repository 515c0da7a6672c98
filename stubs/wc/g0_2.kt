// Stand-in for kotlinx.coroutines.Deferred under a second obfuscated name, whose I() is the inlined await().
package wc

import kotlinx.coroutines.Deferred

class g0_2(deferred: Deferred<Any?>) : Deferred<Any?> by deferred {
    suspend fun I(): Any? = await()
}
