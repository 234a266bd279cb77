// Stand-in for the game's Item (not the real game).
package net.minecraft.world.item;

public class Item {
}
