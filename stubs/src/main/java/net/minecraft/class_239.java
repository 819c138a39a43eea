// Stand-in for Minecraft's class_239 (HitResult).
package net.minecraft;

public abstract class class_239 {
}
