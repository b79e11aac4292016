package com.cysator.duha.helper.material

import com.cysator.duha.data.model.chat.Material
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import materials.MaterialCategory
import app.session.AppSession

object StickerHelper {

    /**
     * Rebuilds the asset listing on every call and returns the first material whose name matches,
     * or null.
     */
    suspend fun getMaterial(name: String): Material? {

        val materials = mutableListOf<Material>()
        getMaterials().forEach {
            val list = it.materials
            materials.addAll(list)
        }
        for (material in materials) {
            if (material.name == name) return material
        }

        return null
    }

    suspend fun getMaterials(): List<MaterialCategory> {
        val assetManager = AppSession.appContext.assets

        // Listing assets touches storage, so it runs on the IO dispatcher.
        val materialCategory = withContext(Dispatchers.IO) {
            MaterialCategory(
                "locale_category_id", "locale_category_name", assetManager.list("sticker")
                    ?.mapIndexed { index, s ->
                        Material().apply {
                            val path = "file:///android_asset/sticker/${s}"
                            this.thumbUrl = path
                            this.name = s
                            // Ids are positions in the asset listing, so they shift when sticker
                            // files are added or removed.
                            this.id = index.toString()
                            this.downloadUrl = "file:///android_asset/sticker/${s}"
                        }
                    }
            )
        }
        return listOf(materialCategory)
    }
}
