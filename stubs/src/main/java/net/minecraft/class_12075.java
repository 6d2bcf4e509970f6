package net.minecraft;

/** Stand-in for the game's CameraRenderState. */
public class class_12075 {
}
