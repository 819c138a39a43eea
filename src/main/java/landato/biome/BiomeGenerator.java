/*
 * Rewrites the blocks around a center into one of six themed patches and spawns a few entities
 * there. generatePocketBiome is the only public entry: it records the request with
 * BiomeCleanupManager, dispatches on BiomeType to one generate method, then asks
 * BiomeCleanupManager to schedule cleanup. Five generators walk a disc of columns of radius
 * BIOME_RADIUS, find each column's ground with findSurface and rewrite it, adding random features
 * through the place helpers; the ocean generator fills a flattened ellipsoid instead. Each
 * generator ends with its spawn method, but only when the world is a class_3218. Randomness comes
 * from world.method_8409(), and the class keeps no state between calls.
 */
package landato.biome;

import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1431;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

import landato.biome.cleanup.BiomeCleanupManager;

public class BiomeGenerator {
    
    /**
     * Bounds every square loop at -10..10 on x and z, which is 21 by 21 columns. Only the columns
     * within Euclidean distance 10 of the center are used: (6,8) is exactly 10 and kept, while
     * (7,8) is about 10.63 and skipped.
     */
    private static final int BIOME_RADIUS = 10; // Biome size
    
    /**
     * Each constant maps to one generate method through the switch in generatePocketBiome. That
     * switch is a statement, not an exhaustive expression, so a new constant without a case only
     * gets the storage and scheduling calls.
     */
    public enum BiomeType {
        DESERT,
        OCEAN,
        FOREST,
        JUNGLE,
        SNOWY,
        MUSHROOM
    }
    
