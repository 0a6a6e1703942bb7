// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private File dataFolder;
	private FileConfiguration config;

	public void setDataFolder(File dataFolder)
	{
		this.dataFolder = dataFolder;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public FileConfiguration getConfig()
	{
		// Unlike Bukkit, no defaults are loaded from the jar's config.yml.
		if(config == null)
		{
			try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml")))
			{
				config = new FileConfiguration(new Yaml().load(in));
			}catch(IOException e){
				config = new FileConfiguration(null);
			}
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if(!file.exists())
		{
			dataFolder.mkdirs();
			try(InputStream in = getClass().getResourceAsStream("/config.yml"))
			{
				Files.copy(in, file.toPath());
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
}
