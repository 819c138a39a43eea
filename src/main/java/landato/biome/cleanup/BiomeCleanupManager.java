/*
 * Remembers the block states in a flattened sphere around a center, then puts them back once a
 * timed cleanup for that center falls due. storeBiomeData takes the snapshot and opens a per-world
 * cleanup list. scheduleCleanup must come after it, in the same world and for the same center, and
 * moves the snapshot into a ScheduledCleanup with an absolute due time. tick, driven from the
 * server world, runs each due cleanup, and cleanupBiome rewrites every position except those
 * shouldRestoreBlock keeps.
 */
package landato.biome.cleanup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import landato.PocketBiome;
import landato.biome.BiomeGenerator;

public class BiomeCleanupManager {
    /**
     * Pending cleanups per dimension, keyed by the string from getWorldId; a list exists only once
     * storeBiomeData has run in that world.
     */
    private static final Map<String, List<ScheduledCleanup>> worldCleanups = new HashMap<>();
    /**
     * What storeBiomeData captured, by center, until scheduleCleanup hands it to the cleanup.
     */
    private static final Map<class_2338, BiomeData> storedBiomeData = new HashMap<>();

    // BiomeData helper class
    public static class BiomeData {
        public final BiomeGenerator.BiomeType biomeType;
        /**
         * Block state at every position of the region, captured before the biome is generated;
         * cleanupBiome looks up the same positions.
         */
        public final Map<class_2338, class_2680> originalBlocks;
        public final long creationTime;

        public BiomeData(BiomeGenerator.BiomeType biomeType, Map<class_2338, class_2680> originalBlocks, long creationTime) {
            this.biomeType = biomeType;
            this.originalBlocks = originalBlocks;
            this.creationTime = creationTime;
        }
    }

    public static class ScheduledCleanup {
        public final class_2338 center;
        /**
         * Absolute world time, not a delay; tick compares it with the current time.
         */
        public final long cleanupTime;
        public final BiomeData biomeData;

        public ScheduledCleanup(class_2338 center, long cleanupTime, BiomeData biomeData) {
            this.center = center;
            this.cleanupTime = cleanupTime;
            this.biomeData = biomeData;
        }
    }

    public static void storeBiomeData(class_1937 world, class_2338 center, BiomeGenerator.BiomeType biomeType) {
        if (world instanceof class_3218 serverWorld) {
            Map<class_2338, class_2680> originalBlocks = new HashMap<>();

            // The region keeps x and z within 10 and y within 5, and the y term is halved, so at y
            // = 5 it adds 12.5 and leaves x² + z² ≤ 87.5; cleanupBiome walks the identical shape.
            int radius = 10;
            for (int x = -radius; x <= radius; x++) {
                for (int y = -5; y <= 5; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        double distance = Math.sqrt(x * x + y * y * 0.5 + z * z);
                        if (distance <= radius) {
                            class_2338 pos = center.method_10069(x, y, z);
                            originalBlocks.put(pos, world.method_8320(pos));
                        }
                    }
                }
            }

            BiomeData biomeData = new BiomeData(biomeType, originalBlocks, world.method_8510());
            // Keyed by center alone, so a second store at the same center replaces the first
            // snapshot.
            storedBiomeData.put(center, biomeData);

            String worldId = getWorldId(serverWorld);
            worldCleanups.computeIfAbsent(worldId, k -> new ArrayList<>());
        }
    }

    public static void scheduleCleanup(class_1937 world, class_2338 center, int delay) {
        if (world instanceof class_3218 serverWorld) {
            String worldId = getWorldId(serverWorld);
            List<ScheduledCleanup> cleanups = worldCleanups.get(worldId);

            // No list means storeBiomeData never ran in this world, so nothing is scheduled.
            if (cleanups == null) return;

            // For example, time 1000 with delay 6000 gives cleanupTime 7000.
            long cleanupTime = world.method_8510() + delay;

            // remove hands the snapshot to the cleanup and frees the entry, so a later store at
            // this center starts fresh.
            BiomeData biomeData = storedBiomeData.remove(center);

            ScheduledCleanup cleanup = new ScheduledCleanup(center, cleanupTime, biomeData);
            cleanups.add(cleanup);

            PocketBiome.LOGGER.info("Scheduled cleanup for biome at {} in {} ticks", center, delay);
        }
    }

    public static void tick(class_3218 world) {
        String worldId = getWorldId(world);
        List<ScheduledCleanup> cleanups = worldCleanups.get(worldId);

        if (cleanups == null || cleanups.isEmpty()) return;

        long currentTime = world.method_8510();
        // Due cleanups are gathered and removed after the loop, since removing from the list while
        // iterating it would throw ConcurrentModificationException.
        List<ScheduledCleanup> toRemove = new ArrayList<>();

        for (ScheduledCleanup cleanup : cleanups) {
            // This runs only every 20 ticks, so a cleanup due at 7005 fires at the check on 7020.
            if (currentTime >= cleanup.cleanupTime) {
                cleanupBiome(world, cleanup);
                toRemove.add(cleanup);
            }
        }

        cleanups.removeAll(toRemove);
    }

    private static void cleanupBiome(class_3218 world, ScheduledCleanup cleanup) {
        PocketBiome.LOGGER.info("Cleaning up biome at {}", cleanup.center);

        int radius = 10;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double distance = Math.sqrt(x * x + y * y * 0.5 + z * z);
                    if (distance <= radius) {
                        class_2338 pos = cleanup.center.method_10069(x, y, z);
                        class_2680 currentState = world.method_8320(pos);

                        if (shouldRestoreBlock(world, pos, currentState)) {
                            // Each position gets back the block stored before generation.
                            world.method_8501(pos, cleanup.biomeData.originalBlocks.get(pos));
                        }
                    }
                }
            }
        }
    }

    private static boolean shouldRestoreBlock(class_3218 world, class_2338 pos, class_2680 currentState) {
        // Blocks whose block name contains diamond, gold, iron or chest are left as they are;
        // every other state in the region is overwritten.
        if (currentState.method_26204().toString().contains("diamond") ||
                currentState.method_26204().toString().contains("gold") ||
                currentState.method_26204().toString().contains("iron") ||
                currentState.method_26204().toString().contains("chest")) {
            return false;
        }
        return true;
    }

    private static String getWorldId(class_3218 world) {
        // The dimension's registry key identifier, so each dimension gets its own list.
        return world.method_27983().method_29177().toString();
    }
}
