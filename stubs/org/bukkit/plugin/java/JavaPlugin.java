// Stand-in for Bukkit's JavaPlugin: the base of a plug-in, given its name and commands by the server.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	private Logger logger;
	private Map<String, PluginCommand> commands;

	public void init(String name, Map<String, PluginCommand> commands)
	{
		this.logger = Logger.getLogger(name);
		this.commands = commands;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
