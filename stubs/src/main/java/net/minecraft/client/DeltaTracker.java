// Stand-in for Minecraft's DeltaTracker: the frame's partial tick, unused here.
package net.minecraft.client;

public interface DeltaTracker {
}
