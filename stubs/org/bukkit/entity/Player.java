// Stand-in for Bukkit's Player; granting nodes is a permissions plug-in's part.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player extends CommandSender
{
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> nodes = new HashSet<>();
	private boolean op;

	public ItemStack getItemInHand()
	{
		return inventory.getContents()[0];
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	public boolean hasPermission(Permission permission)
	{
		return nodes.contains(permission.getName());
	}

	public void grantPermission(String node)
	{
		nodes.add(node);
	}
}
