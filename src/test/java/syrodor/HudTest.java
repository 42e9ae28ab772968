/*
 * Compares the recorded draw list of a HUD frame: the held item with count and durability, each
 * armour piece with its remaining durability, and the info lines at the configured position.
 * Further tests check that each switch hides only its own part and that the cached values refresh
 * only every tenth tick.
 */
package syrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static syrodor.TestGame.BOOTS;
import static syrodor.TestGame.HELMET;
import static syrodor.TestGame.SWORD;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

class HudTest {

    /**
     * Ten ticks ensure a refresh before the frame. Slot 21's undamaged sword differs from the held
     * one, which is why the count is 2, not 3.
     */
    private static List<String> frameAfterTenTicks(String toml) throws Exception {
        Inventory inventory = TestGame.start(toml);
        Minecraft mc = Minecraft.getInstance();
        mc.fps = 60;
        mc.player.x = 10.5;
        mc.player.y = 64;
        mc.player.z = -3.2;
        mc.player.health = 18;
        mc.player.getFoodData().foodLevel = 17;
        ItemStack sword = new ItemStack(SWORD, 1);
        sword.setDamageValue(50);
        inventory.setItem(0, sword);
        inventory.setItem(20, sword.copy());
        inventory.setItem(21, new ItemStack(SWORD, 1));
        ItemStack helmet = new ItemStack(HELMET, 1);
        helmet.setDamageValue(40);
        inventory.setItem(39, helmet);
        inventory.setItem(36, new ItemStack(BOOTS, 1));
        for (int i = 0; i < 10; i++) Main.tick();
        return Main.frame();
    }

    @Test
    void frameShowsHeldItemWithTotalArmourDurabilityAndInfoAtItsPosition() throws Exception {
        // Durability shown is max minus damage: sword 250 − 50 = 200, helmet 165 − 40 = 125,
        // untouched boots 195.
        assertEquals(List.of(
                "[iron_sword] @387.0,210.0",
                "\"2\" @406.7,213.5 #55FF55",
                "\"   耐久  200\" @381.5,227.5 #55FF55",
                "[iron_helmet] @63.0,198.0",
                "\"125\" @82.6,201.6 #55FF55",
                "[iron_boots] @313.0,220.0",
                "\"195\" @332.5,224.0 #55FF55",
                "\"FPS: 60\" @39.9,99.4 #55FF55",
                "\"XYZ: 10 64 -3\" @39.9,112.7 #FFFFFF",
                "\"HP: 18/20\" @39.9,126.0 #FF5555",
                "\"Food: 17\" @39.9,138.6 #FFFF55"),
                frameAfterTenTicks("[hud]\ninfoX = 40\ninfoY = 100\n"));
    }

    @Test
    void eachSwitchHidesItsOwnPartAndTheMasterSwitchOrHideGuiHideAll() throws Exception {
        String[] switches = { "showItemHud", "showArmorHud", "showInfoHud" };
        String[] parts = { "[iron_sword]", "[iron_helmet]", "\"FPS: 60\"" };
        for (int off = 0; off < 3; off++) {
            // Turning one switch off must remove exactly its own part, each found by its first
            // drawn string.
            String frame = frameAfterTenTicks("[hud]\n" + switches[off] + " = false\n").toString();
            for (int part = 0; part < 3; part++) {
                assertEquals(part != off, frame.contains(parts[part]), switches[off] + " / " + parts[part]);
            }
        }
        assertEquals(List.of(), frameAfterTenTicks("[hud]\nshowHud = false\n"));

        frameAfterTenTicks("");
        // Read at draw time, as no tick passes; reset after because Minecraft is a shared
        // singleton.
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(List.of(), Main.frame());
        Minecraft.getInstance().options.hideGui = false;
    }

    @Test
    void cacheRefreshesOnlyOnEveryTenthTick() throws Exception {
        frameAfterTenTicks("");
        Inventory inventory = Main.serverPlayer.getInventory();
        inventory.setItem(22, inventory.getItem(0).copy());
        // Index 1 is the held item's count; this loop only syncs to the refresh cycle and fails
        // past ten ticks.
        for (int ticks = 1; !Main.frame().get(1).startsWith("\"3\""); ticks++) {
            assertTrue(ticks <= 10);
            Main.tick();
        }
        inventory.setItem(23, inventory.getItem(0).copy());
        // Nine ticks must not refresh and the tenth must, so the period is exactly ten.
        for (int i = 0; i < 9; i++) Main.tick();
        assertTrue(Main.frame().get(1).startsWith("\"3\""));
        Main.tick();
        assertTrue(Main.frame().get(1).startsWith("\"4\""));
    }
}
