/*
 * Defines the server settings that decide how likely each kind of item is to survive a player's
 * death: four keep chances from 0 to 100 percent, and four item-name lists that override an item's
 * rarity. Every value is added to one shared builder, which is turned into the spec that the mod's
 * entry class registers. The death handler reads the values through their get methods each time a
 * player dies. List entries are checked against the item registry when the config is loaded.
 */
package org.norsavan.keepish_inventory;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Registers the static handler methods on the mod event bus, where config load events are posted.
 */
@EventBusSubscriber(modid = KeepishInventory.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Holds the spec while it is being built; each define call below adds one entry in declaration
     * order, so these static fields must be initialized before SPEC.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Chances are whole percents clamped to 0..100, and the handler divides them by 100. A setting
     * of 20 becomes a 0.2 keep chance, 0 means the item always drops and 100 means it is always
     * kept.
     */
    public static final ModConfigSpec.IntValue COMMON_PERCENT = BUILDER.comment("The percent chance that common items are kept.").defineInRange("common", 20, 0, 100);
    public static final ModConfigSpec.IntValue UNCOMMON_PERCENT = BUILDER.comment("The percent chance that uncommon items are kept").defineInRange("uncommon", 40, 0, 100);
    public static final ModConfigSpec.IntValue RARE_PERCENT = BUILDER.comment("The percent chance that rare items are kept.").defineInRange("rare", 60, 0, 100);
    /**
     * Stored under the key "epic", but also used as the base chance for tools and armor, where it
     * is multiplied by their enchantment count.
     */
    public static final ModConfigSpec.IntValue VALUABLES_PERCENT = BUILDER.comment("The percent chance that epic items are kept.").defineInRange("epic", 80, 0, 100);

    /**
     * Entries must be namespaced item ids such as "minecraft:dirt". An empty list is allowed and
     * then forces no item into this tier. An item placed in several lists takes the chance of the
     * last tier checked by the death handler.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> COMMON_ITEMS = BUILDER.comment("An override list of items to be added to common category instead of using the rarity tag")
            .defineListAllowEmpty("common_items", List.of("minecraft:cobblestone", "minecraft:deepslate", "minecraft:dirt"), () -> "", Config::validateItemName);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> UNCOMMON_ITEMS = BUILDER.comment("An override list of items to be added to uncommon category instead of using the rarity tag")
            .defineListAllowEmpty("uncommon_items", List.of("minecraft:amethyst_shard", "minecraft:coal", "minecraft:charcoal"), () -> "", Config::validateItemName);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> RARE_ITEMS = BUILDER.comment("An override list of items to be added to rare category instead of using the rarity tag")
            .defineListAllowEmpty("rare_items", List.of("minecraft:raw_iron", "minecraft:raw_gold", "minecraft:lapis_lazuli", "minecraft:raw_copper"), () -> "", Config::validateItemName);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> VALUABLES_ITEMS = BUILDER.comment("An override list of items to be added to epic category instead of using the rarity tag")
            .defineListAllowEmpty("epic_items", List.of("minecraft:diamond", "minecraft:iron_ingot", "minecraft:gold_ingot", "minecraft:netherite_ingot", "minecraft:redstone"), () -> "", Config::validateItemName);

    /**
     * Must stay after every define call, since build() only turns the entries added so far into
     * the spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {

    }

    /**
     * Accepts a list entry only when it is a String that parses as a resource location naming a
     * registered item; any other entry fails validation.
     */
    private static boolean validateItemName(final Object obj)
    {
        return obj instanceof final String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.tryParse(itemName));
    }
}
