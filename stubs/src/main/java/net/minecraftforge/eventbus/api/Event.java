// Stand-in for Forge's Event: base of all posted events.
package net.minecraftforge.eventbus.api;

public class Event {
}
