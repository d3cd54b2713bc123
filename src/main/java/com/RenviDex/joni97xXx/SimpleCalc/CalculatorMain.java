/*
 * Bukkit plugin entry point: on enable it logs a message and routes the math command to a new
 * CalcCmdExecutor; on disable it only logs.
 */
package com.RenviDex.joni97xXx.SimpleCalc;

import org.bukkit.plugin.java.JavaPlugin;

public class CalculatorMain extends JavaPlugin
{
	private CalcCmdExecutor CalcExec;
	
	public void onEnable()
	{
		getLogger().info("CalculatorPlugin (V0.3 Beta, Build 9) has been enabled.");
		
		CalcExec = new CalcCmdExecutor(this);
		
		getCommand("math").setExecutor(CalcExec);
	}

	public void onDisable()
	{
		getLogger().info("CalculatorPlugin (V0.3 Beta, Build 9) has been disabled.");
	}
}
