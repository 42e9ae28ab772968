/*
 * Shared fixture: start writes the TOML as the client config under target/game, reloads it through
 * Main.load, which loads the mod itself only on the first call, and joins a new random-UUID
 * player. An Item's second argument is its max damage.
 */
package syrodor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

final class TestGame {

    static final Item COBBLESTONE = new Item("cobblestone", 0);
    static final Item SWORD = new Item("iron_sword", 250);
    static final Item HELMET = new Item("iron_helmet", 165);
    static final Item BOOTS = new Item("iron_boots", 195);

    private static final Path DIR = Path.of("target", "game");

    static Inventory start(String toml) throws Exception {
        Files.createDirectories(DIR.resolve("config"));
        Files.writeString(DIR.resolve("config/syrodor-client.toml"), toml);
        Main.load(DIR);
        Main.join(UUID.randomUUID());
        return Main.serverPlayer.getInventory();
    }
}
