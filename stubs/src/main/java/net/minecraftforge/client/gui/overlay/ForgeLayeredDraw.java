// Stand-in for Forge's ForgeLayeredDraw: HUD layers added under a name.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;

public class ForgeLayeredDraw extends LayeredDraw {

    public void add(ResourceLocation name, LayeredDraw.Layer layer) {
        add(layer);
    }
}
