/*
 * Generic type implementing d_2 that adds no fields or methods.
 */
package cc.prinoza.starcrowd.bus.flow;

import kotlinx.coroutines.flow.d_2;

public final class BusStateFlow<T> implements d_2 {
}
