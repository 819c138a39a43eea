package landato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.standin.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1428;
import net.minecraft.class_1431;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_953;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import landato.biome.BiomeGenerator;
import landato.biome.BiomeGenerator.BiomeType;
import landato.entity.PocketBiomeEntity;
import landato.item.PocketBiomeItem;

/**
 * Runs under the stand-in loader's agent, so ServerWorldMixin is applied to class_3218 by
 * sponge-mixin. Each world gets a dimension of its own, as the cleanup lists are kept by dimension.
 */
class PocketBiomeTest {
    /**
     * The one identifier under which both the item registry and the entity type registry are
     * searched.
     */
    private static final class_2960 ID = class_2960.method_60655("pocket-biome-pzgiv636", "landato");
    /**
     * The air block just above the stone layer at y 63, so CENTER.method_10074() is that stone,
     * where a desert leaves sand and cleanup must put stone back.
     */
    private static final class_2338 CENTER = new class_2338(0, 64, 0);

    @BeforeAll
    static void startMod() throws ReflectiveOperationException {
        // Calls every "main" entrypoint and then every "client" one, so the registries and the
        // renderer factory are filled before any test.
        StandInLoader.start();
    }

    /** Stone at y 63 for |x|, |z| <= 16, air elsewhere. */
    private static class_3218 flatWorld(String dimension) {
        // The dimension name becomes the key's path, so each name gives a world of its own; 7 is
        // the seed, as in the two-argument constructor.
        class_3218 world = new class_3218(class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("test", "dimension")), class_2960.method_60655("test", dimension)), 7);
        // x and z from -16 to 16 inclusive make 33 by 33 columns, wider than the radius-12 square
        // the impact test checks.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
            }
        }
        return world;
    }

    private static void tickUntil(class_3218 world, long time) {
        // Stops at the first time at or past time: starting from 0, tickUntil(world, 20) runs 20
        // ticks, and a world already there runs none.
        while (world.method_8510() < time) {
            world.method_18765(() -> true);
        }
    }

    private static boolean isAt(class_1937 world, class_2338 pos, class_2248 block) {
        // Matches by block, so any state of that block counts.
        return world.method_8320(pos).method_27852(block);
    }

    @Test
    void modStartRegistersItemAndEntityTypeAndAddsItemToFunctionalGroup() {
        class_1792 item = class_7923.field_41178.method_63535(ID);
        assertInstanceOf(PocketBiomeItem.class, item);
        // The item's maximum stack size must be 16.
        assertEquals(16, item.method_7882());
        // Same object, not just an equal one: the registry must hold the mod's own static entity
        // type.
        assertSame(PocketBiome.PocketBiome_ENTITY_TYPE, class_7923.field_41177.method_63535(ID));
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Calls every listener registered for this group's key against one fresh entries object.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        // The group must gain exactly one stack, of this item.
        assertEquals(List.of(item), entries.getDisplayStacks().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void clientStartRegistersFlyingItemRenderer() {
        // If nothing were registered for the type, get would return null and create would throw
        // instead of failing the type check.
        assertInstanceOf(class_953.class, EntityRendererRegistry.get(class_7923.field_41177.method_63535(ID)).create(new class_5617.class_5618()));
    }

    @Test
    void throwSpawnsEntityAtEyesAlongLookAndShrinksStackOnServerOnly() {
        class_1792 item = class_7923.field_41178.method_63535(ID);
        class_3218 world = flatWorld("throw");
        class_1657 player = new class_1657(world);
        player.method_5814(0.5, 64, 0.5);
        // Yaw 90 with pitch 0 looks along negative x, so at speed 1.5 the expected velocity is x
        // -1.5 and z 0.
        player.method_36456(90);
        class_1799 stack = new class_1799(item, 16);
        // Uses the hand the player is not holding by default, so the item must take the stack from
        // the hand it is passed.
        player.method_6122(class_1268.field_5810, stack);
        item.method_7836(world, player, class_1268.field_5810);

        assertEquals(1, world.entities.size());
        PocketBiomeEntity entity = (PocketBiomeEntity) world.entities.get(0);
        // The thrown entity must start 0.1 below the player's eye height.
        assertEquals(player.method_23320() - 0.1, entity.method_23318(), 1e-9);
        assertEquals(-1.5, entity.velocityX, 1e-6);
        assertEquals(0, entity.velocityZ, 1e-6);
        // One throw takes one item: 16 becomes 15.
        assertEquals(15, stack.method_7947());

        // true marks this world as client side, where a throw must spawn nothing.
        class_1937 client = new class_1937(class_1937.field_25179, true, 7);
        class_1657 clientPlayer = new class_1657(client);
        clientPlayer.method_6122(class_1268.field_5808, new class_1799(item, 16));
        item.method_7836(client, clientPlayer, class_1268.field_5808);
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void impactPlaysSoundGeneratesAroundLandingSpotSpawnsParticlesAndRemovesEntity() {
        class_3218 world = flatWorld("impact");
        // Placed at y 66 over the stone at y 63; by world time 20 it must have landed and been
        // removed.
        PocketBiomeEntity entity = new PocketBiomeEntity(world, 0.5, 66, 0.5);
        world.method_8649(entity);
        tickUntil(world, 20);

        assertFalse(world.entities.contains(entity));
        assertTrue(world.sounds.contains(class_3417.field_15081));
        // Exactly these two particle types, in this order, and no others.
        assertEquals(List.of(class_2398.field_11236, class_2398.field_11204), world.particles);
        class_3218 untouched = flatWorld("untouched");
        // A second fresh flat world gives each position's original state; only positions stored in
        // world.blocks are compared.
        List<class_2338> changed = world.blocks.keySet().stream().filter(pos -> world.method_8320(pos) != untouched.method_8320(pos)).toList();
        assertFalse(changed.isEmpty());
        // Every change must lie within 12 blocks of x 0 and z 0, around where the entity landed.
        assertTrue(changed.stream().allMatch(pos -> Math.abs(pos.method_10263()) <= 12 && Math.abs(pos.method_10260()) <= 12));
    }

    @Test
    void eachBiomeTypePlacesItsBlocksAndSpawnsItsMobsOnServerOnly() {
        // -1 skips the exact mob count; the mob class check still runs, and it passes on an empty
        // list, so these types may spawn none.
        assertGenerates(BiomeType.DESERT, -1, List.of(class_1428.class), class_2246.field_10102);
        assertGenerates(BiomeType.OCEAN, -1, List.of(class_1431.class), class_2246.field_10382);
        assertGenerates(BiomeType.FOREST, 4, List.of(class_1452.class, class_1472.class), class_2246.field_10219);
        // Jungle must place both marker blocks.
        assertGenerates(BiomeType.JUNGLE, 3, List.of(class_1428.class), class_2246.field_10219, class_2246.field_10566);
        assertGenerates(BiomeType.SNOWY, 2, List.of(class_1463.class), class_2246.field_10491);
        assertGenerates(BiomeType.MUSHROOM, 2, List.of(class_1438.class), class_2246.field_10402);

        class_3218 ocean = flatWorld("ocean");
        BiomeGenerator.generatePocketBiome(ocean, CENTER, BiomeType.OCEAN);
        // The centre holds the ocean block, while 10 blocks along x the block must be field_10033,
        // so the ocean does not reach that far.
        assertTrue(isAt(ocean, CENTER, class_2246.field_10382) && isAt(ocean, CENTER.method_10069(10, 0, 0), class_2246.field_10033));

        class_1937 client = new class_1937(class_1937.field_25179, true, 7);
        BiomeGenerator.generatePocketBiome(client, CENTER, BiomeType.FOREST);
        // On a client world generation must store no block at all.
        assertTrue(client.blocks.isEmpty());
    }

    private static void assertGenerates(BiomeType type, int mobCount, List<Class<?>> mobTypes, class_2248... markers) {
        // Each type gets its own dimension from its lowercased name.
        class_3218 world = flatWorld(type.name().toLowerCase());
        BiomeGenerator.generatePocketBiome(world, CENTER, type);
        for (class_2248 marker : markers) {
            // Each marker only needs to appear somewhere among the stored blocks.
            assertTrue(world.blocks.containsValue(marker.method_9564()), type + " places " + marker);
            // Ground blocks stay at the ground, under leaves and caps from earlier columns too.
            assertTrue(type == BiomeType.OCEAN || world.blocks.entrySet().stream().noneMatch(e -> e.getValue() == marker.method_9564() && e.getKey().method_10264() >= CENTER.method_10264()), type + " places " + marker + " above the ground");
        }
        // A negative mobCount skips the count check.
        if (mobCount >= 0) {
            assertEquals(mobCount, world.entities.size(), type + " mobs");
        }
        // getClass compares exact classes, so a subclass of a listed mob type fails.
        assertTrue(world.entities.stream().allMatch(mob -> mobTypes.contains(mob.getClass())), type + " mob types");
    }

    @Test
    void cleanupPutsOriginalBlocksBackAndLeavesChest() {
        class_3218 world = flatWorld("cleanup");
        BiomeGenerator.generatePocketBiome(world, CENTER, BiomeType.FOREST);
        // The chest is placed after generation, 2 blocks along x and z from the centre, inside the
        // generated area.
        class_2338 chest = CENTER.method_10069(2, 0, 2);
        world.method_8501(chest, class_2246.field_10034.method_9564());
        // Generated at time 0, so cleanup is due at 100000, a multiple of 20; the tick started at
        // that time restores the area, and time 100001 comes after it.
        tickUntil(world, 100001);

        assertTrue(isAt(world, chest, class_2246.field_10034));
        class_3218 untouched = flatWorld("untouched");
        // Inside radius 8 and 4 layers up or down, every position lies within the stored area.
        for (int x = -8; x <= 8; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -8; z <= 8; z++) {
                    class_2338 pos = CENTER.method_10069(x, y, z);
                    // x*x + z*z <= 64 keeps the disc of radius 8, and the chest is left out since
                    // it must stay.
                    if (x * x + z * z <= 64 && !pos.equals(chest)) {
                        // States are compared as the same object, as each block's default state is
                        // one shared instance.
                        assertSame(untouched.method_8320(pos), world.method_8320(pos), pos.toString());
                    }
                }
            }
        }
    }

    @Test
    void cleanupRunsAtFirstTickThatIsAMultipleOf20AtOrAfterDueTime() {
        class_3218 world = flatWorld("timing");
        tickUntil(world, 5);
        // Generated at time 5, so due at 100005; the first multiple of 20 at or after that is
        // 100020.
        BiomeGenerator.generatePocketBiome(world, CENTER, BiomeType.DESERT);
        tickUntil(world, 100020);
        // At time 100020 the area is still sand: the tick run at that time has not happened yet.
        assertTrue(isAt(world, CENTER.method_10074(), class_2246.field_10102));
        world.method_18765(() -> true);
        // The one tick run at time 100020 restores the stone.
        assertTrue(isAt(world, CENTER.method_10074(), class_2246.field_10340));
    }

    @Test
    void oneWorldsTickDoesNotCleanAnotherWorldsArea() {
        class_3218 first = flatWorld("first");
        class_3218 second = flatWorld("second");
        BiomeGenerator.generatePocketBiome(first, CENTER, BiomeType.DESERT);
        BiomeGenerator.generatePocketBiome(second, CENTER, BiomeType.DESERT);
        tickUntil(first, 100001);
        // Ticking only the first world must restore its area while the second world's sand stays.
        assertTrue(isAt(first, CENTER.method_10074(), class_2246.field_10340));
        assertTrue(isAt(second, CENTER.method_10074(), class_2246.field_10102));
        tickUntil(second, 100001);
        // The second world is restored only once its own ticks pass the due time.
        assertTrue(isAt(second, CENTER.method_10074(), class_2246.field_10340));
    }

    @Test
    void columnWithNoSurfaceWithinTenBlocksGetsNoBlocks() {
        class_3218 world = flatWorld("drop");
        // Clears every column with x greater than 0, stone included, so those columns have no
        // surface at all.
        world.blocks.keySet().removeIf(pos -> pos.method_10263() > 0);
        BiomeGenerator.generatePocketBiome(world, CENTER, BiomeType.DESERT);
        // No block, not even air, may be stored there afterwards.
        assertTrue(world.blocks.keySet().stream().noneMatch(pos -> pos.method_10263() > 0));
    }
}
