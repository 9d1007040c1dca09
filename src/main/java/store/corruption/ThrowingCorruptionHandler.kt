/*
 * DataStore corruption handler that rethrows the CorruptionException it receives, so the failing
 * read surfaces the error instead of replacing the data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package store.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * [CorruptionHandler] 实现：损坏时不回退、直接抛出 [CorruptionException]。
 */
internal class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T = throw ex
}
