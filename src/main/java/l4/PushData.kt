// A display push from FCM data: the fields NotificationHelper draws, read from the message's key/value map.
package l4

/**
 * Every text field reads a missing key as an empty string, so callers check isEmpty rather than
 * null. richTitle falls back to title only when its key is absent, not when it is empty.
 */
class PushData(data: Map<String, String>) {
    val title: String = data["title"].orEmpty()
    val content: String = data["content"].orEmpty()
    val richTitle: String = data["richTitle"] ?: title
    val subtitle: String = data["subtitle"].orEmpty()
    val footer: String = data["footer"].orEmpty()
    val uri: String = data["uri"].orEmpty()
    val tag: String = data["tag"].orEmpty()
    val iconUrl: String = data["iconUrl"].orEmpty()
    val expandedIconUrl: String = data["expandedIconUrl"].orEmpty()
    /**
     * toBoolean gives true only for "true" in any letter case, so a missing or other value is
     * false.
     */
    val isSimpleStyle: Boolean = data["isSimpleStyle"].toBoolean()
    val hasExpanded: Boolean = expandedIconUrl.isNotEmpty()
    /**
     * -1 means the size is absent or not a whole number; for example "14sp" gives -1.
     */
    val titleSize: Int = data["titleSize"]?.toIntOrNull() ?: -1
    val customTitleSize: Int = data["customTitleSize"]?.toIntOrNull() ?: -1
    val subtitleSize: Int = data["subtitleSize"]?.toIntOrNull() ?: -1
    val footerSize: Int = data["footerSize"]?.toIntOrNull() ?: -1
}
