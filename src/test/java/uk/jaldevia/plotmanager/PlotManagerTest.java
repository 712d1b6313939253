/*
 * Tests the rplot command end to end: before each test a server is started from a temporary
 * regions file, then command lines are dispatched as named players and the messages each player
 * receives, with colour codes stripped, are compared with the expected text. The helper info
 * returns one line of alice's rplot info plot1 output, where index 4 is the owners line and 5 the
 * members line.
 */
package uk.jaldevia.plotmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlotManagerTest {
	private Server server;

	@BeforeEach
	void start(@TempDir Path folder) throws Exception {
		// town has no parent, so its info shows "Location: Not found."; plot1 lies inside it,
		// owned by alice with bob as its one member.
		Path regions = Files.writeString(folder.resolve("regions.yml"), "town: {min: [0, 0, 0], max: [99, 255, 99]}\n"
				+ "plot1: {min: [0, 60, 0], max: [15, 255, 15], owners: [alice], members: [bob], parent: town}\n");
		server = Server.start(regions.toString());
	}

	private List<String> run(String name, String commandLine) {
		List<String> messages = new ArrayList<>();
		server.dispatchCommand(new Player(name, server.getWorld()) {
			@Override
			public void sendMessage(String message) {
				// Drops each section sign and the character after it, so a coloured line such as
				// section-sign b followed by Text compares as Text.
				messages.add(message.replaceAll("\u00a7.", ""));
			}
		}, commandLine);
		return messages;
	}

	private void check(String name, String commandLine, String... messages) {
		assertEquals(Arrays.asList(messages), run(name, commandLine));
	}

	private String info(int line) {
		return run("alice", "rplot info plot1").get(line);
	}

	@Test
	void withoutWorldGuardThePluginDisablesItselfAndItsCommandRunsNothing() throws Exception {
		// With no regions file no WorldGuard is enabled, so the test expects the plot plug-in to
		// end up disabled and its command to be refused.
		server = Server.start(null);
		check("alice", "rplot help", "Unknown or disabled command: /rplot");
	}

	@Test
	void rplotAlonePointsToHelpAndHelpListsTheCommands() {
		check("alice", "rplot", "Type /rplot help for more information.");
		List<String> help = run("alice", "rplot help");
		assertEquals(7, help.size());
		assertEquals("/rplot info <plotname> - Display information about a plot.", help.get(6));
		List<String> console = new ArrayList<>();
		// A plain lambda sender is not a Player, and its messages are not stripped, so the
		// expected text keeps its colour code.
		server.dispatchCommand(console::add, "rplot help");
		assertEquals(List.of("\u00a7bOnly players can use this command."), console);
	}

	@Test
	void addMakesTheNameAMember() {
		check("alice", "rplot add dave plot1", "You have added dave to this plot: plot1");
		assertEquals("Members: bob, dave", info(5));
	}

	@Test
	void addIsRefusedForNonOwnersUnknownPlotsAndWrongArgumentCounts() {
		check("bob", "rplot add dave plot1", "You are not an owner of this region.");
		check("alice", "rplot add dave nowhere", "This plot does not exist.");
		check("alice", "rplot add dave", "Not enough arguments. Do /rplot help.");
		check("alice", "rplot add dave plot1 town", "Not enough arguments. Do /rplot help.");
		assertEquals("Members: bob", info(5));
	}

	@Test
	void removeTakesTheMemberOff() {
		check("alice", "rplot remove bob plot1", "You have removed bob from this plot: plot1");
		// With no members left the joined list is empty, leaving only the label and its trailing
		// space.
		assertEquals("Members: ", info(5));
	}

	@Test
	void oaddMakesAnOwnerWhoCanThenAddPlayers() {
		check("alice", "rplot oadd dave plot1", "You have added dave as an owner of this plot: plot1");
		assertEquals("Owners: alice, dave", info(4));
		check("dave", "rplot add eve plot1", "You have added eve to this plot: plot1");
	}

	@Test
	void infoShowsOwnersMembersParentAndCorners() {
		check("alice", "rplot info plot1", "", "~~~~ Plot Information ~~~~", "", "Plot Name: plot1", "Owners: alice",
				"Members: bob", "Location: town", "Dimensions: [0, 60, 0] to [15, 255, 15]");
		assertEquals("Location: Not found.", run("alice", "rplot info town").get(6));
	}
}
