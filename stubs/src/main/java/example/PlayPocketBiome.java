// Stand-in for the game and a player: starts the mod through the stand-in loader, shows what it
// registered, then throws the item N times at flat ground and ticks a server world until the
// cleanups have run. Arguments: N (throws, default 4) and the world seed (default 42).
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.standin.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class PlayPocketBiome {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        int throwCount = args.length > 0 ? Integer.parseInt(args[0]) : 4;
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 42;

        StandInLoader.start();
        class_2960 id = class_2960.method_60655("pocket-biome-pzgiv636", "landato");
        class_1792 item = class_7923.field_41178.method_63535(id);
        class_1299<?> type = class_7923.field_41177.method_63535(id);
        System.out.println("registered item " + item + " (max count " + item.method_7882() + "), entity type " + type);
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        System.out.println("Functional group entries: " + entries.getDisplayStacks());
        System.out.println("renderer for " + type + ": " + EntityRendererRegistry.get(type).create(new class_5617.class_5618()).getClass().getName());

        class_3218 world = new class_3218(class_1937.field_25179, seed);
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                for (int y = 60; y < 63; y++) {
                    world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
                }
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10219.method_9564());
            }
        }
        Map<class_2338, class_2680> ground = new HashMap<>(world.blocks);
        class_1657 player = new class_1657(world);
        player.method_5814(0.5, 64, 0.5);
        player.method_6122(class_1268.field_5808, new class_1799(item, 16));

        for (int i = 0; i < throwCount; i++) {
            Map<class_2338, class_2680> before = new HashMap<>(world.blocks);
            int entitiesBefore = world.entities.size();
            world.sounds.clear();
            world.particles.clear();
            // With the default N of 4 the throws go out at yaws 0, 90, 180 and 270, a quarter turn
            // apart, and pitch -10 aims slightly above level.
            player.method_36456(i * 360f / throwCount);
            player.method_36457(-10);
            System.out.println("\nthrow " + (i + 1) + ", yaw " + player.method_36454() + ": "
                    + player.method_5998(class_1268.field_5808).method_7909().method_7836(world, player, class_1268.field_5808)
                    + ", stack now " + player.method_5998(class_1268.field_5808) + ", flying: " + world.entities.subList(entitiesBefore, world.entities.size()));
            // Ticking stops once no thrown item entity is left or after 200 ticks, so a throw that
            // never lands cannot hang the run.
            for (int tick = 0; tick < 200 && world.entities.stream().anyMatch(e -> e instanceof class_3857); tick++) {
                world.method_18765(() -> true);
            }
            System.out.println("blocks changed, by new block: " + changed(world, before));
            System.out.println("mobs: " + world.entities.subList(entitiesBefore, world.entities.size()));
            System.out.println("sounds: " + world.sounds + ", particles: " + world.particles);
        }

        System.out.println("\nticking past the cleanup delay (100000 ticks)...");
        long end = world.method_8510() + 100020;
        while (world.method_8510() < end) {
            world.method_18765(() -> true);
        }
        System.out.println("blocks differing from the original ground, by block: " + changed(world, ground));
    }

    private static Map<String, Integer> changed(class_3218 world, Map<class_2338, class_2680> before) {
        Map<String, Integer> counts = new TreeMap<>();
        Map<class_2338, class_2680> positions = new HashMap<>(before);
        positions.putAll(world.blocks);
        for (class_2338 pos : positions.keySet()) {
            if (world.method_8320(pos) != before.getOrDefault(pos, class_2246.field_10124.method_9564())) {
                counts.merge(world.method_8320(pos).method_26204().toString(), 1, Integer::sum);
            }
        }
        return counts;
    }
}
