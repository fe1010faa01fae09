// Stand-in for Minecraft's BuiltInRegistries: the item registry, with a small set of vanilla items.
package net.minecraft.core.registries;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BuiltInRegistries {
    /** Gives air for an id it doesn't hold. */
    public static final Map<ResourceLocation, Item> ITEM = new HashMap<>() {
        @Override
        public Item get(Object id) {
            return getOrDefault(id, super.get(ResourceLocation.parse("air")));
        }
    };

    static {
        // One item a line: its id, its rarity, then the item tags it is in.
        """
        air COMMON
        cobblestone COMMON
        deepslate COMMON
        dirt COMMON
        amethyst_shard COMMON
        coal COMMON
        charcoal COMMON
        raw_iron COMMON
        raw_gold COMMON
        raw_copper COMMON
        lapis_lazuli COMMON
        diamond COMMON
        iron_ingot COMMON
        gold_ingot COMMON
        netherite_ingot COMMON
        redstone COMMON
        iron_axe COMMON axes
        iron_pickaxe COMMON pickaxes
        iron_sword COMMON swords
        diamond_sword COMMON swords
        iron_helmet COMMON
        iron_leggings COMMON
        iron_boots COMMON
        totem_of_undying UNCOMMON
        enchanted_golden_apple EPIC
        """.lines().map(line -> line.split(" ")).map(words -> new Item(ResourceLocation.parse(words[0]), Rarity.valueOf(words[1]),
                Arrays.stream(words, 2, words.length).map(tag -> new TagKey<Item>(ResourceLocation.parse(tag))).toList())).forEach(item -> ITEM.put(item.id(), item));
    }
}
