// Replacement for WorldGuard's Bukkit plug-in: the regions of the server's one world, in memory,
// made from a regions file read as YAML (see stubs/regions.yml).
package com.sk89q.worldguard.bukkit;

import java.util.List;
import java.util.Map;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private final RegionManager regionManager = new RegionManager();

	@SuppressWarnings("unchecked")
	public WorldGuardPlugin(Map<String, Map<String, Object>> regions) {
		for (Map.Entry<String, Map<String, Object>> entry : regions.entrySet()) {
			Map<String, Object> values = entry.getValue();
			ProtectedRegion region = new ProtectedRegion(entry.getKey(),
					(List<Integer>) values.get("min"), (List<Integer>) values.get("max"));
			for (Object name : (List<Object>) values.getOrDefault("owners", List.of())) {
				region.getOwners().addPlayer(name.toString());
			}
			for (Object name : (List<Object>) values.getOrDefault("members", List.of())) {
				region.getMembers().addPlayer(name.toString());
			}
			regionManager.addRegion(region);
		}
		for (Map.Entry<String, Map<String, Object>> entry : regions.entrySet()) {
			Object parent = entry.getValue().get("parent");
			if (parent != null) {
				regionManager.getRegion(entry.getKey()).setParent(regionManager.getRegion(parent.toString()));
			}
		}
	}

	/**
	 * The world argument is ignored and every world gets the same manager, whereas WorldGuard
	 * keeps one manager per world.
	 */
	public RegionManager getRegionManager(World world) {
		return regionManager;
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player.getName());
	}
}
