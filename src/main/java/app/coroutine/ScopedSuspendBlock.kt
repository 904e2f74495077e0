package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [block] with [receiver] inside the given scope
 * and returns the block's result.
 */
class ScopedSuspendBlock(
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) {
    /**
     * The scope argument is ignored; the block runs with the stored receiver, not the scope.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return block.invoke(receiver)
    }
}
