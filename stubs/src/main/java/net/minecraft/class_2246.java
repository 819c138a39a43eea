// Stand-in for Minecraft's class_2246 (Blocks): the blocks the mod and its scenes use.
package net.minecraft;

/**
 * These blocks are built directly, not registered as they are in Minecraft.
 */
public class class_2246 {
    public static final class_2248 field_10029 = new class_2248("cactus");
    public static final class_2248 field_10033 = new class_2248("glass");
    public static final class_2248 field_10102 = new class_2248("sand");
    public static final class_2248 field_10112 = new class_2248("fern");
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10217 = new class_2248("spruce_sapling");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10240 = new class_2248("red_mushroom_block");
    public static final class_2248 field_10251 = new class_2248("brown_mushroom");
    public static final class_2248 field_10276 = new class_2248("jungle_sapling");
    public static final class_2248 field_10295 = new class_2248("ice");
    public static final class_2248 field_10306 = new class_2248("jungle_log");
    public static final class_2248 field_10335 = new class_2248("jungle_leaves");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10382 = new class_2248("water");
    public static final class_2248 field_10402 = new class_2248("mycelium");
    public static final class_2248 field_10428 = new class_2248("dead_bush");
    public static final class_2248 field_10431 = new class_2248("oak_log");
    public static final class_2248 field_10449 = new class_2248("poppy");
    public static final class_2248 field_10477 = new class_2248("snow");
    public static final class_2248 field_10479 = new class_2248("short_grass");
    public static final class_2248 field_10491 = new class_2248("snow_block");
    public static final class_2248 field_10503 = new class_2248("oak_leaves");
    public static final class_2248 field_10556 = new class_2248("mushroom_stem");
    public static final class_2248 field_10559 = new class_2248("red_mushroom");
    public static final class_2248 field_10566 = new class_2248("dirt");
    public static final class_2248 field_9993 = new class_2248("kelp");
    public static final class_2248 field_10034 = new class_2248("chest");
    public static final class_2248 field_10201 = new class_2248("diamond_block");
    public static final class_2248 field_10205 = new class_2248("gold_block");
    public static final class_2248 field_10085 = new class_2248("iron_block");
}
