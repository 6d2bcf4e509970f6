package net.minecraft;

/** Stand-in for the game's TextRenderer. Text is drawn into DrawContext's record, not measured. */
public class class_327 {
}
