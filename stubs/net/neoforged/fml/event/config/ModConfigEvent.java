// Stand-in for NeoForge's ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Concrete; NeoForge's is abstract.
 */
public class ModConfigEvent extends Event implements IModBusEvent {
}
