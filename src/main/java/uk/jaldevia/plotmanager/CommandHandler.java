/*
 * Handles the player command rplot by taking a subcommand from the first argument and acting on a
 * WorldGuard region in the sender's current world. The add, remove and oadd subcommands take a
 * player name and a plot id. They check that the region exists and that the sender owns it, then
 * change its member or owner set. The info subcommand prints a region's owners, members, parent id
 * and corner points, and help lists the syntax. WorldGuard is reached through the static instance
 * kept by PlotManagerPlugin, so that plugin must be enabled before any command runs.
 */
package uk.jaldevia.plotmanager;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as the rplot executor in PlotManagerPlugin.onEnable; it keeps no state, so each call
 * looks the region up again.
 */
public class CommandHandler implements CommandExecutor{

	@Override
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Regions are looked up in the sender's world and ownership is tested against the sender
        // as a WorldGuard player, so non-player senders are turned away before the cast below.
        if(!(sender instanceof Player)){
        	sender.sendMessage(ChatColor.AQUA + "Only players can use this command.");
        	return true;
        }
        Player player = (Player)sender;
        World world = player.getWorld();
        if (cmd.getName().equalsIgnoreCase("rplot")) { 
        	if(args.length == 0){
        		sender.sendMessage(ChatColor.DARK_AQUA + "Type /rplot help for more information.");
        		return true;
        	}
        	// Expects exactly three arguments: add, the player name, then the plot id; for
        	// example, /rplot add Steve plot1 gives args[1] as Steve and args[2] as plot1.
        	if(args[0].equalsIgnoreCase("add")){
        		if(args.length >= 3){
        			if(args.length <= 3){
        				// Existence is checked first because the getRegion calls below use the
        				// result with no null test.
        				if(!PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).hasRegion(args[2])){
        					sender.sendMessage(ChatColor.AQUA + "This plot does not exist.");
        					return true;
        				} else {
        		        LocalPlayer localPlayer = PlotManagerPlugin.getInst().getWorldGuard().wrapPlayer(player);
        				// Only a current owner of the region may change it; being a member is not
        				// enough.
        				if(PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).isOwner(localPlayer)){
        					// The member set is fetched, the name added and the set written back
        					// with setMembers before the reply is sent.
        					DefaultDomain domain = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).getMembers();
        					// The name from args[1] is added as typed; nothing here looks the
        					// player up.
        					domain.addPlayer(args[1]);
        					ProtectedRegion region = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]);
        					region.setMembers(domain);
        					sender.sendMessage(ChatColor.AQUA + "You have added " + args[1] + " to this plot: " + args[2]);
        					return true;
        				}else{
        					sender.sendMessage(ChatColor.AQUA + "You are not an owner of this region.");
        					return true;
        				}
        				}
        			}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        			}
        		}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        		}
        	}
        	// Same argument order and owner check as add, but the name is taken out of the member
        	// set; the owner set is left alone.
        	if(args[0].equalsIgnoreCase("remove")){
        		if(args.length >= 3){
        			if(args.length <= 3){
        				if(!PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).hasRegion(args[2])){
        					sender.sendMessage(ChatColor.AQUA + "This plot does not exist.");
        					return true;
        				} else {
        		        LocalPlayer localPlayer = PlotManagerPlugin.getInst().getWorldGuard().wrapPlayer(player);
        				if(PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).isOwner(localPlayer)){
        					DefaultDomain domain = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).getMembers();
        					domain.removePlayer(args[1]);
        					ProtectedRegion region = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]);
        					region.setMembers(domain);
        					sender.sendMessage(ChatColor.AQUA + "You have removed " + args[1] + " from this plot: " + args[2]);
        					return true;
        				}else{
        					sender.sendMessage(ChatColor.AQUA + "You are not an owner of this region.");
        					return true;
        				}
        				}
        			}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        			}
        		}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        		}
        	}
        	// Same as add but writes to the owner set, so the named player gains the same right to
        	// run add, remove and oadd on this plot as the sender.
        	if(args[0].equalsIgnoreCase("oadd")){
        		if(args.length >= 3){
        			if(args.length <= 3){
        				if(!PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).hasRegion(args[2])){
        					sender.sendMessage(ChatColor.AQUA + "This plot does not exist.");
        					return true;
        				} else {
        		        LocalPlayer localPlayer = PlotManagerPlugin.getInst().getWorldGuard().wrapPlayer(player);
        				if(PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).isOwner(localPlayer)){
        					DefaultDomain domain = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]).getOwners();
        					domain.addPlayer(args[1]);
        					ProtectedRegion region = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[2]);
        					region.setOwners(domain);
        					sender.sendMessage(ChatColor.AQUA + "You have added " + args[1] + " as an owner of this plot: " + args[2]);
        					return true;
        				}else{
        					sender.sendMessage(ChatColor.AQUA + "You are not an owner of this region.");
        					return true;
        				}
        				}
        			}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        			}
        		}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        		}
        	}
        	// Takes exactly two arguments, info and the plot id; no ownership is required, so any
        	// player may inspect any region in their current world.
        	if(args[0].equalsIgnoreCase("info")){
        		if(args.length >= 2){
        			if(args.length <= 2){
        				if(!PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).hasRegion(args[1])){
        					sender.sendMessage(ChatColor.AQUA + "This plot does not exist.");
        					return true;
        				} else {
        		        // Keeps this default text unless the region has a parent region, in which
        		        // case the parent's id is shown.
        		        String Location = "Not found.";
						ProtectedRegion region = PlotManagerPlugin.getInst().getWorldGuard().getRegionManager(world).getRegion(args[1]);
        		        DefaultDomain domain = region.getOwners();
        		        String Owners = domain.toPlayersString();
        		        domain = region.getMembers();
        		        String Members = domain.toPlayersString();
        		        // The minimum and maximum points are opposite corners of the region's
        		        // bounds, printed in their toString form.
        		        String minimumPoint = region.getMinimumPoint().toString();
        		        String maximumPoint = region.getMaximumPoint().toString();
        		        if(region.getParent() != null){
        		        Location = region.getParent().getId();
        		        }
						sender.sendMessage("");
        				sender.sendMessage(ChatColor.DARK_PURPLE + "~~~~ " + ChatColor.AQUA + "Plot Information" + ChatColor.DARK_PURPLE + " ~~~~");
        				sender.sendMessage("");
        				sender.sendMessage(ChatColor.AQUA + "Plot Name: " + ChatColor.YELLOW + args[1]);
        				sender.sendMessage(ChatColor.AQUA + "Owners: " + ChatColor.YELLOW + Owners);
        				sender.sendMessage(ChatColor.AQUA + "Members: " + ChatColor.YELLOW + Members);
        				sender.sendMessage(ChatColor.AQUA + "Location: " + ChatColor.YELLOW + Location);
        				sender.sendMessage(ChatColor.AQUA + "Dimensions: " + ChatColor.YELLOW + minimumPoint + " to " + maximumPoint);
        				return true;
        				}
        			}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        			}
        		}else{
        			sender.sendMessage(ChatColor.AQUA + "Not enough arguments. Do /rplot help.");
    				return true;
        		}
        	}
        	// Only args[0] is checked here, so any extra arguments after help are ignored.
        	if(args[0].equalsIgnoreCase("help")){
				sender.sendMessage("");
				sender.sendMessage(ChatColor.DARK_PURPLE + "~~~~ " + ChatColor.AQUA + "Plot Help" + ChatColor.DARK_PURPLE + " ~~~~");
				sender.sendMessage("");
				sender.sendMessage(ChatColor.AQUA + "/rplot add <name> <plotname> - Add a player to a plot.");
				sender.sendMessage(ChatColor.AQUA + "/rplot oadd <name> <plotname> - Add an owner to a plot.");
				sender.sendMessage(ChatColor.AQUA + "/rplot remove <name> <plotname> - Remove a player from a plot.");
				sender.sendMessage(ChatColor.AQUA + "/rplot info <plotname> - Display information about a plot.");
        		return true;
        	}
        }
		// Reached for a command other than rplot or for an unknown subcommand; returning true
		// stops Bukkit from printing the usage text from plugin.yml.
		return true;
	}
}
