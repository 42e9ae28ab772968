// Stand-in for the game and Forge's loader: loads the mod, runs game ticks and HUD frames.
package net.minecraft.client.main;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Main {

    private static final EventBus MOD_BUS = new EventBus(), FORGE_BUS = new EventBus();
    private static final ForgeLayeredDraw HUD = new ForgeLayeredDraw();
    private static boolean loaded;
    public static Player serverPlayer;

    public static void load(Path gameDir) throws Exception {
        if (!loaded) {
            loaded = true;
            ClassLoader loader = Main.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources("syrodor"))) {
                Path root = Path.of(url.toURI()).getParent();
                try (Stream<Path> files = Files.walk(root.resolve("syrodor"))) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                        loadClass(Class.forName(name.substring(0, name.length() - 6), false, loader));
                    }
                }
            }
            MOD_BUS.post(new AddGuiOverlayLayersEvent(HUD));
        }
        // Rereads every config on each call; unlike Forge, a missing file is not written with
        // defaults but leaves the spec empty, so each value reads its default.
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            config.getSpec().setConfig(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null);
            MOD_BUS.post(new ModConfigEvent(config));
        }
    }

    private static void loadClass(Class<?> type) throws Exception {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null) {
            ModLoadingContext.get().modId = mod.value();
            type.getConstructor().newInstance();
        }
        // The Dist values are ignored, so client-only subscribers always register, unlike Forge on
        // a dedicated server.
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null) {
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(type);
        }
    }

    public static void join(UUID id) {
        Inventory inventory = new Inventory();
        serverPlayer = new Player(new Level(false), id, inventory);
        // Server and client players share one Inventory here; in the game each side has its own,
        // synced over the network.
        Minecraft.getInstance().player = new LocalPlayer(id, inventory);
    }

    public static void respawn() {
        Player original = serverPlayer;
        join(original.getUUID());
        FORGE_BUS.post(new PlayerEvent.Clone(serverPlayer, original));
    }

    public static void logout() {
        FORGE_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(serverPlayer));
    }

    public static void tick() {
        // Only the server player gets a player tick; in Forge, player ticks fire on both sides.
        FORGE_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        HUD.render(graphics, new DeltaTracker() { });
        return graphics.drawn;
    }

    public static void main(String[] args) throws Exception {
        load(Path.of(""));
        join(UUID.randomUUID());
        Minecraft.getInstance().fps = 60;
        Inventory inventory = serverPlayer.getInventory();
        Item cobblestone = new Item("cobblestone", 0);
        inventory.setItem(0, new ItemStack(cobblestone, 1));
        inventory.setItem(20, new ItemStack(cobblestone, 64));
        inventory.setItem(39, new ItemStack(new Item("iron_helmet", 165), 1));
        play();
        inventory.getItem(0).shrink(1);
        play();
        logout();
    }

    private static void play() {
        for (int i = 0; i < 10; i++) tick();
        System.out.println("== 10 ticks later");
        Inventory inventory = serverPlayer.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) System.out.println("slot " + i + ": " + stack.getItem().id() + " x" + stack.getCount());
        }
        frame().forEach(line -> System.out.println("hud " + line));
    }
}
