/*
 * Defines the mod's settings: a "hud" section with four on/off switches and two panel offsets, and
 * an "autoRefill" section with one switch. It then mirrors every value into plain static fields
 * that other code reads. Static initializers run in text order, so BUILDER exists before the
 * static block defines its entries, and CLIENT_SPEC is built only after both sections are pushed
 * and popped. onLoad refreshes the mirrored fields whenever a config event arrives for this spec.
 */
package syrodor;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * 客户端配置文件，管理 HUD 显示开关和自动补充开关等设置。
 */
@Mod.EventBusSubscriber(modid = "syrodor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // ── HUD 设置 ────────────────────────────────────────────────────────────────

   
    public static final ForgeConfigSpec.BooleanValue SHOW_HUD;


    public static final ForgeConfigSpec.BooleanValue SHOW_ITEM_HUD;

   
    public static final ForgeConfigSpec.BooleanValue SHOW_ARMOR_HUD;

    
    public static final ForgeConfigSpec.BooleanValue SHOW_INFO_HUD;

    
    public static final ForgeConfigSpec.IntValue INFO_X;

    
    public static final ForgeConfigSpec.IntValue INFO_Y;

    // ── 自动补充设置 ─────────────────────────────────────────────────────────────

    
    public static final ForgeConfigSpec.BooleanValue ENABLE_AUTO_REFILL;

    // ────────────────────────────────────────────────────────────────────────────

    static {
        // push opens a nested section, and each later define lands under it until the matching
        // pop, so the keys become hud.showHud, hud.infoX and so on.
        BUILDER.comment("=== SyroDor HUD Settings ===")
               .push("hud");

        SHOW_HUD = BUILDER.comment("Master switch for all HUD overlays")
                          .define("showHud", true);

        SHOW_ITEM_HUD = BUILDER.comment("Show held item icon and total count (bottom-right)")
                               .define("showItemHud", true);

        SHOW_ARMOR_HUD = BUILDER.comment("Show armor durability around the hotbar")
                                .define("showArmorHud", true);

        SHOW_INFO_HUD = BUILDER.comment("Show FPS, XYZ, HP, and hunger (top-left)")
                               .define("showInfoHud", true);

        // defineInRange bounds the offset to 0 through 500 with a default of 5, and infoY below
        // has the same bounds.
        INFO_X = BUILDER.comment("Info panel X offset (from left)")
                        .defineInRange("infoX", 5, 0, 500);

        INFO_Y = BUILDER.comment("Info panel Y offset (from top)")
                        .defineInRange("infoY", 5, 0, 500);

        // This pop must come before the next push, or autoRefill would be nested inside hud.
        BUILDER.pop();

        BUILDER.comment("=== Auto Refill Settings ===")
               .push("autoRefill");

        ENABLE_AUTO_REFILL = BUILDER.comment("Automatically refill hotbar slot when the held item runs out")
                                    .define("enableAutoRefill", true);

        BUILDER.pop();
    }

    /** 客户端配置规格。 */
    public static final ForgeConfigSpec CLIENT_SPEC = BUILDER.build();

    // ── 缓存的配置值，配置加载时更新 ─────────────────────────────────────────────

    public static boolean showHud        = true;
    /**
     * These initial values match the spec defaults, so readers see the same settings before the
     * first config event arrives.
     */
    public static boolean showItemHud    = true;
    public static boolean showArmorHud   = true;
    public static boolean showInfoHud    = true;
    public static int     infoX          = 5;
    public static int     infoY          = 5;
    public static boolean enableAutoRefill = true;

    // ── 事件监听 ─────────────────────────────────────────────────────────────────

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The identity check ignores events for configs built from any other spec. When it passes,
        // all seven entries are copied in one step, so the cached fields change together.
        if (event.getConfig().getSpec() == CLIENT_SPEC) {
            showHud          = SHOW_HUD.get();
            showItemHud      = SHOW_ITEM_HUD.get();
            showArmorHud     = SHOW_ARMOR_HUD.get();
            showInfoHud      = SHOW_INFO_HUD.get();
            infoX            = INFO_X.get();
            infoY            = INFO_Y.get();
            enableAutoRefill = ENABLE_AUTO_REFILL.get();
        }
    }
}
