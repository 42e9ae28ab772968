// Stand-in for Minecraft's LayeredDraw: HUD layers drawn in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;

public class LayeredDraw {

    private final List<Layer> layers = new ArrayList<>();

    /**
     * Returns nothing, unlike Minecraft's, which returns this for chaining.
     */
    public void add(Layer layer) {
        layers.add(layer);
    }

    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        for (Layer layer : layers) {
            layer.render(graphics, deltaTracker);
        }
    }

    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }
}