    /**
     * Storage runs before any block is written and scheduling runs after all of them, passing
     * center and the fixed value 100000. A null biomeType reaches storeBiomeData first; the enum
     * switch then throws NullPointerException, so cleanup is never scheduled.
     */
    public static void generatePocketBiome(class_1937 world, class_2338 center, BiomeType biomeType) {
        // When world.field_9236 is true the method does nothing at all, including the storage and
        // scheduling calls.
        if (world.field_9236) return;
        
        // Store biome data for later cleanup
        BiomeCleanupManager.storeBiomeData(world, center, biomeType);
        
        switch (biomeType) {
            case DESERT -> generateDesertBiome(world, center);
            case OCEAN -> generateOceanBiome(world, center);
            case FOREST -> generateForestBiome(world, center);
            case JUNGLE -> generateJungleBiome(world, center);
            case SNOWY -> generateSnowyBiome(world, center);
            case MUSHROOM -> generateMushroomBiome(world, center);
        }
        
        // Schedule cleanup
        BiomeCleanupManager.scheduleCleanup(world, center, 100000);
    }
    
    
    /**
     * Per column, writes field_10102 at surface.method_10087(i) for i 0, 1 and 2, then makes two
     * independent random checks for decorations above the surface.
     */
    private static void generateDesertBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                // Integer offsets keep the disc symmetric; at x = 10 only z = 0 passes, while at x
                // = 8 every z from -6 to 6 passes, since 8² + 6² = 100.
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= BIOME_RADIUS) {
                    class_2338 pos = center.method_10069(x, 0, z);
                    // pos keeps center's y, so findSurface searches only around that height;
                    // columns whose ground lies outside its band return null and are left
                    // unchanged.
                    class_2338 surface = findSurface(world, pos);
                    
                    if (surface != null) {
                        // Replace surface with sand
                        for (int i = 0; i < 3; i++) {
                            world.method_8501(surface.method_10087(i), class_2246.field_10102.method_9564());
                        }
                        
                        // Add cacti randomly
                        if (random.method_43057() < 0.1f) {
                            placeCactus(world, surface.method_10084());
                        }
                        
                        // Add dead bushes
                        if (random.method_43057() < 0.05f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10428.method_9564());
                        }
                    }
                }
            }
        }
        
        // Spawn desert mobs
        if (world instanceof class_3218 serverWorld) {
            spawnDesertMobs(serverWorld, center);
        }
    }
    
    /**
     * Fills a region 21 wide on x and z and 11 high on y with field_10382, surrounded by a
     * one-block shell of field_10033. It then adds kelp at random points, without using
     * findSurface.
     */
    private static void generateOceanBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                    // y counts half, so the region is flattened: at x = z = 0 even y = ±5 gives
                    // only about 3.54. The loop bounds, not the radius, therefore cap the height
                    // at 5 above and below center.
                    double distance = Math.sqrt(x * x + y * y * 0.5 + z * z);
                    if (distance <= BIOME_RADIUS) {
                        class_2338 pos = center.method_10069(x, y, z);
                        
                        // Inside distance 9 the block becomes field_10382. From 9 to 10 the shell
                        // gets field_10033 unless the block there already holds field_10382. For
                        // example (9,0,0) gives 9 and is inside, while (0,5,9) gives about 9.67
                        // and falls in the shell.
                        if (distance <= BIOME_RADIUS - 1) {
                            // Create water
                            world.method_8501(pos, class_2246.field_10382.method_9564());
                        } else if (!world.method_8320(pos).method_27852(class_2246.field_10382)) {
                            // Create ocean floor
                            world.method_8501(pos, class_2246.field_10033.method_9564());
                        }
                    }
                }
            }
        }
        
        // Add kelp on sand
        for (int i = 0; i < 10; i++) {
            // Ten tries. x and z use method_43048(20) - 10, so draws of 0 and 19 give -10 and 9; y
            // uses method_43048(6) - 3, so draws of 0 and 5 give -3 and 2. Each try that fails the
            // check below places nothing.
            class_2338 randomPos = center.method_10069(
                random.method_43048(20) - 10,
                random.method_43048(6) - 3,
                random.method_43048(20) - 10
            );
            
            // The && stops early, so method_43056 is drawn only for positions that hold
            // field_10382.
            if (world.method_8320(randomPos).method_27852(class_2246.field_10382) && random.method_43056()) {
                // field_10102 is written at randomPos.method_10074() whatever was there before;
                // placeKelp then starts at randomPos itself.
                world.method_8501(randomPos.method_10074(), class_2246.field_10102.method_9564());
                placeKelp(world, randomPos);
            }
        }
        
        // Spawn ocean mobs
        if (world instanceof class_3218 serverWorld) {
            spawnOceanMobs(serverWorld, center);
        }
    }
    
    private static void generateForestBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= BIOME_RADIUS) {
                    class_2338 pos = center.method_10069(x, 0, z);
                    class_2338 surface = findSurface(world, pos);
                    
                    if (surface != null) {
                        // Grass blocks
                        world.method_8501(surface, class_2246.field_10219.method_9564());
                        
                        // Ground cover
                        if (random.method_43057() < 0.3f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10479.method_9564());
                        } else if (random.method_43057() < 0.1f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10449.method_9564());
                        }
                        
                        // Trees
                        if (random.method_43057() < 0.15f) {
                            placeTree(world, surface.method_10084());
                        }
                    }
                }
            }
        }
        
        // Spawn forest mobs
        if (world instanceof class_3218 serverWorld) {
            spawnForestMobs(serverWorld, center);
        }
    }
    
    private static void generateJungleBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= BIOME_RADIUS) {
                    class_2338 pos = center.method_10069(x, 0, z);
                    class_2338 surface = findSurface(world, pos);
                    
                    if (surface != null) {
                        // Jungle dirt and grass
                        world.method_8501(surface, class_2246.field_10219.method_9564());
                        // Two layers are set: field_10219 at the surface and field_10566 just
                        // below it.
                        world.method_8501(surface.method_10074(), class_2246.field_10566.method_9564());
                        
                        // Dense vegetation
                        if (random.method_43057() < 0.5f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10276.method_9564());
                        } else if (random.method_43057() < 0.3f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10112.method_9564());
                        }
                        
                        // Large jungle trees
                        if (random.method_43057() < 0.2f) {
                            placeJungleTree(world, surface.method_10084());
                        }
                    }
                }
            }
        }
        
        // Spawn jungle mobs
        if (world instanceof class_3218 serverWorld) {
            spawnJungleMobs(serverWorld, center);
        }
    }
    
    private static void generateSnowyBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= BIOME_RADIUS) {
                    class_2338 pos = center.method_10069(x, 0, z);
                    class_2338 surface = findSurface(world, pos);
                    
                    if (surface != null) {
                        // Snow and ice
                        world.method_8501(surface, class_2246.field_10491.method_9564());
                        world.method_8501(surface.method_10084(), class_2246.field_10477.method_9564());
                        
                        // Ice patches
                        if (random.method_43057() < 0.1f) {
                            world.method_8501(surface, class_2246.field_10295.method_9564());
                        }
                        
                        // Packed ice
                        if (random.method_43057() < 0.05f) {
                            world.method_8501(surface.method_10084(), class_2246.field_10217.method_9564());
                        }
                    }
                }
            }
        }
        
        // Spawn snowy mobs
        if (world instanceof class_3218 serverWorld) {
            spawnSnowyMobs(serverWorld, center);
        }
    }
    
    private static void generateMushroomBiome(class_1937 world, class_2338 center) {
        class_5819 random = world.method_8409();
        
        for (int x = -BIOME_RADIUS; x <= BIOME_RADIUS; x++) {
            for (int z = -BIOME_RADIUS; z <= BIOME_RADIUS; z++) {
                double distance = Math.sqrt(x * x + z * z);
                if (distance <= BIOME_RADIUS) {
                    class_2338 pos = center.method_10069(x, 0, z);
                    class_2338 surface = findSurface(world, pos);
                    
                    if (surface != null) {
                        // Mycelium
                        world.method_8501(surface, class_2246.field_10402.method_9564());
                        
                        // Mushrooms
                        if (random.method_43057() < 0.2f) {
                            if (random.method_43056()) {
                                world.method_8501(surface.method_10084(), class_2246.field_10559.method_9564());
                            } else {
                                world.method_8501(surface.method_10084(), class_2246.field_10251.method_9564());
                            }
                        }
                        
                        // Giant mushrooms
                        if (random.method_43057() < 0.08f) {
                            placeGiantMushroom(world, surface.method_10084());
                        }
                    }
                }
            }
        }
        
        // Spawn mushroom mobs (mooshrooms)
        if (world instanceof class_3218 serverWorld) {
            spawnMushroomMobs(serverWorld, center);
        }
    }
    
    // Helper methods
    
    private static class_2338 findSurface(class_1937 world, class_2338 pos) {
        // Scans 21 heights, from y + 10 down to y - 10, and returns the highest block that is not
        // method_26215 with a method_26215 block above it. Leaves and mushroom caps, such as those a
        // tree from an earlier column spread over this one, are not ground.
        for (int y = pos.method_10264() + 10; y >= pos.method_10264() - 10; y--) {
            class_2338 checkPos = new class_2338(pos.method_10263(), y, pos.method_10260());
            class_2680 state = world.method_8320(checkPos);
            // These are exactly the states written by placeTree's leaves (field_10503),
            // placeJungleTree's canopy (field_10335) and placeGiantMushroom's cap (field_10240).
            // Trunk and stem states are not listed.
            boolean canopy = state.method_27852(class_2246.field_10503) || state.method_27852(class_2246.field_10335) || state.method_27852(class_2246.field_10240);
            if (!state.method_26215() && !canopy && world.method_8320(checkPos.method_10084()).method_26215()) {
                return checkPos;
            }
        }
        // If no such block is found, it returns null, and the caller skips the column.
        return null;
    }
    
    /**
     * method_43048(3) + 1 gives heights from 1 for a draw of 0 to 3 for a draw of 2. Positions
     * that are not method_26215 are skipped, but the loop goes on, so a column can have gaps.
     */
    private static void placeCactus(class_1937 world, class_2338 pos) {
        int height = world.method_8409().method_43048(3) + 1;
        for (int i = 0; i < height; i++) {
            class_2338 cactusPos = pos.method_10086(i);
            if (world.method_8320(cactusPos).method_26215()) {
                world.method_8501(cactusPos, class_2246.field_10029.method_9564());
            }
        }
    }
    
    /**
     * method_43048(4) + 2 gives heights from 2 for a draw of 0 to 5 for a draw of 3. Only
     * positions holding field_10382 are written; the others are skipped without stopping the loop.
     */
    private static void placeKelp(class_1937 world, class_2338 pos) {
        int height = world.method_8409().method_43048(4) + 2;
        for (int i = 0; i < height; i++) {
            class_2338 kelpPos = pos.method_10086(i);
            if (world.method_8320(kelpPos).method_27852(class_2246.field_10382)) {
                world.method_8501(kelpPos, class_2246.field_9993.method_9564());
            }
        }
    }
    
    /**
     * Writes without checking the blocks already there: three field_10431 blocks at heights 0 to
     * 2, then a diamond of field_10503 at heights 2 and 3. The diamond |x| + |z| ≤ 2 holds 13
     * cells, so (1,1) is in and (2,1) is out.
     */
    private static void placeTree(class_1937 world, class_2338 pos) {
        // Simple oak tree
        world.method_8501(pos, class_2246.field_10431.method_9564());
        world.method_8501(pos.method_10084(), class_2246.field_10431.method_9564());
        world.method_8501(pos.method_10086(2), class_2246.field_10431.method_9564());
        
        // Leaves
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) + Math.abs(z) <= 2) {
                    world.method_8501(pos.method_10086(2).method_10069(x, 0, z), class_2246.field_10503.method_9564());
                    world.method_8501(pos.method_10086(3).method_10069(x, 0, z), class_2246.field_10503.method_9564());
                }
            }
        }
    }
    
    /**
     * Five field_10306 blocks at heights 0 to 4, then the same 13-cell diamond of field_10335 at
     * heights 4 and 5, all written without checks.
     */
    private static void placeJungleTree(class_1937 world, class_2338 pos) {
        // Large jungle tree
        for (int i = 0; i < 5; i++) {
            world.method_8501(pos.method_10086(i), class_2246.field_10306.method_9564());
        }
        
        // Large canopy
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) + Math.abs(z) <= 2) {
                    world.method_8501(pos.method_10086(4).method_10069(x, 0, z), class_2246.field_10335.method_9564());
                    world.method_8501(pos.method_10086(5).method_10069(x, 0, z), class_2246.field_10335.method_9564());
                }
            }
        }
    }
    
    /**
     * Two field_10556 blocks at heights 0 and 1, then a 3 by 3 layer of nine field_10240 at height
     * 2.
     */
    private static void placeGiantMushroom(class_1937 world, class_2338 pos) {
        // Giant mushroom stem
        world.method_8501(pos, class_2246.field_10556.method_9564());
        world.method_8501(pos.method_10084(), class_2246.field_10556.method_9564());
        
        // Mushroom cap
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.method_8501(pos.method_10086(2).method_10069(x, 0, z), class_2246.field_10240.method_9564());
            }
        }
    }
    
    // Mob spawning methods
    
    private static void spawnDesertMobs(class_3218 world, class_2338 center) {
        // Three tries, each gated by method_43056, so from 0 to 3 entities. x and z use
        // method_43048(10) - 5, where draws of 0 and 9 give -5 and 4. y is fixed at one above
        // center, whatever the terrain there.
        for (int i = 0; i < 3; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                1,
                world.method_8409().method_43048(10) - 5
            );
            
            if (world.method_8409().method_43056()) {
                // If method_5883 returns null, the try adds nothing. Otherwise method_5814 takes
                // spawnPos's integer coordinates and method_8649 adds the entity to the world.
                class_1428 chicken = class_1299.field_6132.method_5883(world, class_3730.field_16461);
                if (chicken != null) {
                    chicken.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                    world.method_8649(chicken);
                }
            }
        }
    }
    
    private static void spawnOceanMobs(class_3218 world, class_2338 center) {
        // Five tries with y offsets from method_43048(6) - 3. Only positions that hold field_10382
        // receive a field_6070 entity.
        for (int i = 0; i < 5; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                world.method_8409().method_43048(6) - 3,
                world.method_8409().method_43048(10) - 5
            );
            
            if (world.method_8320(spawnPos).method_27852(class_2246.field_10382)) {
                class_1431 cod = class_1299.field_6070.method_5883(world, class_3730.field_16461);
                if (cod != null) {
                    cod.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                    world.method_8649(cod);
                }
            }
        }
    }
    
    private static void spawnForestMobs(class_3218 world, class_2338 center) {
        // Four tries; method_43056 picks field_6093 or field_6115 for each, so up to four
        // entities, with only null results skipped.
        for (int i = 0; i < 4; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                1,
                world.method_8409().method_43048(10) - 5
            );
            
            if (world.method_8409().method_43056()) {
                class_1452 pig = class_1299.field_6093.method_5883(world, class_3730.field_16461);
                if (pig != null) {
                    pig.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                    world.method_8649(pig);
                }
            } else {
                class_1472 sheep = class_1299.field_6115.method_5883(world, class_3730.field_16461);
                if (sheep != null) {
                    sheep.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                    world.method_8649(sheep);
                }
            }
        }
    }
    
    private static void spawnJungleMobs(class_3218 world, class_2338 center) {
        // Three field_6132 entities at one above center, with no gating draw, so only a null from
        // method_5883 lowers the count.
        for (int i = 0; i < 3; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                1,
                world.method_8409().method_43048(10) - 5
            );
            
            class_1428 chicken = class_1299.field_6132.method_5883(world, class_3730.field_16461);
            if (chicken != null) {
                chicken.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                world.method_8649(chicken);
            }
        }
    }
    
    private static void spawnSnowyMobs(class_3218 world, class_2338 center) {
        // Two field_6140 entities, placed like the jungle ones.
        for (int i = 0; i < 2; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                1,
                world.method_8409().method_43048(10) - 5
            );
            
            class_1463 rabbit = class_1299.field_6140.method_5883(world, class_3730.field_16461);
            if (rabbit != null) {
                rabbit.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                world.method_8649(rabbit);
            }
        }
    }
    
    private static void spawnMushroomMobs(class_3218 world, class_2338 center) {
        // Two field_6143 entities, placed like the jungle ones.
        for (int i = 0; i < 2; i++) {
            class_2338 spawnPos = center.method_10069(
                world.method_8409().method_43048(10) - 5,
                1,
                world.method_8409().method_43048(10) - 5
            );
            
            class_1438 mooshroom = class_1299.field_6143.method_5883(world, class_3730.field_16461);
            if (mooshroom != null) {
                mooshroom.method_5814(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260());
                world.method_8649(mooshroom);
            }
        }
    }
}
