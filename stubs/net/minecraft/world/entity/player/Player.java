// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Unlike Minecraft's, spawns no item entity; it only records non-empty stacks.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        if (!stack.isEmpty()) {
            level().droppedStacks.add(stack);
        }
    }
}
