@file:JvmName("SoulTalkMessageViewHolderKt")

package cc.prinoza.starcrowd.ui.chat.content

fun replaceNewlinesWithBr(input: String): String {
    return input.replace("\n", "<br/>")
}

// 连续空格保留第一个，其余转为 &nbsp;
fun convertSpaces(input: String): String {
    // e.g. three spaces become " &nbsp;&nbsp;"; a lone space stays.
    return input.replace(Regex(" ( )+")) { matchResult ->
        " " + "&nbsp;".repeat(matchResult.value.length - 1)
    }
}

fun convertSpacesAndNewlines(input: String): String {
    return convertSpaces(input).replace("\n", "&nbsp;  \n")
}
