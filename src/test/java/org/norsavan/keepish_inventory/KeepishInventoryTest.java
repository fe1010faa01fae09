/*
 * Drives the mod through the ServerStart harness: each test writes a server config into a
 * temporary world, starts a server that loads it, fills a player whose level random always returns
 * one roll, plays a death, then checks the cancel flag, the dropped stacks or the respawned
 * inventory. The fixed roll makes every result repeatable.
 */
package org.norsavan.keepish_inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.ServerStart;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeepishInventoryTest {
    @TempDir
    Path world;

    /**
     * The file name must match the one the mod container derives from mod id and type; keys left
     * out are filled with their defaults when the file is read.
     */
    private ServerStart start(String serverConfig) throws Exception {
        Files.writeString(Files.createDirectories(world.resolve("serverconfig")).resolve("keepish_inventory-server.toml"), serverConfig);
        ServerStart server = new ServerStart();
        server.startServer(world);
        return server;
    }

    /**
     * Stacks fill main slots from 0 in argument order, and every call to the level's random gives
     * roll.
     */
    private static Player player(float roll, String... stacks) {
        Player player = new Player(new Level(() -> roll));
        for (int slot = 0; slot < stacks.length; slot++) {
            player.getInventory().items.set(slot, ServerStart.stack(stacks[slot]));
        }
        return player;
    }

    @Test
    void loadingReadsTheServerConfigOfTheWorld() throws Exception {
        ServerStart server = start("common = 5\nrare = 150\nuncommon_items = [\"dirt\"]\nrare_items = [\"dirt\", \"no_such_item\"]\n");

        assertEquals("keepish_inventory-server.toml", server.container.configs().get(0).fileName());
        assertEquals(5, Config.COMMON_PERCENT.get());
        assertEquals(List.of("dirt"), Config.UNCOMMON_ITEMS.get());
        // Out of range, or an id the registry doesn't hold: the default.
        assertEquals(60, Config.RARE_PERCENT.get());
        // A size of 4, not the 1 that the valid dirt alone would leave, shows the whole list went
        // back to its default.
        assertEquals(4, Config.RARE_ITEMS.get().size());
    }

    @Test
    void deathDropsByRarityThenOverrideListsThenToolTagsAndIsCancelled() throws Exception {
        ServerStart server = start("common = 0\nuncommon = 100\nrare = 0\nepic = 100\n"
                + "common_items = [\"enchanted_golden_apple\", \"coal\", \"iron_pickaxe\"]\nepic_items = [\"coal\"]\n");
        // At roll 0.5, common at 0 drops the helmet and uncommon at 100 keeps the totem; the
        // golden apple, epic by rarity, drops because the common list names it.
        Player player = player(0.5f, "iron_helmet", "totem_of_undying", "enchanted_golden_apple", "coal", "iron_pickaxe");
        player.getInventory().offhand.set(0, ServerStart.stack("dirt"));

        // The harness drops nothing itself, so each stack in the dropped list was put there by the
        // mod's handler.
        assertTrue(server.die(player).isCanceled());
        // Coal is in the common and the epic list: the highest wins. The listed pickaxe goes by its enchantments.
        assertEquals("[1 minecraft:iron_helmet, 1 minecraft:enchanted_golden_apple, 1 minecraft:dirt]", player.level().droppedStacks.toString());
    }

    @Test
    void toolsAndArmorGoByTheEpicPercentTimesTheirEnchantments() throws Exception {
        ServerStart server = start("epic = 50\n");
        // At roll 0.6 with epic at 50, the test expects stacks with two enchantments kept and
        // those with one or none dropped, armor slots included.
        Player player = player(0.6f, "iron_sword+sharpness+unbreaking", "iron_sword", "iron_axe+efficiency");
        player.getInventory().armor.set(0, ServerStart.stack("iron_boots+protection+unbreaking"));
        player.getInventory().armor.set(1, ServerStart.stack("iron_leggings"));

        server.die(player);
        assertEquals("[1 minecraft:iron_sword, 1 minecraft:iron_axe, 1 minecraft:iron_leggings]", player.level().droppedStacks.toString());
    }

    @Test
    void respawnedPlayerHoldsTheKeptStacksInTheirSlots() throws Exception {
        ServerStart server = start("common = 0\nepic = 100\n");
        Player player = player(0.5f, "dirt*64", "diamond*3");
        player.getInventory().armor.set(3, ServerStart.stack("iron_helmet"));

        server.die(player);
        // respawn builds an empty player, so anything it holds came back through the Clone
        // handler.
        Player respawned = server.respawn(player);
        assertEquals("1 minecraft:iron_helmet", respawned.getInventory().armor.get(3).toString());
        // The dirt was not kept: slot 0 is empty, and the diamonds stay in slot 1 rather than
        // moving up.
        assertEquals("[0 minecraft:air, 3 minecraft:diamond, 0 minecraft:air]", respawned.getInventory().items.subList(0, 3).toString());
    }

    @Test
    void otherEntitiesDeathIsLeftAlone() throws Exception {
        ServerStart server = start("common = 0\n");
        // Not a Player, so the death is expected to stay uncanceled even with common at 0.
        LivingEntity entity = new LivingEntity(new Level(() -> 0.5f));

        assertFalse(server.die(entity).isCanceled());
    }
}
