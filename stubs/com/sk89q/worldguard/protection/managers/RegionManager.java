// Replacement for WorldGuard's RegionManager: one world's regions by id, compared without regard to case.
package com.sk89q.worldguard.protection.managers;

import java.util.Map;
import java.util.TreeMap;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId(), region);
	}

	public boolean hasRegion(String id) {
		return regions.containsKey(id);
	}

	public ProtectedRegion getRegion(String id) {
		return regions.get(id);
	}
}
