// Stand-in for Minecraft's class_1297 (Entity): its type, world, position, velocity, pitch and yaw.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private float pitch, yaw;
    public double velocityX, velocityY, velocityZ;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    // The eyes stand at 0.85 of the type's height, as in the game's default.
    public double method_23320() {
        return y + type.dimensions.height() * 0.85;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /**
     * Only sets the flag here; Minecraft's discard also takes the entity out of its world.
     */
    public void method_31472() {
        removed = true;
    }

    /**
     * Empty here; Minecraft's tick runs the base tick.
     */
    public void method_5773() {
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    @Override
    public String toString() {
        return type + " at " + method_24515();
    }
}
