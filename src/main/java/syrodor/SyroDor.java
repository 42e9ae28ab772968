/*
 * Mod entry point; Forge reads the registered client spec from syrodor-client.toml in the game's
 * config folder.
 */
package syrodor;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * SyroDor 模组主类，加载时注册客户端配置。
 */
@Mod("syrodor")
public class SyroDor {

    public SyroDor() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_SPEC);
    }
}
