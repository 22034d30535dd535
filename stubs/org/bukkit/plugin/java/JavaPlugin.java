// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;

public class JavaPlugin {
    public File dataFolder;

    public void onEnable() {}

    public void onDisable() {}

    public Bukkit getServer() { return new Bukkit(); }

    public void saveDefaultConfig() {
        File config = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try { if (!config.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath()); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Rereads the file on every call, unlike Bukkit, which caches the loaded config.
     */
    public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
}
