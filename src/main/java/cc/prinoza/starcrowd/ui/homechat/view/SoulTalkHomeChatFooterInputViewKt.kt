/*
 * Caches the x86 CPU check so it runs at most once per process.
 */
@file:JvmName("SoulTalkHomeChatFooterInputViewKt")

package cc.prinoza.starcrowd.ui.homechat.view

import cc.prinoza.starcrowd.utils.CpuAbiUtils

private val isX86 by lazy { CpuAbiUtils.isX86() }

fun isX86Device(): Boolean {
    return isX86
}
