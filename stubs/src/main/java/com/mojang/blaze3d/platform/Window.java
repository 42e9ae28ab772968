// Stand-in for Minecraft's Window: its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {

    public int width = 427, height = 240;

    public int getGuiScaledWidth() {
        return width;
    }

    public int getGuiScaledHeight() {
        return height;
    }
}
