// Stand-in for NeoForge's PlayerEvent and its Clone.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    public static class Clone extends PlayerEvent {
        private final Player player;
        private final Player original;

        /**
         * Lacks NeoForge's wasDeath flag and isWasDeath.
         */
        public Clone(Player player, Player original) {
            this.player = player;
            this.original = original;
        }

        public Player getEntity() {
            return player;
        }

        public Player getOriginal() {
            return original;
        }
    }
}
