// Stand-in for Minecraft's Inventory: 0-35 main (0-8 hotbar), 36-39 armour, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {

    public static final int INVENTORY_SIZE = 36;

    private final ItemStack[] slots = new ItemStack[41];
    public int selected;

    public Inventory() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return slots.length;
    }

    /**
     * Past-the-end slots throw here; Minecraft's Inventory returns the empty stack.
     */
    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public ItemStack getArmor(int index) {
        return slots[INVENTORY_SIZE + index];
    }
}
