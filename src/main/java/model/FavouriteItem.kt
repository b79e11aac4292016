package model

// One favourite chip of the anchor detail: text, start drawable and background resources.
data class FavouriteItem(val text: String, val icon: Int, val background: Int)
