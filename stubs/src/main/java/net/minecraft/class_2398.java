// Stand-in for Minecraft's class_2398 (ParticleTypes).
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11236 = new class_2400("explosion");
    public static final class_2400 field_11204 = new class_2400("cloud");
}
