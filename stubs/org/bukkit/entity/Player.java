// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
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
		ItemStack hand = inventory.getContents()[0];
		return hand == null ? new ItemStack(Material.AIR) : hand;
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

	/**
	 * Ignores op status; in Bukkit an op holds permissions whose default is op.
	 */
	public boolean hasPermission(Permission permission)
	{
		return nodes.contains(permission.getName());
	}

	public void grantPermission(String node)
	{
		nodes.add(node);
	}
}
