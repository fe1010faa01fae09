// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String location) {
        int colon = location.indexOf(':');
        // Unlike Minecraft's, no character check: invalid ids parse instead of throwing.
        return colon < 0 ? new ResourceLocation("minecraft", location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    public static ResourceLocation tryParse(String location) {
        return location.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? parse(location) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
