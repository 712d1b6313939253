// Replacement for WorldGuard's DefaultDomain: a set of player names, compared without regard to case.
package com.sk89q.worldguard.domains;

import java.util.Set;
import java.util.TreeSet;

public class DefaultDomain {
	private final Set<String> players = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

	public void addPlayer(String name) {
		players.add(name);
	}

	public void removePlayer(String name) {
		players.remove(name);
	}

	public boolean contains(String name) {
		return players.contains(name);
	}

	public String toPlayersString() {
		return String.join(", ", players);
	}
}
