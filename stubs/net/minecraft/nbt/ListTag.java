// Stand-in for Minecraft's ListTag: here it holds the saved stacks as they are.
package net.minecraft.nbt;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

public class ListTag extends ArrayList<ItemStack> {
}
