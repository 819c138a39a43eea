/*
 * A thrown projectile that shows the PocketBiome item. When it hits something on the server, it
 * plays a sound, generates one pocket biome of a random type at its block position, spawns two
 * particle bursts and then removes itself. The owner constructor starts it just below the
 * thrower's eye height; the coordinate constructor places it directly.
 */
package landato.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_5819;

import landato.PocketBiome;
import landato.biome.BiomeGenerator;

public class PocketBiomeEntity extends class_3857 {
    public PocketBiomeEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public PocketBiomeEntity(class_1937 world, class_1309 owner) {
        super(PocketBiome.PocketBiome_ENTITY_TYPE, world);
        method_7432(owner);
        // Eye height minus 0.1, so the projectile leaves from just below the thrower's eyes.
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public PocketBiomeEntity(class_1937 world, double x, double y, double z) {
        super(PocketBiome.PocketBiome_ENTITY_TYPE, world);
        method_5814(x, y, z);
    }

    @Override
    protected class_1792 method_16942() {
        return PocketBiome.PocketBiome_ITEM;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        // Only the server side changes blocks and spawns particles; clients do nothing here.
        if (!method_37908().field_9236) {
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_15081, class_3419.field_15254, 1.0F, 1.0F);

            generatePocketBiome();

            if (method_37908() instanceof class_3218 serverWorld) {
                // 8 particles with 0.5 spread and 20 with 1.0 spread, both centered on the impact
                // point.
                serverWorld.method_65096(class_2398.field_11236,
                        method_23317(), method_23318(), method_23321(),
                        8, 0.5, 0.5, 0.5, 0.1);

                serverWorld.method_65096(class_2398.field_11204,
                        method_23317(), method_23318(), method_23321(),
                        20, 1.0, 1.0, 1.0, 0.2);
            }

            // Discarded last, after generatePocketBiome has read the entity's position.
            method_31472();
        }
    }

    private void generatePocketBiome() {
        // The block the entity occupies at impact becomes the biome center.
        class_2338 centerPos = this.method_24515();
        class_1937 world = this.method_37908();
        // The world's random picks an index in [0, values().length), giving each BiomeType the
        // same chance.
        class_5819 random = world.method_8409();

        // Генерируем ТОЛЬКО ОДИН ТИП БИОМА
        BiomeGenerator.BiomeType biomeType = BiomeGenerator.BiomeType.values()[random.method_43048(BiomeGenerator.BiomeType.values().length)];

        // Создаем один биом
        BiomeGenerator.generatePocketBiome(world, centerPos, biomeType);

        // Логируем
        PocketBiome.LOGGER.info("Generated pocket {} biome at {}", biomeType.name().toLowerCase(), centerPos);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
