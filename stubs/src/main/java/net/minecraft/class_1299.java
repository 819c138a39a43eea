// Stand-in for Minecraft's class_1299 (EntityType): builds its entities with its factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * In Minecraft the player type's create gives null, since players are not built through their
     * entity type; this stub's factory builds one.
     */
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", (type, world) -> new class_1657(world), class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f));
    public static final class_1299<class_1428> field_6132 = new class_1299<>("chicken", class_1428::new, class_1311.field_6294, class_4048.method_18385(0.4f, 0.7f));
    public static final class_1299<class_1431> field_6070 = new class_1299<>("cod", class_1431::new, class_1311.field_24460, class_4048.method_18385(0.5f, 0.3f));
    public static final class_1299<class_1452> field_6093 = new class_1299<>("pig", class_1452::new, class_1311.field_6294, class_4048.method_18385(0.9f, 0.9f));
    public static final class_1299<class_1472> field_6115 = new class_1299<>("sheep", class_1472::new, class_1311.field_6294, class_4048.method_18385(0.9f, 1.3f));
    public static final class_1299<class_1463> field_6140 = new class_1299<>("rabbit", class_1463::new, class_1311.field_6294, class_4048.method_18385(0.4f, 0.5f));
    public static final class_1299<class_1438> field_6143 = new class_1299<>("mooshroom", class_1438::new, class_1311.field_6294, class_4048.method_18385(0.9f, 1.4f));

    private final String id;
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    final class_4048 dimensions;

    public class_1299(String id, class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.id = id;
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    /**
     * This stub always builds the entity; Minecraft's create gives null when the type is not
     * enabled in the world.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return id;
    }

    // The type is taken raw, so a constructor reference with several overloads still infers T.
    public interface class_4049<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }
}
