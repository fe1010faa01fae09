// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, List<ModConfig> configs) {
    public ModContainer(String modId) {
        this(modId, new ArrayList<>());
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Only records it; NeoForge also tracks it for loading.
        configs.add(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
