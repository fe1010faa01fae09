/*
 * When a player dies, decides which stacks drop to the ground and which stay for the respawned
 * player, then copies the remaining inventory onto the new player entity. Each main-inventory and
 * offhand stack goes through one of three rules. Tools use an enchantment-scaled chance, items
 * named in a config list use that list's chance, and anything else uses the chance for its rarity.
 * Armor always uses the enchantment rule. Every rule rolls a float in [0, 1) and drops the stack
 * when the roll is at or above the keep chance. Kept stacks stay in the old inventory, which the
 * clone handler saves to a tag list and loads into the new player.
 */
package org.norsavan.keepish_inventory.events;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.norsavan.keepish_inventory.Config;
import org.norsavan.keepish_inventory.KeepishInventory;

@EventBusSubscriber(modid = KeepishInventory.MODID)
public class GameEvents
{
    @SubscribeEvent
    public static void LivingDeath(final LivingDeathEvent event)
    {
        // Only players are handled; other entities that die are left untouched.
        if (event.getEntity() instanceof Player player)
        {
            // Every roll during this death draws from the world's random source.
            RandomSource rand = player.level().random;
            // Walks the main items and the offhand; armor gets its own pass below.
            Stream.concat(player.getInventory().items.stream(), player.getInventory().offhand.stream()).forEach((ItemStack stack) ->
            {
                // Tools use the enchantment-based chance, listed items the override chance, everything else its rarity
                if (stack.is(ItemTags.AXES) || stack.is(ItemTags.PICKAXES) || stack.is(ItemTags.SWORDS) || stack.is(ItemTags.SHOVELS) || stack.is(ItemTags.HOES))
                {
                    // Tool tags are tested first, so a sword named in an override list still uses
                    // the enchantment rule.
                    ApplyEnchantBasedDrops(stack, rand, player);

                } else if (Config.COMMON_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())
                        || Config.UNCOMMON_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())
                        || Config.RARE_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())
                        || Config.VALUABLES_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem()))
                {
                    // The four lists are re-read and turned into item sets for every stack, so
                    // config changes take effect at the next death. A stack only reaches this call
                    // when its item is in at least one list.
                    ApplyOverrideBasedDrops(stack, rand, player);
                }
                else
                {
                    Rarity rarity = stack.getRarity() ;
                    // There is no default branch, so a rarity other than these four leaves the
                    // stack in place, and it is kept.
                    switch (rarity)
                    {
                        case COMMON ->
                        {
                            // With the default 20, the threshold is 0.2: a roll of 0.5 drops the
                            // stack and a roll of 0.1 keeps it.
                            if (rand.nextFloat() >= Config.COMMON_PERCENT.get() / 100.0f)
                            {
                                // Drops the stack into the world as an item entity, then clears it
                                // from the inventory so the clone handler does not copy it to the
                                // new player.
                                player.drop(stack, true);
                                player.getInventory().removeItem(stack);
                            }
                        }
                        case UNCOMMON ->
                        {
                            if (rand.nextFloat() >= Config.UNCOMMON_PERCENT.get() / 100.0f)
                            {
                                player.drop(stack, true);
                                player.getInventory().removeItem(stack);
                            }
                        }
                        case RARE ->
                        {
                            if (rand.nextFloat() >= Config.RARE_PERCENT.get() / 100.0f)
                            {
                                player.drop(stack, true);
                                player.getInventory().removeItem(stack);
                            }
                        }
                        case EPIC ->
                        {
                            if (rand.nextFloat() >= Config.VALUABLES_PERCENT.get() / 100.0f)
                            {
                                player.drop(stack, true);
                                player.getInventory().removeItem(stack);
                            }
                        }
                    }
                }


            });

            // Armor skips the rarity and override rules; each piece uses the enchantment chance.
            player.getInventory().armor.forEach((ItemStack stack) -> ApplyEnchantBasedDrops(stack, rand, player));
            // Marks the death event cancelled after every slot has been processed.
            event.setCanceled(true);
        }
    }

    /**
     * Takes the keep chance from whichever override list contains the item. The checks run in tier
     * order and each match overwrites Percent, so an item in both the common and epic lists uses
     * the epic chance. If no list matches, Percent stays 0 and the stack always drops; the caller
     * avoids this by checking the lists first.
     */
    public static void ApplyOverrideBasedDrops(ItemStack stack, RandomSource random, Player player)
    {
        float Percent = 0.0f;
        if (Config.COMMON_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())) Percent = Config.COMMON_PERCENT.get() / 100.0f;
        if (Config.UNCOMMON_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())) Percent = Config.UNCOMMON_PERCENT.get() / 100.0f;
        if (Config.RARE_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())) Percent = Config.RARE_PERCENT.get() / 100.0f;
        if (Config.VALUABLES_ITEMS.get().stream().map((val) -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(val))).collect(Collectors.toSet()).contains(stack.getItem())) Percent = Config.VALUABLES_PERCENT.get() / 100.0f;
        // nextFloat is always below 1, so a 100 percent setting (1.0) always keeps the stack.
        if (random.nextFloat() >= Percent)
        {
            player.drop(stack, true);
            player.getInventory().removeItem(stack);
        }
    }

    /**
     * The keep chance is the epic percent multiplied by the number of enchantments, capped at 100.
     */
    public static void ApplyEnchantBasedDrops(ItemStack stack, RandomSource random, Player player)
    {
        int Enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).size();
        float Percent = 0.0f;
        // Without this branch, an unenchanted item would get the percent times 0, a zero chance,
        // and would always drop.
        if (Enchantments == 0)
        {
            Percent = Config.VALUABLES_PERCENT.get() / 100.0f;
        }
        else
        {
            // With the default 80 and two enchantments, min(160, 100) gives 100, so the item is
            // always kept. With a setting of 30 the result would be 60, a 0.6 chance.
            Percent = Math.min(Config.VALUABLES_PERCENT.get() * Enchantments, 100) / 100.0f;
        }
        if (random.nextFloat() >= Percent)
        {
            player.drop(stack, true);
            player.getInventory().removeItem(stack);
        }
    }

    /**
     * Runs when a new player entity replaces the old one and copies the old inventory into it
     * through a saved tag list. After a death, that inventory no longer holds the stacks that were
     * dropped.
     */
    @SubscribeEvent
    public static void PlayerClone(final PlayerEvent.Clone event)
    {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();
        ListTag tag = new ListTag();
        // The inventory is first written into an NBT list, the form that load reads back.
        oldPlayer.getInventory().save(tag);
        newPlayer.getInventory().load(tag);
    }
}
