// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static ArrayList<Listener> listeners = new ArrayList<>();

    public interface CommandSender { void sendMessage(String message); }

    public interface PluginManager { void registerEvents(Listener listener, JavaPlugin plugin); }

    public static CommandSender getConsoleSender() { return System.out::println; }

    public static PluginManager getPluginManager() { return (listener, plugin) -> listeners.add(listener); }

    /**
     * Only prints the command with a leading slash, unlike Bukkit, which runs it and returns
     * whether it succeeded.
     */
    public static void dispatchCommand(CommandSender sender, String command) { System.out.println("/" + command); }

    public static void main(String[] args) throws Exception {
        var plugin_yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(plugin_yml.getString("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", plugin_yml.getString("name"));
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        for (System.out.print("> "); console.hasNextLine(); System.out.print("> ")) {
            String[] w = (console.nextLine() + " AIR").split(" +");
            PlayerInteractEvent event = new PlayerInteractEvent(new Player(w[0], new Player.Inventory(new Player.Item(
                    Material.valueOf(w[3])), new Player.Item(Material.valueOf(w[4])))), Action.valueOf(w[1]), new Block(Material.valueOf(w[2])));
            for (Listener listener : listeners)
                for (var method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
        }
    }
}
