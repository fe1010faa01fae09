/*
 * Entry point built by the mod loader, which passes in the mod's event bus and container; its only
 * job is to register the config.
 */
package org.norsavan.keepish_inventory;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

public class Keepish_inventory
{
    public static final String MODID = "keepish_inventory";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Keepish_inventory(IEventBus modEventBus, ModContainer modContainer)
    {
        // Registered as a server config, so the values come from the server running the world.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
    }
}
