// Stand-in for Minecraft's Item: a kind of item with an id and a max damage.
package net.minecraft.world.item;

public record Item(String id, int maxDamage) {
}
