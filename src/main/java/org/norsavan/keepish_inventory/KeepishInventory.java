/*
 * Serves as the mod's entry point, which on construction registers a server-side config from
 * Config.SPEC.
 */
package org.norsavan.keepish_inventory;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(KeepishInventory.MODID)
public class KeepishInventory {
    public static final String MODID = "keepish_inventory";
    public static final Logger LOGGER = LogUtils.getLogger();

    public KeepishInventory(IEventBus modEventBus, ModContainer modContainer) {
        // A SERVER config is stored per world, so its values are loaded when a server or world
        // starts, not at game launch.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
    }
}
