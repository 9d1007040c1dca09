package cc.prinoza.starcrowd.debug

/**
 * Shared click action that ignores its item and position.
 */
val NoOpItemClick: (DebugNewItemData, Int) -> Unit = { _, _ -> }
