// Stand-in for Minecraft's Level: its random, and the stacks dropped into it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class Level {
    public final RandomSource random;
    public final List<ItemStack> droppedStacks = new ArrayList<>();

    public Level(RandomSource random) {
        this.random = random;
    }
}
