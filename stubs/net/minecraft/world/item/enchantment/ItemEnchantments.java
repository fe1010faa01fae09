// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.Set;

/**
 * Names without levels, unlike Minecraft's enchantment-to-level map.
 */
public record ItemEnchantments(Set<String> enchantments) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Set.of());

    public int size() {
        return enchantments.size();
    }
}
