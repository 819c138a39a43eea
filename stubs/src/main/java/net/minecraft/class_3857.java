// Stand-in for Minecraft's class_3857 (ThrownItemEntity): flies by its velocity, falls, and hits the
// first block that is not air, standing in front of it.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    private class_1799 item;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) {
        item = stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Tenth-of-a-block steps, so no block is passed through.
        int steps = (int) Math.ceil(Math.sqrt(velocityX * velocityX + velocityY * velocityY + velocityZ * velocityZ) * 10);
        for (int i = 0; i < steps; i++) {
            double x = method_23317() + velocityX / steps, y = method_23318() + velocityY / steps, z = method_23321() + velocityZ / steps;
            class_2338 next = class_2338.method_49637(x, y, z);
            if (!method_37908().method_8320(next).method_26215()) {
                method_7488(new class_3965(next));
                return;
            }
            method_5814(x, y, z);
        }
        velocityX *= 0.99;
        velocityY = velocityY * 0.99 - 0.03;
        velocityZ *= 0.99;
    }
}
