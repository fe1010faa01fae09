// Stand-in for the server and its mod loader: loads the mod, reads a world's server config, and
// plays a player's death and respawn.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.norsavan.keepish_inventory.Config;
import org.norsavan.keepish_inventory.KeepishInventory;
import org.norsavan.keepish_inventory.events.GameEvents;

public class ServerStart {
    public final IEventBus bus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName());
        }
    }).build();
    public final ModContainer container;

    public ServerStart() throws Exception {
        Path metadata = Path.of(ServerStart.class.getResource("/META-INF/neoforge.mods.toml").toURI());
        container = new ModContainer(new TomlParser().parse(metadata, FileNotFoundAction.THROW_ERROR).<List<CommentedConfig>>get("mods").get(0).<String>get("modId"));
        new KeepishInventory(bus, container);
        for (Class<?> subscriber : List.of(GameEvents.class, Config.class)) {
            (subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? bus : gameBus).register(subscriber);
        }
    }

    public void startServer(Path world) {
        for (var config : container.configs()) {
            // Corrections stay in memory; NeoForge also writes the corrected file back and posts
            // Loading with the config.
            config.spec().acceptConfig(new TomlParser().parse(world.resolve("serverconfig").resolve(config.fileName()), FileNotFoundAction.READ_NOTHING));
            bus.post(new ModConfigEvent());
        }
    }

    /**
     * Only posts the event; in the game, an uncanceled player death with keepInventory off also
     * drops the inventory.
     */
    public LivingDeathEvent die(LivingEntity entity) {
        return gameBus.post(new LivingDeathEvent(entity));
    }

    public Player respawn(Player original) {
        Player player = new Player(original.level());
        gameBus.post(new PlayerEvent.Clone(player, original));
        return player;
    }

    /** id[*count][+enchantment...] */
    public static ItemStack stack(String text) {
        List<String> parts = List.of(text.split("\\+"));
        String[] id = (parts.get(0) + "*1").split("\\*");
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id[0])), Integer.parseInt(id[1]));
        stack.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Set.copyOf(parts.subList(1, parts.size()))));
        return stack;
    }

    public static void main(String[] args) throws Exception {
        ServerStart server = new ServerStart();
        server.startServer(Path.of(args[0]));
        Player player = new Player(new Level(RandomSource.create()));
        int slot = 0;
        int armorSlot = 0;
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            if (arg.startsWith("armor=")) {
                player.getInventory().armor.set(armorSlot++, stack(arg.substring("armor=".length())));
            } else {
                player.getInventory().items.set(slot++, stack(arg));
            }
        }
        server.die(player);
        Player respawned = server.respawn(player);
        player.level().droppedStacks.forEach(stack -> System.out.println("dropped " + stack));
        Stream.concat(respawned.getInventory().items.stream(), respawned.getInventory().armor.stream())
                .filter(stack -> !stack.isEmpty()).forEach(stack -> System.out.println("kept " + stack));
    }
}
