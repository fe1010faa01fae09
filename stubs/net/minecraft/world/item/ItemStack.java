// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("air")), 0);

    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Count only; Minecraft's isEmpty is also true for any air stack.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(TagKey<Item> tag) {
        return item.is(tag);
    }

    /**
     * No enchantment boost, unlike Minecraft's, which raises an enchanted stack's rarity.
     */
    public Rarity getRarity() {
        return item.rarity();
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
