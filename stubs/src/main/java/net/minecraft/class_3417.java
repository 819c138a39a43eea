// Stand-in for Minecraft's class_3417 (SoundEvents).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15081 = new class_3414("block.glass.break");
    public static final class_3414 field_14873 = new class_3414("entity.snowball.throw");
}
