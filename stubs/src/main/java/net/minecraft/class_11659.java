package net.minecraft;

/** Stand-in for the game's OrderedRenderCommandQueue. */
public interface class_11659 {
}
