// Stand-in for Minecraft's Inventory: 36 main slots, 4 armor slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    // Fixed-size lists, as the game's: a slot may be set while the list is walked.
    public final List<ItemStack> items = Arrays.asList(new ItemStack[36]);
    public final List<ItemStack> armor = Arrays.asList(new ItemStack[4]);
    public final List<ItemStack> offhand = Arrays.asList(new ItemStack[1]);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);

    public Inventory() {
        load(new ListTag());
    }

    /** Empties the slot that holds this very stack. */
    public void removeItem(ItemStack stack) {
        compartments.forEach(list -> list.replaceAll(held -> held == stack ? ItemStack.EMPTY : held));
    }

    public void save(ListTag tag) {
        compartments.forEach(tag::addAll);
    }

    public void load(ListTag tag) {
        Iterator<ItemStack> saved = tag.iterator();
        compartments.forEach(list -> list.replaceAll(held -> saved.hasNext() ? saved.next() : ItemStack.EMPTY));
    }
}
