/*
 * Hooks PlayerHudOverlay into the client's render and tick loops; Forge finds each nested class by
 * its subscriber annotation, one class per bus. The layer is added once at mod setup, while the
 * tick hook fires on every client tick.
 */
package syrodor.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * HUD 事件处理器（仅客户端）：注册 {@link PlayerHudOverlay} 覆盖层，并每 tick 刷新其缓存。
 */
public class HudEventHandler {

    /** MOD 总线：添加 HUD 覆盖层。 */
    @Mod.EventBusSubscriber(modid = "syrodor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void onAddLayers(AddGuiOverlayLayersEvent event) {
            event.getLayeredDraw().add(ResourceLocation.fromNamespaceAndPath("syrodor", "hud"), PlayerHudOverlay::renderLayer);
        }
    }

    /** FORGE 总线：每个客户端 tick 结束时刷新 HUD 缓存。 */
    @Mod.EventBusSubscriber(modid = "syrodor", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Filters to END so the refresh runs once per client tick, not twice.
            if (event.phase == TickEvent.Phase.END) PlayerHudOverlay.tick();
        }
    }
}
