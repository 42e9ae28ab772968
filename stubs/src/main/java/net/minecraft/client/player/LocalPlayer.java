// Stand-in for Minecraft's LocalPlayer: the client-side player.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {

    /**
     * Reuses the given inventory, unlike Minecraft.
     */
    public LocalPlayer(UUID uuid, Inventory inventory) {
        super(new Level(true), uuid, inventory);
    }
}
