// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs console commands
// read from standard input until "stop" or the end of the input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer
{
	@SuppressWarnings("unchecked")
	public static JavaPlugin load() throws Exception
	{
		Map<String, Object> description = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		Map<String, PluginCommand> commands = new HashMap<>();
		for(Map.Entry<String, Map<String, Object>> entry : declared.entrySet())
		{
			commands.put(entry.getKey(), new PluginCommand(entry.getKey(), (String) entry.getValue().get("usage")));
		}
		// The main class is loaded from the current class path by Class.forName and its
		// no-argument constructor, not from a plug-in jar with its own class loader as Bukkit
		// does.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"), commands);
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = load();
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
			PluginCommand command = plugin.getCommand(words[0]);
			if(command == null)
			{
				System.out.println("Unknown command: " + words[0]);
				continue;
			}
			try
			{
				command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			catch(RuntimeException e)
			{
				System.out.println("Error: " + e);
			}
		}
		plugin.onDisable();
	}
}
