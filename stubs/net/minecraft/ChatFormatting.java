// Stand-in for the game's ChatFormatting (not the real game): the styles the mod names.
package net.minecraft;

public enum ChatFormatting { GREEN, RED, BOLD }
