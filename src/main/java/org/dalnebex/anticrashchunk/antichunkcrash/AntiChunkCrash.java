/*
 * Bukkit plugin that counts, per player, right-clicks on rail blocks made while holding any
 * minecart item in either hand. Once that count passes a configured limit, it clears nearby
 * minecarts and puts every minecart item on cooldown. onEnable writes the default config and
 * registers this object as its own listener, so the handler only runs after enabling. The
 * per-player counter map is the only state shared between events.
 */
package org.dalnebex.anticrashchunk.antichunkcrash;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiChunkCrash extends JavaPlugin implements Listener {
    /**
     * Counter keyed by player UUID. A missing key means no click has been counted yet, and after
     * each purge the count is reset to 1 rather than removed.
     */
    private Map<UUID, Integer> minecarts_placed_per_player = new HashMap<>();

    @Override
    public void onEnable(){
        saveDefaultConfig(); // Write the bundled config.yml if none exists yet

        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Anti Minecart Lag]" + ChatColor.WHITE + " Enabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Anti Minecart Lag]" + ChatColor.WHITE + " Version - 1.0");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Anti Minecart Lag]" + ChatColor.WHITE
                + " Minecraft versions - 1.17+, 1.18+, 1.19+");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Anti Minecart Crash]" + ChatColor.WHITE + " By Alex Sample");

        // Registers this same object as the listener; without this call the interaction handler
        // never fires.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override public void onDisable() {}

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent event){
        // If the key is missing, getInt returns 0, so the second counted click already triggers
        // the purge.
        int maxMinecarts = getConfig().getInt("configuration.cout");
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
            Block block = event.getClickedBlock();
            Player player = event.getPlayer();
            // Matching is by substring of the enum name, so every rail variant and every minecart
            // variant qualifies. The click is counted whether or not a cart is actually placed.
            if(block.getType().toString().toLowerCase().contains("rail")
                    && (player.getInventory().getItemInMainHand().getType().toString().toLowerCase().contains("minecart")
                    || player.getInventory().getItemInOffHand().getType().toString().toLowerCase().contains("minecart"))){

                if(minecarts_placed_per_player.get(player.getUniqueId()) == null){
                    minecarts_placed_per_player.put(player.getUniqueId(), 1);
                }else if(minecarts_placed_per_player.get(player.getUniqueId()) <= maxMinecarts){
                    minecarts_placed_per_player.put(player.getUniqueId(), minecarts_placed_per_player.get(player.getUniqueId()) + 1);
                }else{
                    // Limit exceeded: remove nearby minecarts and put all minecart items on cooldown
                    for(String type : new String[]{"", "chest_", "command_block_", "furnace_", "hopper_", "tnt_"}){
                        // The empty prefix yields plain minecart. The kill targets every cart of
                        // that type within 100 blocks of the player, not only this player's carts.
                        getServer().dispatchCommand(getServer().getConsoleSender(), "execute at " + player.getName() + " run kill @e[type=" + type + "minecart,distance=..100]");
                    }
                    minecarts_placed_per_player.put(player.getUniqueId(), 1);
                    // Cooldown is in ticks, so 1000 ticks is 50 seconds at the normal 20 ticks per
                    // second.
                    player.setCooldown(Material.MINECART, 1000);
                    player.setCooldown(Material.CHEST_MINECART, 1000);
                    player.setCooldown(Material.COMMAND_BLOCK_MINECART, 1000);
                    player.setCooldown(Material.FURNACE_MINECART, 1000);
                    player.setCooldown(Material.HOPPER_MINECART, 1000);
                    player.setCooldown(Material.TNT_MINECART, 1000);
                    // The configured text is appended directly after the player name, with no
                    // separator.
                    player.sendMessage(ChatColor.RED + player.getName() + getConfig().getString("configuration.warningMessage"));
                }
            }
        }
    }
}
