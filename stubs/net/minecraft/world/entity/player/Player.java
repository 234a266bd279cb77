// Stand-in for the game's Player (not the real game): what the hands hold and the selected hotbar
// slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offhand = ItemStack.EMPTY;
    public int selectedSlot = 0;

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }
}
