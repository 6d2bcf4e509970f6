package net.minecraft;

/** Stand-in for the game's World. */
public abstract class class_1937 {
}
