// Stand-in for the Minecraft server: enables the WorldGuard replacement with the regions file given
// and the plug-in that plugin.yml names, then runs typed lines "<player> /<command> <args...>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Server server = start(args.length > 0 ? args[0] : null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] parts = line.trim().split(" +/", 2);
			if (parts.length < 2) {
				System.out.println("Type: <player> /<command> <args...>");
			} else {
				server.dispatchCommand(new Player(parts[0], server.getWorld()), parts[1]);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static Server start(String regionsFile) throws IOException, ReflectiveOperationException {
		Server server = new Server();
		if (regionsFile != null) {
			server.enable(new WorldGuardPlugin(new Yaml().load(Files.readString(Path.of(regionsFile)))), "WorldGuard", Map.of());
		}
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Object plugin = Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.enable((JavaPlugin) plugin, (String) description.get("name"), (Map<String, Object>) description.get("commands"));
		return server;
	}

	private void enable(JavaPlugin plugin, String name, Map<String, Object> declared) {
		for (String command : declared.keySet()) {
			commands.put(command.toLowerCase(), new PluginCommand(command, plugin));
		}
		plugin.init(this, name);
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		// Unknown commands and commands of disabled plug-ins both just get this message and false
		// here; in Bukkit, running a disabled plug-in's command throws a CommandException.
		if (command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown or disabled command: /" + words[0]);
			return false;
		}
		// With no executor set this throws; Bukkit's PluginCommand falls back to its own plug-in
		// as executor.
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
