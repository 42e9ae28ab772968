// Stand-in for Minecraft's Font: the renderer's font, nothing to hold here.
package net.minecraft.client.gui;

public class Font {
}
