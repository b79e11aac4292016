// A named group of stickers, one tab of the emoji panel.
package materials;

import com.cysator.duha.data.model.chat.Material;

import java.util.List;

public class MaterialCategory {
    private final String categoryId;
    private final String categoryName;
    private final List<Material> materials;

    public MaterialCategory(String categoryId, String categoryName, List<Material> materials) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.materials = materials;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Material> getMaterials() {
        return materials;
    }
}
