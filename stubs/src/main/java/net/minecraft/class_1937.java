// Stand-in for Minecraft's class_1937 (World): block states in a map (air where nothing was set),
// a seeded random, a time counter, a registry key and the entities. Sounds are recorded in sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));

    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    protected long time;
    private final class_5321<class_1937> registryKey;
    private final class_5819 random;

    public class_1937(class_5321<class_1937> registryKey, boolean isClient, long seed) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.random = new class_5819(seed);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * This stub always stores the state and returns true; Minecraft's setBlockState returns false
     * outside the height limit or when nothing changes.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
