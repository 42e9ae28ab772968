/*
 * Draws a client HUD from values that tick caches. Every tenth call it copies the local player's
 * held stack, that stack's matching total across the inventory, and the four armor pieces with
 * their remaining durability. renderLayer runs per frame, checks the master switch and the
 * per-section Config switches, and hands off to drawHeldItem, drawArmor and drawInfo. The first
 * two read the caches, while drawInfo reads live player data. Every string is drawn through
 * drawSmallString, which scales text to 0.7.
 */
package syrodor.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import syrodor.Config;

/**
 * HUD 渲染覆盖层。
 *
 * <h2>渲染内容</h2>
 * <ul>
 *   <li><b>手持物品</b>（右下角）：主手物品图标 + 背包总数量。
 *       数量使用 {@link ItemStack#isSameItemSameComponents} 精确统计。</li>
 *   <li><b>防具耐久</b>（快捷栏两侧）：4 个防具槽的物品图标 + 剩余耐久。</li>
 *   <li><b>信息面板</b>（左上角可配置坐标）：FPS、XYZ 坐标、生命值、饥饿值。</li>
 * </ul>
 *
 * <h2>缩放</h2>
 * 数字使用 {@link #drawSmallString} 以 0.7 倍缩放渲染。
 */
public class PlayerHudOverlay {

    // ── 缓存（每 10 tick 刷新一次） ──────────────────────────────────────────────

    /** tick 计数器，用于控制刷新频率。 */
    private static int tickCounter = 0;

    /** 主手物品副本（用于渲染和耐久计算）。 */
    private static ItemStack cachedItem = ItemStack.EMPTY;

    /** 背包总数量（严格匹配统计）。 */
    private static int cachedCount = 0;

    /** 4 个防具槽的物品副本。 */
    private static final ItemStack[] armorItems = {
            ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY
    };

    /** 对应 4 个防具槽的剩余耐久（max - damage）。 */
    private static final int[] armorDurability = { 0, 0, 0, 0 };

    // ── Tick 更新 ────────────────────────────────────────────────────────────────

    /**
     * 每 game tick 调用一次。
     * 每 10 tick 从玩家数据刷新一次缓存。
     */
    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no local player, as on the title screen, the counter stops and the caches keep
        // their last values. renderLayer also draws nothing in that case.
        if (player == null) return;

