/*
 * Tracks each player's selected hotbar slot, plus a copy of that slot's stack from the previous
 * server tick, keyed by UUID. When the slot is unchanged and its last remaining item has become an
 * empty slot, refill moves the first suitable stack from the main inventory into it. Both maps are
 * written only in onPlayerTick and are cleared on logout and on clone, so a returning or respawned
 * player starts without history.
 */
package syrodor.event;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import syrodor.Config;

/**
 * 物品自动补充处理器。
 *
 * <h2>逻辑</h2>
 * <ol>
 *   <li>追踪玩家上一 tick 手持物品及槽位</li>
 *   <li>当手持物品的最后一个用完（物品消耗完）时，搜索原槽位之外的主背包</li>
 *   <li>
 *     寻找匹配物品：
 *     <ul>
 *       <li><b>耐久工具</b>（镐子、剑等）：只匹配同物品类型</li>
 *       <li><b>普通物品</b>（圆石、工具栏物品等）：使用 {@link ItemStack#isSameItemSameComponents}
 *           严格匹配（含物品组件）</li>
 *     </ul>
 *   </li>
 *   <li>将匹配到的完整堆栈移至手持槽</li>
 * </ol>
 *
 * <p>所有逻辑在服务端执行。
 */
@Mod.EventBusSubscriber(modid = "syrodor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AutoRefillHandler {

    /** 上一 tick 的手持物品副本，按 UUID 索引。 */
    private static final HashMap<UUID, ItemStack> lastHeldItems = new HashMap<>();

    /** 上一 tick 的手持槽位，按 UUID 索引。 */
    private static final HashMap<UUID, Integer> lastSlots = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!Config.enableAutoRefill) return;

        Player player = event.player;
        if (player.level().isClientSide()) return;
        // Player ticks fire in both START and END phases. Acting only on END runs the check once
        // per tick, after the player's own update has run.
        if (event.phase != TickEvent.Phase.END) return;

        UUID uuid = player.getUUID();
        int currentSlot = player.getInventory().selected;
        ItemStack currentStack = player.getInventory().getItem(currentSlot);

        // A player with no history defaults to the current slot, so the first tick is not treated
        // as a slot change. lastStack is then null, so only tracking is recorded.
        int lastSlot = lastSlots.getOrDefault(uuid, currentSlot);
        ItemStack lastStack = lastHeldItems.get(uuid);

        // ── 槽位变化：不执行补充，只更新追踪 ────────────────────────────────────
        if (lastSlot != currentSlot) {
            lastSlots.put(uuid, currentSlot);
            lastHeldItems.put(uuid, currentStack.copy());
            return;
        }

        // ── 最后一个物品用完 → 尝试补充（整堆移走不算）───────────────────────────
        if (lastStack != null && lastStack.getCount() == 1 && currentStack.isEmpty()) {
            refill(player, currentSlot, lastStack);
        }

        // ── 更新追踪状态 ─────────────────────────────────────────────────────────
        lastSlots.put(uuid, currentSlot);
        // A copy is stored because the live stack is shrunk in place. Storing the stack itself
        // would lose last tick's count.
        lastHeldItems.put(uuid, currentStack.copy());
    }

    /**
     * 在主背包中寻找匹配物品并补充到指定槽位。
     *
     * @param player   目标玩家
     * @param slot     目标手持槽位（刚用完的槽位）
     * @param target   原有物品模板，用于匹配搜索
     */
    private static void refill(Player player, int slot, ItemStack target) {
        boolean tool = target.isDamageableItem();

        // INVENTORY_SIZE covers the hotbar and main storage, not armor or offhand. Scanning from 0
        // checks hotbar slots first, and the first match wins.
        for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
            if (i == slot) continue;
            ItemStack s = player.getInventory().getItem(i);
            if (s.isEmpty()) continue;

            boolean match;
            // Damageable items match on the item alone, so any worn pickaxe can replace a broken
            // one whatever its damage.
            if (tool) {
                // 耐久工具只匹配同物品类型
                match = s.getItem() == target.getItem();
            } else {
                // 普通物品使用严格匹配（含物品组件）
                match = ItemStack.isSameItemSameComponents(target, s);
            }

            if (match) {
                // 将匹配的完整堆栈移至手持槽
                player.getInventory().setItem(slot, s.copy());
                // Emptying the source slot after placing the copy moves the whole stack instead of
                // splitting it.
                player.getInventory().setItem(i, ItemStack.EMPTY);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().getUUID();
        lastHeldItems.remove(uuid);
        lastSlots.remove(uuid);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        UUID uuid = event.getOriginal().getUUID();
        lastHeldItems.remove(uuid);
        lastSlots.remove(uuid);
    }
}
