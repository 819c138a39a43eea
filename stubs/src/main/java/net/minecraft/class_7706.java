// Stand-in for Minecraft's class_7706 (ItemGroups): the key of the Functional group.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "item_group")), class_2960.method_60655("minecraft", "functional_blocks"));
}
