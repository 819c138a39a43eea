/*
 * On client start, registers class_953 as the renderer for PocketBiome_ENTITY_TYPE, then logs.
 * Reading that field loads PocketBiome first, so its static registrations have run before the
 * renderer is bound.
 */
package landato;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class PocketBiomeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(PocketBiome.PocketBiome_ENTITY_TYPE, (context) -> new class_953<>(context));
        PocketBiome.LOGGER.info("Pocket Biome Mod Client Initializer loaded.");
    }
}
