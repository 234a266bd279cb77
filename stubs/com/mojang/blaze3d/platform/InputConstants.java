// Stand-in for the game's input constants (not the real game): the key type the mod names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYBOARD }
}
