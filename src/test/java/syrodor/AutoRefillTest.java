/*
 * Tests auto-refill: once the stack in the selected hotbar slot is used up, the next tick moves a
 * whole matching stack into that slot. The cases fix which stacks match, which ways of emptying
 * the slot must not refill, and that leaving the game forgets the tracked stack.
 */
package syrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static syrodor.TestGame.COBBLESTONE;
import static syrodor.TestGame.SWORD;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

class AutoRefillTest {

    /**
     * Slot 0 is selected by default; the tick lets the mod see the one-cobblestone stack as held
     * before a test empties it.
     */
    private static Inventory holdingCobblestone(String toml) throws Exception {
        Inventory inventory = TestGame.start(toml);
        inventory.setItem(0, new ItemStack(COBBLESTONE, 1));
        inventory.setItem(20, new ItemStack(COBBLESTONE, 64));
        Main.tick();
        return inventory;
    }

    @Test
    void usedUpHeldStackIsRefilledWithTheWholeMatchingStack() throws Exception {
        Inventory inventory = holdingCobblestone("");
        inventory.getItem(0).shrink(1);
        Main.tick();
        assertEquals(64, inventory.getItem(0).getCount());
        assertTrue(inventory.getItem(20).isEmpty());
    }

    @Test
    void toolsMatchByTypeWhateverDamageAndPlainItemsOnlyWithTheSameComponents() throws Exception {
        Inventory inventory = TestGame.start("");
        ItemStack worn = new ItemStack(SWORD, 1);
        worn.setDamageValue(200);
        inventory.setItem(0, new ItemStack(SWORD, 1));
        // 200 damage still refills the used-up new sword, so tools match whatever their damage.
        inventory.setItem(5, worn);
        Main.tick();
        inventory.getItem(0).shrink(1);
        Main.tick();
        assertEquals(200, inventory.getItem(0).getDamageValue());
        assertTrue(inventory.getItem(5).isEmpty());

        inventory = holdingCobblestone("");
        ItemStack renamed = new ItemStack(COBBLESTONE, 64);
        renamed.set("custom_name", "Rock");
        // Same item with a custom name, so slot 20's plain stack must be taken instead.
        inventory.setItem(3, renamed);
        inventory.getItem(0).shrink(1);
        Main.tick();
        assertSame(renamed, inventory.getItem(3));
        assertTrue(inventory.getItem(20).isEmpty());
    }

    @Test
    void noRefillOnSlotChangeMovedStackOffhandMatchOrAutoRefillOff() throws Exception {
        Inventory inventory = holdingCobblestone("");
        inventory.selected = 1;
        Main.tick();
        // Switching slots is not using up a stack, so nothing refills slot 1.
        assertTrue(inventory.getItem(1).isEmpty());

        inventory = holdingCobblestone("");
        inventory.setItem(0, new ItemStack(COBBLESTONE, 5));
        Main.tick();
        // The tracked five-stack leaves with its count still 5, as a moved stack would, so nothing
        // refills.
        inventory.setItem(0, ItemStack.EMPTY);
        Main.tick();
        assertTrue(inventory.getItem(0).isEmpty());

        inventory = holdingCobblestone("");
        // The only match now sits in offhand slot 40, which must not be a source.
        inventory.setItem(40, inventory.getItem(20));
        inventory.setItem(20, ItemStack.EMPTY);
        inventory.getItem(0).shrink(1);
        Main.tick();
        assertTrue(inventory.getItem(0).isEmpty());

        inventory = holdingCobblestone("[autoRefill]\nenableAutoRefill = false\n");
        inventory.getItem(0).shrink(1);
        Main.tick();
        assertTrue(inventory.getItem(0).isEmpty());
    }

    @Test
    void respawnAndLogOutForgetTheTrackedStack() throws Exception {
        Runnable relog = () -> {
            Main.logout();
            Main.join(Main.serverPlayer.getUUID());
        };
        // Each way of leaving gives the same UUID a fresh inventory with slot 0 empty, where a
        // remembered stack would wrongly trigger a refill.
        for (Runnable leave : List.<Runnable>of(Main::respawn, relog)) {
            holdingCobblestone("");
            leave.run();
            Inventory inventory = Main.serverPlayer.getInventory();
            inventory.setItem(20, new ItemStack(COBBLESTONE, 64));
            Main.tick();
            assertTrue(inventory.getItem(0).isEmpty());
        }
    }
}
