// Stand-in for Minecraft's class_1676 (ProjectileEntity): an entity with an owner and a hit.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    protected void method_7488(class_239 hitResult) {
    }

    // Looking level along yaw 0 goes +z; pitch -90 goes straight up. The stand-in adds no divergence.
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double scale = speed / Math.sqrt(x * x + y * y + z * z);
        velocityX = x * scale;
        velocityY = y * scale;
        velocityZ = z * scale;
    }
}
