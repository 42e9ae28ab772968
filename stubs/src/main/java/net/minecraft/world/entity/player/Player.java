// Stand-in for Minecraft's Player: level, UUID, inventory, position, health and food.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {

    private final Level level;
    private final UUID uuid;
    private final Inventory inventory;
    private final FoodData foodData = new FoodData();
    public double x, y, z;
    /**
     * Set directly by tests: nothing clamps health to maxHealth, and maxHealth is a plain field,
     * not Minecraft's attribute value.
     */
    public float health = 20, maxHealth = 20;

    public Player(Level level, UUID uuid, Inventory inventory) {
        this.level = level;
        this.uuid = uuid;
        this.inventory = inventory;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public FoodData getFoodData() {
        return foodData;
    }
}
