package material

import com.cysator.duha.data.model.chat.Material

/** One tab of emoji/sticker materials. */
class MaterialCategory(val id: String, val name: String, materials: List<Material>?) {
    val materials: List<Material> = materials.orEmpty()
}
