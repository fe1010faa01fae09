// Stand-in for NeoForge's ModConfigSpec: night-config's ConfigSpec defines, checks and corrects the values.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config values;

    /** Takes a parsed config as the values, each missing or wrong one set back to its default. */
    public void acceptConfig(Config config) {
        spec.correct(config);
        values = config;
    }

    public static class Builder {
        private final ModConfigSpec built = new ModConfigSpec();

        // This stand-in writes no config file, where comments go.
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            built.spec.defineInRange(path, defaultValue, min, max);
            return built.new IntValue(path);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            built.spec.defineList(path, defaultValue, elementValidator);
            return built.new ConfigValue<>(path);
        }

        public ModConfigSpec build() {
            return built;
        }
    }

    public class ConfigValue<T> {
        private final String path;

        ConfigValue(String path) {
            this.path = path;
        }

        public T get() {
            return values.get(path);
        }
    }

    public class IntValue extends ConfigValue<Integer> {
        IntValue(String path) {
            super(path);
        }
    }
}
