// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record Item(ResourceLocation id, Rarity rarity, List<TagKey<Item>> tags) {
    /**
     * Fixed tags; Minecraft's come from loaded data.
     */
    public boolean is(TagKey<Item> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