        tickCounter++;
        // At 20 ticks per second this refreshes twice a second. Until the tenth call, the caches
        // are empty, so the held-item and armor sections draw nothing.
        if (tickCounter >= 10) {
            tickCounter = 0;
            // 刷新手持物品
            refreshItem(player);
            // 刷新防具数据
            refreshArmor(player);
        }
    }

    /** 刷新手持物品及其全背包严格匹配数量。 */
    private static void refreshItem(Player player) {
        ItemStack held = player.getMainHandItem();

        if (held.isEmpty()) {
            cachedItem = ItemStack.EMPTY;
            cachedCount = 0;
            return;
        }

        cachedItem = held.copy();
        cachedCount = 0;

        // getContainerSize spans main slots, armor and offhand, so the total includes the held
        // stack itself. For example, 64 torches in hand plus 10 in the offhand gives 74.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (s.isEmpty()) continue;
            // 使用严格匹配，确保只统计完全一致的物品
            if (ItemStack.isSameItemSameComponents(held, s)) {
                // Only stacks equal in both item and components are added, so a renamed or
                // enchanted copy of the held item is not counted.
                cachedCount += s.getCount();
            }
        }
    }

    /** 刷新 4 个防具槽的物品和耐久信息。 */
    private static void refreshArmor(Player player) {
        for (int i = 0; i < 4; i++) {
            // getArmor indexes feet, legs, chest and head as 0 to 3, and drawArmor relies on this
            // order for placement.
            ItemStack armor = player.getInventory().getArmor(i);

            if (armor.isEmpty()) {
                armorItems[i] = ItemStack.EMPTY;
                armorDurability[i] = 0;
            } else {
                armorItems[i] = armor.copy();
                // 计算剩余耐久值
                if (armor.isDamageableItem()) {
                    // Remaining durability is max minus damage taken: a maximum of 165 with 15
                    // damage gives 150. Pieces that cannot be damaged store 0.
                    armorDurability[i] = armor.getMaxDamage() - armor.getDamageValue();
                } else {
                    armorDurability[i] = 0;
                }
            }
        }
    }

    // ── 渲染 ─────────────────────────────────────────────────────────────────────

    /**
     * 主渲染入口。
     */
    public static void renderLayer(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        // hideGui is the player's toggle that hides the whole interface, so this overlay is hidden
        // along with it.
        if (player == null || mc.options.hideGui) return;

        // 检查总开关
        if (!Config.showHud) return;

        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // ── 右下角：手持物品 ─────────────────────────────────────────────────────
        if (Config.showItemHud) {
            drawHeldItem(graphics, screenWidth, screenHeight);
        }

        // ── 快捷栏两侧：防具耐久 ─────────────────────────────────────────────────
        if (Config.showArmorHud) {
            drawArmor(graphics, screenWidth, screenHeight);
        }

        // ── 左上角：信息面板 ─────────────────────────────────────────────────────
        if (Config.showInfoHud) {
            drawInfo(graphics, player);
        }
    }

    /**
     * 右下角：渲染主手物品图标 + 背包总数量。
     */
    private static void drawHeldItem(GuiGraphics graphics, int screenWidth, int screenHeight) {
        if (cachedItem.isEmpty()) return;

        // The icon is anchored 40 px from the right and 30 px from the bottom of the scaled
        // screen. On a 427x240 screen it sits at 387,210, with the count drawn 20 px to its right.
        int x = screenWidth - 40;
        int y = screenHeight - 30;

        // 物品图标
        graphics.renderFakeItem(cachedItem, x, y);

        // 背包总数量
        drawSmallString(graphics, String.valueOf(cachedCount), x + 20, y + 4, 0x55FF55);

        // 手持物品耐久
        if (cachedItem.isDamageableItem()) {
            int dur = cachedItem.getMaxDamage() - cachedItem.getDamageValue();
            // Above 100 is green, 31 to 100 is yellow, and 30 or less is red, so 50 remaining
            // shows yellow.
            int color = dur > 100 ? 0x55FF55 : dur > 30 ? 0xFFFF55 : 0xFF5555;
            drawSmallString(graphics, "   耐久  " + dur, x - 5, y + 18, color);
        }
    }

    /**
     * 快捷栏两侧：渲染 4 个防具槽的物品图标 + 耐久值。
     * <pre>
     * 左侧：1 头盔，2 胸甲
     * 右侧：3 护腿，4 靴子
     * </pre>
     */
    private static void drawArmor(GuiGraphics graphics, int screenWidth, int screenHeight) {
        // The helmet (index 3) and chestplate (2) go 150 px left of center, and the leggings (1)
        // and boots (0) go 100 px right of center. The two rows are 22 px apart, starting 42 px
        // above the bottom.
        int hotbarY = screenHeight - 42;

        drawArmorItem(graphics, armorItems[3], armorDurability[3], screenWidth / 2 - 150, hotbarY);
        drawArmorItem(graphics, armorItems[2], armorDurability[2], screenWidth / 2 - 150, hotbarY + 22);
        drawArmorItem(graphics, armorItems[1], armorDurability[1], screenWidth / 2 + 100, hotbarY);
        drawArmorItem(graphics, armorItems[0], armorDurability[0], screenWidth / 2 + 100, hotbarY + 22);
    }

    /**
     * 渲染单个防具槽：物品图标 + 耐久文字。
     */
    private static void drawArmorItem(GuiGraphics graphics, ItemStack item, int durability, int x, int y) {
        // An empty slot draws nothing. A piece that cannot be damaged still draws, showing 0 in
        // red.
        if (item == null || item.isEmpty()) return;

        graphics.renderFakeItem(item, x, y);

        int color = durability > 100 ? 0x55FF55 : durability > 30 ? 0xFFFF55 : 0xFF5555;
        drawSmallString(graphics, String.valueOf(durability), x + 20, y + 4, color);
    }

    /**
     * 左上角：信息面板，显示 FPS、XYZ、生命值、饥饿值。
     */
    private static void drawInfo(GuiGraphics graphics, Player player) {
        Minecraft mc = Minecraft.getInstance();
        // The offsets come from the cached config, each from 0 to 500, measured in scaled GUI
        // pixels.
        int x = Config.infoX;
        int y = Config.infoY;

        // 帧率
        drawSmallString(graphics, "FPS: " + mc.getFps(), x, y, 0x55FF55);
        // Lines step 13 px in unscaled coordinates, which leaves a gap below text scaled to 0.7.
        y += 13;

        // 坐标
        drawSmallString(graphics, String.format("XYZ: %d %d %d",
                (int) player.getX(), (int) player.getY(), (int) player.getZ()), x, y, 0xFFFFFF);
        y += 13;

        // 生命值
        drawSmallString(graphics, "HP: " + (int) player.getHealth() + "/" + (int) player.getMaxHealth(), x, y, 0xFF5555);
        y += 13;

        // 饥饿值
        drawSmallString(graphics, "Food: " + player.getFoodData().getFoodLevel(), x, y, 0xFFFF55);
    }

    /**
     * 以 0.7 倍缩放渲染小号文字。
     *
     * <p>缩放通过 {@code PoseStack.scale(0.7, 0.7, 1.0)} 实现，
     * 渲染完成后 {@code popPose} 恢复原始矩阵。
     */
    private static void drawSmallString(GuiGraphics graphics, String text, int x, int y, int color) {
        Minecraft mc = Minecraft.getInstance();
        // Scaling the pose shrinks every coordinate, so x and y are divided by the scale first to
        // place the text near the unscaled point. For example, x = 25 becomes 35, which is drawn
        // at 24.5.
        float scale = 0.7f;
        // pushPose and popPose bracket the scale so it does not carry over to anything drawn after
        // this call.
        graphics.pose().pushPose();
        graphics.pose().scale(scale, scale, 1.0f);
        graphics.drawString(mc.font, text, (int) (x / scale), (int) (y / scale), color, false);
        graphics.pose().popPose();
    }
}
