package net.minecraft;

/** Stand-in for the game's LivingEntity. */
public abstract class class_1309 extends class_1297 {
}
