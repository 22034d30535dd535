// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Material;

public record Player(String getName, Inventory getInventory) {
    public record Inventory(Item getItemInMainHand, Item getItemInOffHand) {}

    public record Item(Material getType) {}

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName.getBytes()); }

    /**
     * Only prints the cooldown, unlike Bukkit, which applies it.
     */
    public void setCooldown(Material material, int ticks) { System.out.println(getName + " cooldown " + material + " " + ticks); }

    public void sendMessage(String message) { System.out.println(getName + ": " + message); }
}
