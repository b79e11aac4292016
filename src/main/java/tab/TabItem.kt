package tab

import androidx.fragment.app.Fragment

/** One bottom-bar tab of the home screen: its key, page fragment, icons and title. */
data class TabItem(
    val key: String,
    val fragment: Fragment,
    val selectedIcon: Int,
    val icon: Int,
    val icon2: Int,
    val titleRes: Int,
)
