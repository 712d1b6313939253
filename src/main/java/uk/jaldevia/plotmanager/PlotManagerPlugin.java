/*
 * Plugin entry point that gives the rplot command to CommandHandler, stores itself statically for
 * that handler, and finds WorldGuard through the plugin manager, disabling itself when WorldGuard
 * is absent.
 */
package uk.jaldevia.plotmanager;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PlotManagerPlugin extends JavaPlugin {
    private static PlotManagerPlugin inst; 

    /**
     * Looks WorldGuard up by name on each call; returns null if it is missing or is not a
     * WorldGuardPlugin.
     */
    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }
        return (WorldGuardPlugin) plugin;
    }
    public void onEnable(){	
    	inst = this;
    	getCommand("rplot").setExecutor(new CommandHandler());
        if (getWorldGuard() == null) {
            getLogger().log(Level.SEVERE, "WorldGuard not found. Disabling plugin.");
            getServer().getPluginManager().disablePlugin(this);
        }
    }
    public static PlotManagerPlugin getInst(){
    	return inst;
    }
}
