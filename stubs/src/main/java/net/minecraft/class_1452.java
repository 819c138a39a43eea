// Stand-in for Minecraft's class_1452 (PigEntity): a living entity.
package net.minecraft;

public class class_1452 extends class_1309 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) {
        super(type, world);
    }
}
