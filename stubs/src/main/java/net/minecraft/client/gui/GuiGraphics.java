// Stand-in for Minecraft's GuiGraphics: records what is drawn, where and in which colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemStack;

/**
 * Records each draw as text; Minecraft's GuiGraphics renders it instead.
 */
public class GuiGraphics {

    private final PoseStack pose = new PoseStack();
    public final List<String> drawn = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    private String at(int x, int y) {
        float[] scale = pose.last();
        return String.format(Locale.ROOT, " @%.1f,%.1f", x * scale[0], y * scale[1]);
    }

    public void renderFakeItem(ItemStack stack, int x, int y) {
        drawn.add("[" + stack.getItem().id() + "]" + at(x, y));
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("\"" + text + "\"" + at(x, y) + String.format(" #%06X", color));
    }
}
