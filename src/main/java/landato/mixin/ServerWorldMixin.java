/*
 * Hooks the start of every server world tick to drive BiomeCleanupManager.
 */
package landato.mixin;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import landato.biome.cleanup.BiomeCleanupManager;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void pocket_biome$tickCleanup(CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;
        // Checked only when world time is a multiple of 20, so pending cleanups are scanned once
        // every 20 ticks.
        if (world.method_8510() % 20 == 0) {
            BiomeCleanupManager.tick(world);
        }
    }
}
