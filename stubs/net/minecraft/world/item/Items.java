// Stand-in for the game's item registry (not the real game): the items the game loop hands out.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
    public static final Item SPYGLASS = new Item();

    private Items() {}
}
