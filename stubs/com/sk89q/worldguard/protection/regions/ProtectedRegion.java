// Replacement for WorldGuard's ProtectedRegion: a named box with owners, members and a parent.
package com.sk89q.worldguard.protection.regions;

import java.util.List;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;

public class ProtectedRegion {
	private final String id;
	private final List<Integer> minimumPoint;
	private final List<Integer> maximumPoint;
	private ProtectedRegion parent;
	private DefaultDomain owners = new DefaultDomain();
	private DefaultDomain members = new DefaultDomain();

	public ProtectedRegion(String id, List<Integer> minimumPoint, List<Integer> maximumPoint) {
		this.id = id;
		this.minimumPoint = minimumPoint;
		this.maximumPoint = maximumPoint;
	}

	public String getId() {
		return id;
	}

	public List<Integer> getMinimumPoint() {
		return minimumPoint;
	}

	public List<Integer> getMaximumPoint() {
		return maximumPoint;
	}

	public ProtectedRegion getParent() {
		return parent;
	}

	public void setParent(ProtectedRegion parent) {
		this.parent = parent;
	}

	public DefaultDomain getOwners() {
		return owners;
	}

	public void setOwners(DefaultDomain owners) {
		this.owners = owners;
	}

	public DefaultDomain getMembers() {
		return members;
	}

	public void setMembers(DefaultDomain members) {
		this.members = members;
	}

	/**
	 * Only this region's owners count here; WorldGuard's isOwner also accepts owners of any parent
	 * region.
	 */
	public boolean isOwner(LocalPlayer player) {
		return owners.contains(player.getName());
	}
}
